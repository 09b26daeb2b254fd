// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: a sharing / sign-in platform. No
// platform can be reached here: showUser answers with the authorised account of getDb() if one was
// put there, else cancelled; a share is reported to the listener with what was shared.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_USER_INFOR = 1;
	public static final int ACTION_SHARE = 2;

	private final PlatformDb mDb = new PlatformDb();
	private PlatformActionListener mListener;

	public void setPlatformActionListener(PlatformActionListener listener) {
		mListener = listener;
	}

	/** There is no platform client to sign in through here, so SSO or not makes no difference. */
	public void SSOSetting(boolean disable) {
	}

	/** account null: the user of this platform's own account */
	public void showUser(String account) {
		if (mListener == null) {
			return;
		}
		if (mDb.isValid()) {
			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("id", mDb.getUserId());
			res.put("nickname", mDb.getUserName());
			res.put("icon", mDb.getUserIcon());
			res.put("gender", mDb.getUserGender());
			mListener.onComplete(this, ACTION_USER_INFOR, res);
		} else {
			mListener.onCancel(this, ACTION_USER_INFOR);
		}
	}

	public void removeAccount() {
		mDb.removeAccount();
	}

	public PlatformDb getDb() {
		return mDb;
	}

	/** Reports the shared fields to the listener. */
	public void share(HashMap<String, Object> shareParams) {
		if (mListener != null) {
			mListener.onComplete(this, ACTION_SHARE, shareParams);
		}
	}
}
