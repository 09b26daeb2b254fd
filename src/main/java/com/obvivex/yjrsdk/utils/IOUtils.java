/*
 * Static helpers for byte-stream work: copying a file, saving a URL or stream to a path, reading a
 * server's Content-Length, reading a whole stream as bytes or UTF-8 text, writing bytes to a file,
 * and closing a Closeable while only printing any failure. The download overloads build on one
 * another, ending in the stream-to-file copy.
 */
package com.obvivex.yjrsdk.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class IOUtils {

	/**
	 * Copies in 1 KB chunks; the finally block closes both streams again if the copy throws, and a
	 * second close after success does nothing.
	 */
	public static void copyFile(File src , File dest) throws IOException{
		 
        FileInputStream in = new FileInputStream(src);
        FileOutputStream out = null;
        try {
        out = new FileOutputStream(dest);
 
        int c;
        byte buffer[] = new byte[1024];
        while ((c = in.read(buffer)) != -1) {
            out.write(buffer, 0, c);

        }
        in.close();
        out.flush();
        out.close();
        } finally {
            closeSliently(in);
            closeSliently(out);
        }
	}
	
	public static void download(String path , String filePath) throws IOException{
		// The URL is opened with a plain GET stream; no timeouts or headers are set.
		download(new URL(path).openStream(), filePath);		
	}
	
	public static void download(InputStream in , String filePath) throws IOException{
		File file = new File(filePath);
		// Creates missing parent folders first, so a nested target path can be written.
		file.getAbsoluteFile().getParentFile().mkdirs();
		BufferedInputStream bis = new BufferedInputStream(in);
		FileOutputStream op = null;
		BufferedOutputStream bos = null;
		try {
		op = new FileOutputStream(filePath);
		bos = new BufferedOutputStream(op);

		byte buff[] = new byte[16*1024];
		int c;
		while((c=bis.read(buff)) !=-1){

			bos.write(buff, 0, c);
		}
		in.close();
		bis.close();
		bos.flush();
		op.close();
		bos.close();
		} finally {
			closeSliently(bis);
			closeSliently(bos);
			closeSliently(op);
		}
	}
	
	/**
	 * Without force an existing file is kept as it is and nothing is fetched.
	 */
	public static void download(String path , String filePath,boolean force) throws IOException{
		boolean isDown = true;
		if(!force && new File(filePath).exists()){
			isDown = false;
		}
		if(isDown){
			download(path, filePath);
		}
	}
	
	public static long getContentLength(String path) throws IOException {
		return getContentLength(path, "HEAD");
	}
	
	/**
	 * Returns -1 when the header is absent or not a number; Long.parseLong throws
	 * NumberFormatException for both, which is caught here.
	 */
	public static long getContentLength(String path , String requestMethod) throws IOException{
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod(requestMethod);
		conn.connect();
		long length = -1;
		try {
			length = Long.parseLong(conn.getHeaderField("Content-Length"));
		} catch (NumberFormatException e) {
		}
		conn.disconnect();
		return length;
	}
	
	public static final String readStream(InputStream in) throws IOException {
		// Decodes the whole stream as UTF-8.
		return new String(readStreamAsByte(in) , "UTF8");
	}
	
	/**
	 * Reads until end of stream in 8 KB chunks and closes the input even when a read fails.
	 */
	public static final byte[] readStreamAsByte(InputStream in) throws IOException{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte buff[] = new byte[8*1024];
		int c;
		try {
		while((c = in.read(buff)) != -1){
			baos.write(buff,0,c);
		}
		} finally {
			in.close();
		}
		baos.flush();
		baos.close();
		return baos.toByteArray();
	}

	public static final void saveFile(byte[] buff,File file) throws IOException{
		
		file.getAbsoluteFile().getParentFile().mkdirs();
		// The false flag truncates any existing file, so the result holds exactly buff.
		FileOutputStream fos = new FileOutputStream(file, false);
		try {
		fos.write(buff);
		fos.flush();
		} finally {
			fos.close();
		}
	}
	
	public static void saveFile(byte[] buff,String path) throws IOException{
		saveFile(buff, new File(path));
	}
	
	/**
	 * Accepts null, so callers can pass streams that were never opened.
	 */
	public static void closeSliently(Closeable io){
		try {
			if(io != null){
				io.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
