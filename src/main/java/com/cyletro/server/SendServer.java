/*
 * Serializes messages into the frame that ReceiveServer parses: one key:value line per header, a
 * Length line computed from the body, a blank line, the body and the terminator.
 */
package com.cyletro.server;

import com.cyletro.message.Header;
import com.cyletro.message.Message;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class SendServer {
	private OutputStream opt;
	
	public SendServer(OutputStream opt){
		this.opt=opt;
	}
	
	/**
	 * Returns false for a null stream or on any exception, including null headers; the exception
	 * is printed.
	 */
	public boolean sendMessage(Message message){
		if(opt!=null){
			try {
				opt.write(MessageToBytes(message));
				opt.flush();
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	
	private byte[] MessageToBytes(Message msg)throws Exception{
		if(msg.getBody()==null){
			// The empty body is set on the caller's message itself.
			msg.setBody(new byte[]{});
		}
		ByteArrayOutputStream bsa=new ByteArrayOutputStream();
		Header [] headers=msg.getHeaders();
		for(Header h:headers){
			bsa.write((h.getKey()+":"+h.getValue()+"\r\n").getBytes());
		}
		// Example: a single header Type:LIVE and no body give Type:LIVE\r\nLength:0\r\n\r\n-\r\n-.
		bsa.write(("Length:"+msg.getBody().length+"\r\n").getBytes());
		bsa.write("\r\n".getBytes());
		if(msg.getBody().length>0){
			bsa.write(msg.getBody());
		}
		bsa.write(new byte[]{'-','\r','\n','-'});
		return bsa.toByteArray();
	}
}
