package com.obvivex.video.util.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvivex.video.inter.lib.Inter;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import obvivex.android.common.otherapk.LoadingApk;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 *
 * 下载apk类
 *
 */


public class DownLoadApkUtil {

    private DownLoadApkVersion otherApkVersion;

    private Context mContext;

    public Inter.DowlondApkCallback mdowlondApkCallback;// 下载回调

    public final String dowloadUrl = "http://client.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk";

    public static final String att = "other_apk_version";

    public DownLoadApkUtil(Context context) {
        super();
        this.mContext = context;
    }

    public void setDowlondApkCallback(Inter.DowlondApkCallback dowlondApkCallback) {
        this.mdowlondApkCallback = dowlondApkCallback;
    }

    public DownLoadApkVersion getOtherApkVersion() {
        return otherApkVersion;
    }

    public void setOtherApkVersion(DownLoadApkVersion otherApkVersion) {
        this.otherApkVersion = otherApkVersion;
    }

    /**
     * 在后台线程检查其他apk更新并下载
     */
    public void checkApkDown() {
        new CheckOterApkThread().start();
    }

    class CheckOterApkThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                String newUrl = checkUpdateOtherApk(mContext);
                if (newUrl != null) {
                    downLoadingPlayerParsApk(newUrl);
                }
            } catch (SocketTimeoutException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载解码插件apk
     */
    public void downLoadingPlayerParsApk(final String newUrl) {

        LoadingApk loadingApk = new LoadingApk(mContext);

        loadingApk.dowloadingApk(newUrl, new LoadingApk.LoadingApkEndListener() {

            @Override
            public void end(boolean isDownloadSucceed) {
                if (mdowlondApkCallback != null) {
                    mdowlondApkCallback.success(isDownloadSucceed);
                }
                if (isDownloadSucceed) {
                    setSharedPreferences(mContext, att, newUrl);
                }

            }
        }, UserData.FULL_TASK_EXECUTOR);
    }

    /**
     * 保存字符串到SharedPreferences
     *
     * @param context
     * @param key
     * @param value
     */
    public void setSharedPreferences(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("ObvivexSharedPreferences", Context.MODE_PRIVATE);
            String valueString = sharedPreferences.getString(key, "");
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    /**
     * 从SharedPreferences读取字符串，没有时返回空串
     *
     * @param context
     * @param key
     * @return
     */
    public String getSharedPreferences(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("ObvivexSharedPreferences", Context.MODE_PRIVATE);
        String valueString = sharedPreferences.getString(key, "");
        return valueString;
    }

    /**
     * 检查其他apk版本更新
     *
     * @throws SocketTimeoutException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public String checkUpdateOtherApk(Context mActivity) throws ParserConfigurationException, SAXException, SocketTimeoutException {
        String localVersion = getSharedPreferences(mActivity, att);
        InputStream localInputStream = null;
        BufferedReader localBufferedReader = null;
        try {
            StringBuffer localStringBuffer = new StringBuffer();

            localStringBuffer.append(HttpConnect.getConnection(dowloadUrl));
            localInputStream = new ByteArrayInputStream(localStringBuffer.toString().getBytes("UTF-8"));
            parseOtherApkVersionXML(localInputStream);
            DownLoadApkVersion localApkVersion = getOtherApkVersion();
            if (localApkVersion == null) {
                return null;
            }
            String newVersion = localApkVersion.apk_url;
            if (localVersion != null && !"0".equals(newVersion) && newVersion.equals(localVersion)) {
                return null;
            }
            if (newVersion == null || "".equals(newVersion)) {
                return null;
            }
            return newVersion;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (localBufferedReader != null) {
                    localBufferedReader.close();
                }
                if (localInputStream != null) {
                    localInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void parseOtherApkVersionXML(InputStream localInputStream) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Keep DOCTYPE and external entities out of the server response
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            factory.setExpandEntityReferences(false);
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(localInputStream);
        Element root = document.getDocumentElement();
        parseVerXML(root);
    }

    public void parseVerXML(Element root) {
        NodeList ApkNode = root.getElementsByTagName("Apk");
        if (ApkNode != null) {
            Node localNode = ApkNode.item(0);
            if (localNode != null && localNode.getNodeType() == Node.ELEMENT_NODE) {
                Element localElement = (Element) localNode;
                if (localElement != null) {
                    DownLoadApkVersion localApkVersion = new DownLoadApkVersion();
                    try {
                        localApkVersion.apk_type = localElement.getAttribute("apk_type");
                        localApkVersion.apk_url = localElement.getAttribute("apk_url");
                        localApkVersion.apk_version = localElement.getAttribute("version");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setOtherApkVersion(localApkVersion);
                }
            }
        }
    }

}
