/*
 * Asks the ad service for the video player APK entry and decides whether to report it.
 * checkUpdateOtherApk issues a GET whose key and position travel in the URL and returns the body
 * or the exception's text. checkUpdateOtherApk4Response parses that body with
 * ParseXMLUtil.parseXML, takes the first Apk element through parseVerXML, and compares its apk_url
 * with the value stored under other_apk_version in the ObvivexSharedPreferences file. A Response
 * carrying the VideoPlayUrlAPK is returned only when apk_url is non-empty and differs from that
 * stored value; every other path returns null.
 */
package com.obvivex.yjrsdk.response;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.VideoPlayUrlAPK;
import com.obvivex.yjrsdk.http.ConnectService;
import com.obvivex.yjrsdk.utils.ParseXMLUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * @Description: 视频播放器APK升级
 */
public class GetCheckVideoPlayUrlAPKVersionInfo {
    VideoPlayUrlAPK versionInfo = null;	
    String localVersion;
    /**
    *
    * @Description: 获取版本信息
    */
    public static String checkUpdateOtherApk(){
        String result = "";
       String url = "http://client.vendor.example/IService/IService_getAdsInfo.do?key=YOUR_API_KEY&position=apk";
       
        try {
            result = ConnectService.get(url, null);
        } catch (Exception e) {
			
            // The exception's text is returned in place of a body, so the XML parse in
            // checkUpdateOtherApk4Response fails on it and that method returns null.
            result = e.toString();
			
        }
        
        Log.d("echo", "res"+result);
        return result;
    }
    /**
    *
    * @Description: 获取版本信息
    */
    public static Response checkUpdateOtherApk4Response(Context context){
    	Response response = new Response();
    	InputStream inStream = null;
    	String commentssterStr = "";
    	String data = checkUpdateOtherApk();
    	StringBuffer commentsterxml = new StringBuffer();
    	commentsterxml.append(data);
    	commentssterStr = commentsterxml.toString();
    	try {
    		inStream = new ByteArrayInputStream(commentssterStr.getBytes("UTF-8"));
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    	// For a null context or an absent key, getSharedPreferences returns "" rather than null.
    	// An empty stored value can therefore only match an empty apk_url.
    	String localVersion = GetCheckVideoPlayUrlAPKVersionInfo.getSharedPreferences(context,"other_apk_version");
    	try {
    		VideoPlayUrlAPK versionInfo = parseVerXML(ParseXMLUtil.parseXML(inStream)); 
    		if (versionInfo == null) {
    			response = null;
    			return response;
    		}else{
        		String apk_url = versionInfo.getApk_url();
    			// Worked example: if the stored value is u1 and apk_url is also u1, the method
    			// returns null. If apk_url is "0", the comparison is skipped, and because "0" is
    			// non-empty the entry is reported.
    			if (localVersion != null && !"0".equals(apk_url)) {
					if (apk_url.equals(localVersion)) {
						response = null;
		    			return response;
					}
				}
    			// An empty apk_url, which is what getAttribute yields when the attribute is
    			// missing, gives null.
    			if (apk_url !=null && !"".equals(apk_url)) {
					response.data = versionInfo;
	    			return response;
				}else{
					response = null;
	    			return response;
				}
    		}
    	} catch (ParserConfigurationException e) {
    		e.printStackTrace();
    	} catch (SAXException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	// This line is reached only when parsing throws. Those exceptions are printed, and the
    	// method returns null like the other no-update paths.
    	return null;
    }
    
    
    
    
    
    
  //保存数据
    public void setSharedPreferences(Context context,String tags,String values){
    	// Writes values under tags in the private ObvivexSharedPreferences file and does nothing
    	// for a null context. commit writes synchronously before returning.
    	if (context != null) {
    		SharedPreferences sp = context.getSharedPreferences("ObvivexSharedPreferences", Context.MODE_PRIVATE);
        	String data = sp.getString(tags, "");
        	SharedPreferences.Editor editor = sp.edit();  
        	editor.putString(tags, values);  
        	editor.commit();       	
		}
    }
    //获取保存的数据
    public static String getSharedPreferences(Context context,String tags){
    	String result = "";
    		if (context == null) {
				return result;
			}
    		// Reads the same file and mode that setSharedPreferences writes, so a value stored
    		// there under a tag is read back here.
    		SharedPreferences sp = context.getSharedPreferences("ObvivexSharedPreferences", Context.MODE_PRIVATE);
    		result = sp.getString(tags, "");
    		return result;
    }
    /**
     * Searches the descendants of the given element for Apk elements and uses only the first.
     * apk_type and apk_url come from its attributes, with absent attributes read as "".
     */
    public static VideoPlayUrlAPK parseVerXML(Element node) {
        VideoPlayUrlAPK versionInfo = null;
        NodeList elements = node.getElementsByTagName("Apk");
        if(elements != null){
            Node firstChild = elements.item(0);
            if(firstChild != null && firstChild.getNodeType() == Node.ELEMENT_NODE){
                Element respElement = (Element)firstChild;
                if(respElement != null){
                    versionInfo = new VideoPlayUrlAPK();
                    try {
                        versionInfo.setApk_type(respElement.getAttribute("apk_type"));
                        versionInfo.setApk_url(respElement.getAttribute("apk_url"));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return versionInfo;
    }

    
    
}
