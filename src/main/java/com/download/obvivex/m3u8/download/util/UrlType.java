package com.download.obvivex.m3u8.download.util;

/**
 * url类型
 * 
 */
public enum UrlType {
	/**
	 * m3u8
	 */
	M3U8,
	/**
	 * flash
	 */
	FLV,
	/**
	 * google analytics
	 */
	GA,
	/**
	 * 其它
	 */
	OTHER,
	/**
	 * 错误
	 */
	ERROR,
	/**
	 * UrlCheck returns LOSE, not HTML, for HTML content.
	 */
	HTML,
	LOSE

}
