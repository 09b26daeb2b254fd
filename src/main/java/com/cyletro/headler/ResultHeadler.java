/*
 * Handles TRACK messages by passing their Messageid and Result headers to track; either is null
 * when its header is absent.
 */
package com.cyletro.headler;

import com.cyletro.message.Message;
import com.cyletro.server.HeadlerServer;
import com.cyletro.type.HeaderType;
import com.cyletro.type.PushType;

public abstract class ResultHeadler extends AbstractHeadler {
	
	@Override
	public PushType getPushType() {
		return PushType.TRACK;
	}

	@Override
	public void receive(Message msg,HeadlerServer hs) {
		String messageid=msg.getHeader(HeaderType.Messageid.name());
		String result=msg.getHeader(HeaderType.Result.name());
		track(messageid,result);
	}
	
	public abstract void track(String messageid,String result);
}
