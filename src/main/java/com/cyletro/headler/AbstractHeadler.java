/*
 * HeadlerServer passes each message whose Type header matches getPushType's name to receive; close
 * and netBreak are no-op hooks.
 */
package com.cyletro.headler;

import com.cyletro.message.Message;
import com.cyletro.server.HeadlerServer;
import com.cyletro.type.PushType;

public abstract class AbstractHeadler {
	public void close(){
		
	}
	
	public void netBreak(){
		
	}
	
	public abstract PushType getPushType();
	
	public abstract void receive(Message msg,HeadlerServer hs);
}
