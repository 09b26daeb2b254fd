/*
 * Client facade: settings are collected on the object, then start builds a HeadlerServer that
 * forwards connection events to connectInfo. It registers a LoginHeadler first and the added
 * handlers after it, then blocks in the server's connect loop. Sending goes through that server,
 * so sendMsg and sengMsgByUserId report failure until start has created it and a connection
 * exists. Settings and handlers must be set before start, which copies them into the server.
 */
package com.cyletro.server;

import com.cyletro.headler.AbstractHeadler;
import com.cyletro.headler.LoginHeadler;
import com.cyletro.message.Header;
import com.cyletro.message.Message;
import com.cyletro.type.ConnInfoType;
import com.cyletro.type.HeaderType;
import com.cyletro.type.PushType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.UUID;

public abstract class MessageClient {
	private String host;
	private int port;
	private String username;
	private String password;
	private HeadlerServer hs;
	private long reConnectTime=0;
	private long keeplive=60*1000;
	private ArrayList<AbstractHeadler> hlist=new ArrayList<>();
	
	/**
	 * 毫秒 
	 * 中断后重连的时间如果=0则是不重连，>1000重连等待这么多毫秒才连接，否则等待keeplive+40秒
	 * 默认为0
	 * @param reConnectTime
	 */
	public void setReConnectTime(long reConnectTime) {
		this.reConnectTime = reConnectTime;
	}


	public void addHeadler(AbstractHeadler ah){
		hlist.add(ah);
	}
	
	
	public MessageClient setUserInfo(String username,String password){
		this.username=username;
		this.password=password;
		return this;
	}
	
	/**
	 * Does nothing before start; otherwise stops the reconnect loop and closes the connection.
	 */
	public void close(){
		if(hs!=null){
			hs.setMclose(true);
			hs.close();
		}
	}
	
	public MessageClient setNetInfo(String host,int port){
		this.host=host;
		this.port=port;
		return this;
	}
	
	/**
	 * Returns the generated message id, or null if encoding or sending fails; the From header is
	 * the username from setUserInfo.
	 */
	public String sengMsgByUserId(String userId,String msg){
		Message login=new Message();
		String id=getMessageId();
		Header [] headers=new Header[4];
		headers[0]=new Header(HeaderType.Type.name(), PushType.MESSAGE.name());
		headers[1]=new Header(HeaderType.From.name(), username);
		headers[2]=new Header(HeaderType.To.name(), userId);
		headers[3]=new Header(HeaderType.Messageid.name(), id);
		login.setHeaders(headers);
		try {
			login.setBody(msg.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		if(!sendMsg(login)){
			id=null;
		}
		return id;
	}
	
	/**
	 * Thirty-two lowercase hex characters: a random UUID with its dashes removed.
	 */
	private String getMessageId(){
		return UUID.randomUUID().toString().replaceAll("-", "");
	}
	
	public boolean sendMsg(Message msg){
		if(hs!=null)
			return hs.SendMsg(msg);
		return false;
	}
	
	public void setKeeplive(long keeplive) {
		this.keeplive = keeplive;
	}

	/**
	 * Blocks until the session ends and then throws, as HeadlerServer.start does on every exit.
	 */
	public void start() throws Exception{
		hs=new HeadlerServer(host, port) {
			@Override
			public void connectInfo(ConnInfoType ct) {
				MessageClient.this.connectInfo(ct);
			}
		};
		// Registered before the user handlers, so it sees each LOGIN message first.
		LoginHeadler loginHeadler=new LoginHeadler(username, password);
		hs.setReConnectTime(reConnectTime);
		loginHeadler.setKeeplive(keeplive);
		hs.addHeadler(loginHeadler);
		if(hlist.size()>0){
			for(AbstractHeadler a:hlist){
				hs.addHeadler(a);
			}
		}
		hs.start();
	}
	
	
	public abstract void connectInfo(ConnInfoType ct);
}
