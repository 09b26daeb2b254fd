package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 检查更新的参数
 */
public class CheckAndUpdate implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appName;
	private int appIcon;
	private boolean auto;
	private String device;
	private String oem;
	private String localVersion;
	private String pakegeName;
	private String path;
	private String homeActivityName;
	private String settingActivityName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public int getAppIcon() {
		return appIcon;
	}

	public void setAppIcon(int appIcon) {
		this.appIcon = appIcon;
	}

	public boolean isAuto() {
		return auto;
	}

	public void setAuto(boolean auto) {
		this.auto = auto;
	}

	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getOem() {
		return oem;
	}

	public void setOem(String oem) {
		this.oem = oem;
	}

	public String getLocalVersion() {
		return localVersion;
	}

	public void setLocalVersion(String localVersion) {
		this.localVersion = localVersion;
	}

	public String getPakegeName() {
		return pakegeName;
	}

	public void setPakegeName(String pakegeName) {
		this.pakegeName = pakegeName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getHomeActivityName() {
		return homeActivityName;
	}

	public void setHomeActivityName(String homeActivityName) {
		this.homeActivityName = homeActivityName;
	}

	public String getSettingActivityName() {
		return settingActivityName;
	}

	public void setSettingActivityName(String settingActivityName) {
		this.settingActivityName = settingActivityName;
	}
}
