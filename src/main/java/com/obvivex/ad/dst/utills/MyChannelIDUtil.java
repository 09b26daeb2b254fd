/*
 * Maps a known channel id to a short ASCII key. It returns a fixed Chinese message, saying the
 * channel is not yet supported, when the id is empty or unknown.
 */
package com.obvivex.ad.dst.utills;

import com.syvorix.utils.StringUtils;

public class MyChannelIDUtil {

	public static String getChannelId(String channelid) {

		// Empty input and unknown ids return the same message, so a caller cannot tell them apart
		// by the result.
		if (StringUtils.isEmpty(channelid)) {
			return "目前暂不支持此频道识别";
		}

		// The chain compares the whole id with equals from top to bottom and returns at the first
		// match. For example, T00860000001 fails the first two tests and returns CCTV1. Matching
		// is exact and case-sensitive, so surrounding spaces or lowercase letters fall through to
		// the unsupported message. To add a channel, insert another test before the final
		// fallback; a repeated id would make the later entry unreachable.
		return channelid.equals("T00860731001") ? "hunan"
				: channelid.equals("T00860021001") ? "dongfang"
						: channelid.equals("T00860000001") ? "CCTV1"
								: channelid.equals("T00860000002") ? "CCTV2"
										: channelid.equals("T00860000003") ? "CCTV3"
												: channelid.equals("T00860000004") ? "CCTV4"
														: channelid.equals("T00860000007") ? "CCTV7"
																: channelid.equals("T00860000010") ? "CCTV10"
																		: channelid.equals("T00860000012") ? "CCTV12"
																				: channelid.equals("T00860000014") ? "CCTVshaoer"
																						: channelid.equals("T00860000015") ? "CCTVmusic"
																								: channelid.equals("T00860010001") ? "beijing"
																										: channelid.equals("T00860022001") ? "tianjin"
																												: channelid.equals("T00860311001") ? "hebei"
																														: channelid.equals("T00860471001") ? "neimenggu"
																																: channelid.equals("T00860351001") ? "shanxi"
																																		: channelid.equals("T00860551001") ? "anhui"
																																				: channelid.equals("T00860591001") ? "dongnan"
																																						: channelid.equals("T00860025001") ? "jiangsu"
																																								: channelid.equals("T00860791001") ? "jiangxi"
																																										: channelid.equals("T00860571001") ? "zhejiang"
																																												: channelid.equals("T00860371001") ? "henan"
																																														: channelid.equals("T00860027001") ? "hubei"
																																																: channelid.equals("T00860020001") ? "guangdong"
																																																		: channelid.equals("T00860771001") ? "guangxi"
																																																				: channelid.equals("T00860898001") ? "lvyou"
																																																						: channelid.equals("T00860451001") ? "heilong"
																																																								: channelid.equals("T00860431001") ? "jilin"
																																																										: channelid.equals("T00860024001") ? "liaoning"
																																																												: channelid.equals("T00860029001") ? "sanxi"
																																																														: channelid.equals("T00860931001") ? "gansu"
																																																																: channelid.equals("T00860023001") ? "chongqing"
																																																																		: channelid.equals("T00860851001") ? "guizhou"
																																																																				: channelid.equals("T00860028001") ? "sichuan"
																																																																						: channelid.equals("T00860871001") ? "yunnan"
																																																																								: "目前暂不支持此频道识别";
	}

}
