package com.cyletro.headler;

import com.cyletro.message.Message;
import com.cyletro.server.HeadlerServer;
import com.cyletro.type.HeaderType;
import com.cyletro.type.PushType;

import java.io.UnsupportedEncodingException;

/**
 * 接收推送的聊天消息：From头为发送者，消息体为UTF-8文本
 */
public abstract class MessageHeadler extends AbstractHeadler {

	@Override
	public PushType getPushType() {
		return PushType.MESSAGE;
	}

	@Override
	public void receive(Message msg, HeadlerServer hs) {
		String from = msg.getHeader(HeaderType.From.name());
		try {
			receive(from, new String(msg.getBody(), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public abstract void receive(String from, String msg);
}
