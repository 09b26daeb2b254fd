/*
 * Base for LIVE handlers: fixes the push type so LIVE-typed messages route here, leaving receive
 * to subclasses.
 */
package com.cyletro.headler;

import com.cyletro.message.Message;
import com.cyletro.server.HeadlerServer;
import com.cyletro.type.PushType;

public abstract class LiveHeadler extends AbstractHeadler {

	@Override
	public PushType getPushType() {
		return PushType.LIVE;
	}
	
	public abstract void receive(Message msg,HeadlerServer hs);
}
