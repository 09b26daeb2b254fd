// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformActionListener: told how a platform action
// (Platform.ACTION_USER_INFOR, Platform.ACTION_SHARE) ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
	void onComplete(Platform plat, int action, HashMap<String, Object> res);

	void onError(Platform plat, int action, Throwable t);

	void onCancel(Platform plat, int action);
}
