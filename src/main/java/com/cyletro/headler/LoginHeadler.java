/*
 * Handles LOGIN-typed messages by their Status header: START sends the credentials and keep-alive
 * time and turns reconnect off. SUCCESS turns reconnect back on and starts a heartbeat thread that
 * sends LIVE messages every keeplive milliseconds. LOGOUT closes the server. The live flag decides
 * whether a newly started heartbeat thread runs at all, and the generation counter decides which
 * thread keeps running.
 */
package com.cyletro.headler;

import com.cyletro.message.Header;
import com.cyletro.message.Message;
import com.cyletro.server.HeadlerServer;
import com.cyletro.type.ConnInfoType;
import com.cyletro.type.HeaderType;
import com.cyletro.type.PushType;

public class LoginHeadler extends AbstractHeadler{
	private static final String START="START";
	private static final String SUCCESS="SUCCESS";
	private static final String LOGOUT="LOGOUT";
	private String username;
	private String password;
	private long keeplive=60*1000;
	private boolean live=true;
	/**
	 * Bumped by each live() call; a heartbeat thread loops only while its captured value is still
	 * current, so after a new SUCCESS an older thread ends once its sleep is over.
	 */
	private volatile int generation;
	
	public LoginHeadler(String username,String password){
		this.username=username;
		this.password=password;
	}
	
	@Override
	public PushType getPushType() {
		return PushType.LOGIN;
	}
	
	public void setKeeplive(long keeplive){
		this.keeplive=keeplive;
	}
	
	private void live(final HeadlerServer hs){
		final int gen=++generation;
		new Thread(){
			public void run(){
				if(live){
					// heartbeat until the server is closed or retry is disabled
					while(!hs.isMclose() && gen==generation){
						// Cleared on each beat while heartbeating, and set again only when the
						// thread exits because reconnect is off.
						live=false;
						if(!hs.isIsretry()){
							live=true;
							return;
						}
						try {
							// Hands the keep-alive to the server, whose fallback reconnect wait is
							// this plus 40 seconds, e.g. 60000 ms gives 100000 ms.
							hs.setKeeplive(keeplive);
							Message live=new Message();
							Header [] headers=new Header[1];
							headers[0]=new Header(HeaderType.Type.name(), PushType.LIVE.name());
							live.setHeaders(headers);
							hs.SendMsg(live);
							Thread.sleep(keeplive);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}.start();
	}
	
	@Override
	public void netBreak() {
		live=false;
	}

	@Override
	public void receive(Message msg, HeadlerServer hs) {
		String value=msg.getHeader(HeaderType.Status.name());
		if(value.equals(START)){
			Message login=new Message();
			Header [] headers=new Header[4];
			headers[0]=new Header(HeaderType.Type.name(), PushType.LOGIN.name());
			headers[1]=new Header(HeaderType.Username.name(), username);
			headers[2]=new Header(HeaderType.Password.name(), password);
			headers[3]=new Header(HeaderType.Time.name(), String.valueOf(keeplive));
			login.setHeaders(headers);
			// With a positive reConnectTime, a link lost before SUCCESS ends HeadlerServer.start
			// instead of reconnecting.
			hs.setIsretry(false);
			hs.SendMsg(login);
			hs.connectInfo(ConnInfoType.STARTLOGIN);
		}
		if(value.equals(SUCCESS)){
			hs.setIsretry(true);
			live=true;
			live(hs);
			hs.connectInfo(ConnInfoType.LOGINSUCCESS);
		}
		if(value.equals(LOGOUT)){
			live=false;
			hs.setIsretry(false);
			hs.close();
			hs.connectInfo(ConnInfoType.LOGOUT);
		}
	}
	
}
