// Stand-in for ShareSDK's share screen (cn.sharesdk.onekeyshare.OnekeyShare): shares straight to
// the platform set, which reports what was shared to its listener; the user is told it was shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

public class OnekeyShare {
	/** true while a share is under way */
	public static boolean isShareFlag;

	private final HashMap<String, Object> mParams = new HashMap<String, Object>();
	private String mPlatform;
	private boolean mDisableSSO;

	public void disableSSOWhenAuthorize() {
		mDisableSSO = true;
	}

	public void setTitle(String title) {
		mParams.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		mParams.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		mParams.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		mParams.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		mParams.put("url", url);
	}

	public void setPlatform(String platform) {
		mPlatform = platform;
	}

	public void show(Context context) {
		ShareSDK.initSDK(context);
		Platform platform = ShareSDK.getPlatform(mPlatform);
		if (platform == null) {
			Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
			return;
		}
		isShareFlag = true;
		platform.SSOSetting(mDisableSSO);
		platform.share(new HashMap<String, Object>(mParams));
		isShareFlag = false;
		Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
	}
}
