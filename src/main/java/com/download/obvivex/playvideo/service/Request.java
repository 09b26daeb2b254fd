/*
 * Parses an HTTP request from a socket stream. The constructor reads the request line, keeps the
 * path if the line contains GET, then reads "name: value" header lines into a map and an array.
 * Reading stops at the first line without a colon after the first character, such as the blank
 * line that ends the headers.
 */
package com.download.obvivex.playvideo.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicHeader;

/**
 * 请求对象
 * 
 */
public class Request {

	private String pathUrl;// path索引

	private InputStream inputStream;

	private HashMap<String, String> hearMap = new HashMap<String, String>();

	private BasicHeader[] headers;
	

	public String getHeader(String key) {
		return hearMap.get(key);

	}
	
	
	public BasicHeader[] getHeaders() {
		return headers;

	}

	public String getPathUrl() {
		return pathUrl;
	}

	/**
	 * 初始化请求
	 * 
	 * @param inputStream
	 */
	public Request(InputStream inputStream) {
		try {
			List<BasicHeader> hlist = new ArrayList<BasicHeader>();
			this.inputStream = inputStream;
			InputStreamReader ins = new InputStreamReader(inputStream);
			BufferedReader br = new BufferedReader(ins);

			String line = br.readLine();
			if (line != null) {
				System.out.println(line);
				// Matches GET anywhere in the line. "GET /video/a.ts HTTP/1.1" gives the path
				// "/video/a.ts".
				if (line.indexOf("GET") != -1 || line.indexOf("get") != -1) {

					String u = line.split(" ")[1];
					pathUrl = u.substring(u.indexOf("/"));// 只取路径部分
				}

				while (true) {
					line = br.readLine();
					if (line == null) {
						// 流提前结束时不设置headers
						return;
					}
					int md = line.indexOf(":");
					// A blank line, a line with no colon or a line starting with a colon ends
					// header parsing.
					if (md < 1 || line.length() < 1) {
						break;
					}
					String name = line.substring(0, md).trim();
					// Takes the trimmed text after the colon: "Range: bytes=0-" gives "bytes=0-". A
					// repeated name overwrites hearMap but stays twice in headers.
					String value = line.substring(md + 1).trim();
					hearMap.put(name, value);
					BasicHeader bh = new BasicHeader(name, value);
					hlist.add(bh);
				}
				// Set only when parsing ends at such a line; stream end or an IOException leaves
				// headers null, while hearMap keeps the headers already read.
				headers = hlist.toArray(new BasicHeader[0]);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public InputStream getInputStream() {
		return inputStream;
	}

}
