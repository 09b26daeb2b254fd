/*
 * Downloads an APK from a given URL through LoadingApk and reports the result to an optional
 * callback. On success it stores that URL in shared preferences under other_apk_version, where
 * getSharedPreferences can read it back. Separately, it parses an XML stream whose first Apk
 * element supplies the type, URL and version kept in otherApkVersion.
 */
package com.obvivex.ad.dst.utills;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivex.ad.dst.iter.Inter;
import com.obvivex.video.util.lib.UserData;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import obvivex.android.common.otherapk.LoadingApk;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DownLoadApkUtil {

	private Context mContext;
	
	public DownLoadApkUtil(Context context) {
		mContext = context;
	}
	
	/**
	 * Optional; it must be set before the download ends, because the end listener reads it only at
	 * completion.
	 */
	public Inter.DowlondApkCallback mdowlondApkCallback;
	public void setDowlondApkCallback(Inter.DowlondApkCallback dowlondApkCallback) {
		this.mdowlondApkCallback = dowlondApkCallback;
	}
	private DownLoadApkVersion otherApkVersion;
	public DownLoadApkVersion getOtherApkVersion() {
		return otherApkVersion;
	}
	public void setOtherApkVersion(DownLoadApkVersion otherApkVersion) {
		this.otherApkVersion = otherApkVersion;
	}
	public final String dowloadUrl = "http://client.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk";
	final public static String att = "other_apk_version";
	/**
	 * 此接口下载超级播放器apk包
	 */
	public void downLoadingPlayerParsApk(final String newUrl) {
		LoadingApk downtask = new LoadingApk(mContext);
		downtask.dowloadingApk(newUrl, new LoadingApk.LoadingApkEndListener() {
			
			@Override
			public void end(boolean isDownloadSucceed) {
				if(mdowlondApkCallback != null) {
					mdowlondApkCallback.success(isDownloadSucceed);
				}
				
				// The callback runs before the preference is written, so a callback that reads the
				// stored URL at once still sees the old value.
				if (isDownloadSucceed) {
					setSharedPreferences(mContext, att, newUrl);
				}
			}
		}, UserData.FULL_TASK_EXECUTOR);
	}
	
	@SuppressWarnings("deprecation")
	public void setSharedPreferences(Context context, String att, String value) {
		SharedPreferences localSharedPreferences = context.getSharedPreferences("ObvivexSharedPreferences", Context.MODE_PRIVATE);
		localSharedPreferences.getString(att, "");
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		localEditor.putString(att, value);
		localEditor.commit();
	}

	@SuppressWarnings("deprecation")
	public String getSharedPreferences(Context context, String att) {
		SharedPreferences localSharedPreferences = context.getSharedPreferences("ObvivexSharedPreferences", Context.MODE_PRIVATE);
		// Returns an empty string for a key never stored, for example before any successful
		// download.
		return localSharedPreferences.getString(att, "");
	}
	
	public void parseOtherApkVersionXML(InputStream localInputStream) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// 禁止DOCTYPE声明，防止外部实体注入；解析器不支持该特性时忽略
		try {
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		DocumentBuilder builder = dbf.newDocumentBuilder();
		// Parse errors and IO failures propagate to the caller, and otherApkVersion is then left
		// unchanged.
		Document mDocument = builder.parse(localInputStream);
		Element root = mDocument.getDocumentElement();
		parseVerXML(root);
	}
	/**
	 * 对接超级播放器的apk版本
	 * 	<Apk apk_type="..." apk_url="..." version="..." />
	 * 
	 * 这里的正在apk包的版本号和下载路径
	 * @param root
	 */
	public void parseVerXML(Element root) {
		// Only the first Apk element anywhere below the root is read; later ones are ignored.
		NodeList list = root.getElementsByTagName("Apk");
		if (list != null) {
			// When there is no Apk element, item(0) is null and the previously parsed version
			// stays in place.
			Node node = list.item(0);
			if (node != null) {
			// Type 1 is Node.ELEMENT_NODE.
			if (node.getNodeType() == 1) {
				Element dom = (Element) node;
				if (dom != null) {
					DownLoadApkVersion downLoadApkVersion = new DownLoadApkVersion();
					try {
						// getAttribute returns an empty string for a missing attribute, so absent
						// fields become empty, not null.
						downLoadApkVersion.apk_type = dom.getAttribute("apk_type");
						downLoadApkVersion.apk_url = dom.getAttribute("apk_url");
						downLoadApkVersion.apk_version = dom.getAttribute("version");
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Replaces any previously parsed version.
					setOtherApkVersion(downLoadApkVersion);
				}
			 }
			}
		}
	}
}
