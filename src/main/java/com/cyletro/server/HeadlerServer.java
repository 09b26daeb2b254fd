/*
 * Owns the connection lifecycle: start opens a ClientServer, dispatches each parsed message to
 * every handler whose push type matches its Type header, and blocks reading until the link fails.
 * After each failure, isretry, reConnectTime and mclose decide whether to report CONNECTOVER and
 * throw or to notify handlers, wait and reconnect. SendMsg uses the SendServer of the latest
 * connection, so it works only once a connection has been made and before close.
 */
package com.cyletro.server;

import com.cyletro.headler.AbstractHeadler;
import com.cyletro.listener.ReceiveListener;
import com.cyletro.message.Message;
import com.cyletro.net.ClientServer;
import com.cyletro.type.ConnInfoType;
import com.cyletro.type.HeaderType;

import java.util.ArrayList;

public abstract class HeadlerServer {
	private String host;
	private int port;
	private ClientServer cs;
	private ReceiveServer rs;
	private SendServer ss;
	/**
	 * The heartbeat thread overwrites this with the login keep-alive; start uses it for the
	 * fallback reconnect wait.
	 */
	private long keeplive=2*60*1000L;
	private long reConnectTime=0;
	private boolean mclose=false;
	private ArrayList<AbstractHeadler> headlers=new ArrayList<>();
	/**
	 * LoginHeadler clears this on START and sets it on SUCCESS, and close clears it.
	 */
	private boolean isretry=false;
	
	
	public boolean isMclose() {
		return mclose;
	}


	public void setMclose(boolean mclose) {
		this.mclose = mclose;
	}


	public long getReConnectTime() {
		return reConnectTime;
	}

	/**
	 * 毫秒 
	 * 中断后重连的时间如果=0则是不重连，>1000重连等待这么多毫秒才连接，否则等待keeplive+40秒
	 * 默认为0
	 * @param reConnectTime
	 */
	public void setReConnectTime(long reConnectTime) {
		this.reConnectTime = reConnectTime;
	}


	public void setHost(String host) {
		this.host = host;
	}


	public void setPort(int port) {
		this.port = port;
	}
	
	public HeadlerServer(String host,int port){
		this.host=host;
		this.port=port;
	}
	
	
	
	public long getKeeplive() {
		return keeplive;
	}


	public void setKeeplive(long keeplive) {
		this.keeplive = keeplive;
	}


	public void addHeadler(AbstractHeadler headler){
		headlers.add(headler);
	}

	
	public void close(){
		isretry=false;
		setMclose(true);
		for(AbstractHeadler ah:headlers){
			ah.close();
		}
		if(cs!=null){
			cs.close();
		}
	}
	
	
	public void setIsretry(boolean isretry) {
		this.isretry = isretry;
	}


	
	public boolean isIsretry() {
		return isretry;
	}


	/**
	 * Every exit path reports CONNECTOVER and throws, so the throw is the normal end; the calling
	 * thread is blocked for the whole session.
	 */
	synchronized void start() throws Exception{
		while(!mclose){
			connectInfo(ConnInfoType.STARTCONN);
			cs=new ClientServer(host, port);
			try {
				cs.start();
				rs=new ReceiveServer(cs.getIps(), new ReceiveListener() {
					@Override
					public void receiveMessage(Message msg) {
						for(AbstractHeadler ah:headlers){
							// Every matching handler gets the message in registration order, and
							// an exception in one does not stop the rest.
							if(ah.getPushType().name().equals(msg.getHeader(HeaderType.Type.name()))){
								try {
									ah.receive(msg,HeadlerServer.this);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				});
				connectInfo(ConnInfoType.CONNSUCCESS);
				ss=new SendServer(cs.getOps());
				// Blocks until reading fails; the failure is printed and the code below decides
				// whether to reconnect.
				rs.Receives();
			} catch (Exception e) {
				e.printStackTrace();
			}
			cs.close();
			
			if(!isretry&&getReConnectTime()>0){
				connectInfo(ConnInfoType.CONNECTOVER);
				throw new Exception();
			}
			
			if(getReConnectTime()!=0){
				connectInfo(ConnInfoType.NETBREAK);
			}
			for(AbstractHeadler ah:headlers){
				ah.netBreak();
			}
			if(getReConnectTime()==0){
				connectInfo(ConnInfoType.CONNECTOVER);
				throw new Exception();
			}else{
				try {
					if(getReConnectTime()>1000)
						Thread.sleep(getReConnectTime());
					else
						Thread.sleep(getKeeplive()+40*1000L);
					connectInfo(ConnInfoType.RECONNECT);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Rechecked after the sleep so a close during the wait stops before another connect.
			if(mclose){
				connectInfo(ConnInfoType.CONNECTOVER);
				throw new Exception();
			}
		}
		connectInfo(ConnInfoType.CONNECTOVER);
		throw new Exception();
	}
	

	
	/**
	 * Returns false before the first connection or after close.
	 */
	public boolean SendMsg(Message msg){
		if(!mclose&&ss!=null){
			return ss.sendMessage(msg);
		}
		return false;
	}
	
	public abstract void connectInfo(ConnInfoType ct);
}
