/*
 * Holds static screen size and density, filled at runtime by the base activities, plus string
 * constants.
 */
package com.obvivex.ad.dst.config;

/**
 * 配置参数
 * 
 */
public class Config {

	public static int WIDTH = 0, HEIGHT = 0;

	public static float SCALE = 0;

	/** 免费平台 */
	public final static String OEM_FEIPING = "Free";


	/** 客户端设备 */
	public static final String DEVICE_PHONE = "ios";
}
