/*
 * Reads the installed app's version name and package name. It packs them, together with a fixed
 * icon, app name, APK path, device, OEM and activity names, into a CheckAndUpdate. It then
 * constructs a CheckVersionAndUpdate with that object; building the instance is the whole
 * operation.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.data.CheckVersionAndUpdate;
import com.obvivex.android.utils.FileUtil;
import com.obvivex.yjrsdk.entity.CheckAndUpdate;

import java.io.File;

public class CheckVersionUtil {
	
	String localVersion = null;
	String packgeName = null;
	
	@SuppressWarnings("unused")
	public CheckVersionUtil(Context context, boolean isAutoChecked){
		
		try {				
				PackageManager pm = context.getPackageManager();
				PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
				localVersion = pinfo.versionName;
				packgeName = pinfo.packageName;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		CheckAndUpdate mCheckAndUpdate = new CheckAndUpdate();
		mCheckAndUpdate.setAppIcon(R.drawable.logo);
		mCheckAndUpdate.setAppName(context.getResources().getString(R.string.app_name));
		mCheckAndUpdate.setPath( FileUtil.getFilePath(context) + File.separator +"DSTNEW.apk");
		mCheckAndUpdate.setDevice("ios");
		mCheckAndUpdate.setOem("Free");
		mCheckAndUpdate.setLocalVersion(localVersion);
		// isAutoChecked is forwarded unchanged.
		mCheckAndUpdate.setAuto(isAutoChecked);
		mCheckAndUpdate.setSettingActivityName("com.obvivex.ad.dst.activities.MySettingsActivity");
		mCheckAndUpdate.setHomeActivityName("com.obvivex.ad.dst.HomeActivity");
		mCheckAndUpdate.setPakegeName(packgeName);
		
		CheckVersionAndUpdate mCheckVersionAndUpdate = new CheckVersionAndUpdate(context, mCheckAndUpdate);
	}
	

}
