package com.download.obvivex.m3u8.download.util;

/**
 * 按内容开头判断链接类型：m3u8列表或网页
 */
public class Filetype {

	public static boolean isM3u8(byte[] head) {
		return new String(head).trim().startsWith("#EXTM3U");
	}

	public static boolean isHtml(byte[] head) {
		// 网页（<!DOCTYPE html>、<html>等）以标签开头，视频数据不会
		return new String(head).trim().startsWith("<");
	}
}
