/*
 * Reads framed messages from the input stream and hands each one to the listener. Receive gathers
 * bytes until the buffer ends with the frame terminator. ReceiveMsg then splits that buffer into
 * one or more frames, parses header lines up to the blank line and takes a body of the declared
 * Length. End of stream or a parse failure escapes Receives, which tells the caller that the link
 * is gone.
 */
package com.cyletro.server;

import com.cyletro.listener.ReceiveListener;
import com.cyletro.message.Header;
import com.cyletro.message.Message;
import com.cyletro.type.HeaderType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ReceiveServer {
	private InputStream ips;
	private ReceiveListener messageListener;
	/**
	 * Read chunk size; a frame may need several reads, and one read may carry several frames.
	 */
	private static final int bytelength=75;
	
	public ReceiveServer(InputStream ips,ReceiveListener messageListener){
		this.ips=ips;
		this.messageListener=messageListener;
	}
	
	public void Receives() throws Exception{
		while(true){
			Receive();
		}
	}
	

	void Receive() throws Exception{
		if(ips!=null){
			byte [] bs=new byte[bytelength];
			ByteArrayOutputStream bsa=new ByteArrayOutputStream();
			// read until the buffer ends with the "-\r\n-" terminator
			while(true){
				int length=ips.read(bs);
				// End of stream becomes an exception, ending Receives.
				if(length==-1){
					throw new Exception();
				}
				bsa.write(bs,0,length);
				byte[] dc=bsa.toByteArray();
				int len=dc.length;
				if(len>=4&&dc[len-4]==45&&dc[len-3]==13&&dc[len-2]==10&&dc[len-1]==45){
					break;
				}
			}
			ReceiveMsg(bsa.toByteArray());
		}
	}

	private void ReceiveMsg(byte ...bys){
		int start=0;
		for(int i=0;i<bys.length;i++){
			// After a terminator, the next frame's headers begin right behind it.
			if(bys.length>i+3 && bys[i]==45&&bys[i+1]==13&&bys[i+2]==10&&bys[i+3]==45){
				i+=4;
				start=i;
			}
			// The blank line (\r\n\r\n) ends the headers; the bytes from start up to here are the
			// header text, decoded with the platform default charset.
			if(bys.length>i+3 && bys[i]==13&&bys[i+1]==10&&bys[i+2]==13&&bys[i+3]==10){
				int bodylength=0;
				Message msg=new Message();
				ArrayList<Header> hlist=new ArrayList<Header>();
				byte hb[]=new byte[i-start];
				System.arraycopy(bys, start, hb, 0, hb.length);
				String [] sa=new String(hb).split("\r\n");
				for(String s:sa){
					if(s.length()>0&&s.contains(":")){
						// Splits on the first colon only, so values may contain colons; a value
						// keeps any leading space, while Length is trimmed before parsing.
						String [] h=s.split(":",2);
						Header hd=new Header();
						hd.setKey(h[0]);
						if(h[0].equals(HeaderType.Length.name())){
							bodylength=Integer.parseInt(h[1].trim());
						}
						hd.setValue(h[1]);
						hlist.add(hd);
					}
				}
				msg.setHeaders(hlist.toArray(new Header[]{}));
				// Example: a separator at index 20 in a 40-byte buffer leaves 16 bytes after it,
				// so a Length above 16 is rejected.
				if(bodylength<0||bodylength>bys.length-(i+4)){
					throw new IllegalStateException("Invalid body length: "+bodylength);
				}
				if(bodylength>0){
					byte[] bodys=new byte[bodylength];
					msg.setBody(bodys);
					System.arraycopy(bys, i+4, bodys, 0, bodylength);
				}else{
					msg.setBody(new byte[]{});
				}
				messageListener.receiveMessage(msg);
				// Moves past most of the body so its contents are not scanned as frame markers.
				i+=bodylength;
			}
		}
	}
	
}
