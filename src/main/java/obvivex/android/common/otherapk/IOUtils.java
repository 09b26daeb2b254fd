package obvivex.android.common.otherapk;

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
	 * 复制文件
	 */
	public static void copyFile(File from,File to) throws IOException{
		FileInputStream inStream=new FileInputStream(from);
		FileOutputStream ou=null;
		try {
			ou=new FileOutputStream(to);
			final byte[] buf=new byte[1024];
			int length;
			while ((length=inStream.read(buf))!=-1) {
				ou.write(buf,0,length);
			}
			inStream.close();
			ou.flush();
			ou.close();
		} finally {
			closeSliently(inStream);
			closeSliently(ou);
		}
	}
	
	/*
	 * 下载文件
	 */
	public static void download(String url,String down2File)throws IOException{
		download(new URL(url).openStream(), down2File);
	}
	
	public static void download(InputStream inputStream,String down2File)throws IOException{
		new File(down2File).getParentFile().mkdirs();
		BufferedInputStream in= new BufferedInputStream(inputStream);
		FileOutputStream file=null;
		BufferedOutputStream out=null;
		try {
			file=new FileOutputStream(down2File);
			out=new BufferedOutputStream(file);
			byte[] buf=new byte[16*1024];
			int byteRead;
			while ((byteRead=in.read(buf))!=-1) {
				out.write(buf, 0, byteRead);
			}
			inputStream.close();
			in.close();
			out.flush();
			file.close();
			out.close();
		} finally {
			closeSliently(in);
			closeSliently(out);
			closeSliently(file);
		}
	}
	
	public static void download(String url,String down2File,boolean overwrite)throws IOException{
		if (overwrite || !new File(down2File).exists()) {
			download(url, down2File);
		}
	}
	
	public static long getContentLength(String urlStr)throws IOException{
		return getContentLength(urlStr,"HEAD");
	}
	
	
	/*
	 * 获取文件长度
	 */
	public static long getContentLength(String urlStr,String method)throws IOException{
		URL url=new URL(urlStr);
		HttpURLConnection conn=(HttpURLConnection) url.openConnection();
		conn.setRequestMethod(method);
		conn.connect();
		long len=-1;
		try {
			len=Long.parseLong(conn.getHeaderField("Content-Length"));
		} catch (NumberFormatException e) {
		}
		conn.disconnect();
		return len;
	}
	
	
	public static final String readStream(InputStream in) throws IOException {
		return new String(readStreamAsByte(in),"UTF8");
	}
	
	

	public static final byte[] readStreamAsByte(InputStream stream) throws IOException{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		byte[] buf=new byte[8192];
		int byeteRead;
		try {
		while ((byeteRead=stream.read(buf))!=-1) {
			baos.write(buf, 0, byeteRead);
		}
		} finally {
			stream.close();
		}
		baos.flush();
		baos.close();
		return baos.toByteArray();
	}

	public static final void saveFile(final byte data[],final File fileName)throws IOException{
		fileName.getParentFile().mkdirs();
		FileOutputStream out=new FileOutputStream(fileName, false);
		try {
		out.write(data);
		out.flush();
		} finally {
			out.close();
		}
	}
	public static void saveFile(final byte data[], final String fileName) throws IOException {
		saveFile(data, new File(fileName));
	}
	
	public static void closeSliently(Closeable close){
		if (close!=null) {
			try {
				close.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
