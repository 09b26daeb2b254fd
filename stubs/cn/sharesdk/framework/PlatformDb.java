// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the account a platform holds. Nobody
// signs in by himself here: only putUser (a test's own call) gives it an authorised user.
package cn.sharesdk.framework;

public class PlatformDb {
	private String mUserId;
	private String mUserName;
	private String mUserIcon;
	private String mUserGender;

	public void putUser(String userId, String userName, String userIcon, String userGender) {
		mUserId = userId;
		mUserName = userName;
		mUserIcon = userIcon;
		mUserGender = userGender;
	}

	void removeAccount() {
		putUser(null, null, null, null);
	}

	boolean isValid() {
		return mUserId != null;
	}

	public String getUserId() {
		return mUserId;
	}

	public String getUserName() {
		return mUserName;
	}

	public String getUserIcon() {
		return mUserIcon;
	}

	public String getUserGender() {
		return mUserGender;
	}
}
