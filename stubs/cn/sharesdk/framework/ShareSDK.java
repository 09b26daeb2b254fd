// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out the platforms the app names,
// one object per platform.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
	private static final Map<String, Platform> sPlatforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
		if (sPlatforms.isEmpty()) {
			sPlatforms.put(SinaWeibo.NAME, new SinaWeibo());
			sPlatforms.put(QQ.NAME, new QQ());
			sPlatforms.put(QZone.NAME, new QZone());
			sPlatforms.put(Wechat.NAME, new Wechat());
			sPlatforms.put(WechatMoments.NAME, new WechatMoments());
		}
	}

	/** There are no sign-in web pages here, so there are no cookies to clear either. */
	public static void removeCookieOnAuthorize(boolean remove) {
	}

	/** null for a name that is no platform, or before initSDK */
	public static Platform getPlatform(String name) {
		return sPlatforms.get(name);
	}
}
