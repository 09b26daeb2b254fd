/*
 * Fetches version-upgrade information from the update service and turns it into a Response
 * carrying a VersionInfo. getCheckUpdate sends version, device and oem as JSON parameters through
 * ConnectService.get and returns the raw body, or the exception's text if the request throws.
 * getCheckUpdate4Response encodes that text as UTF-8 bytes and hands the stream to
 * parseVersionXML, which builds a DOM document; parseVerXML then copies the attributes of the
 * first upgrade element into a VersionInfo. If there is no VersionInfo, because parsing failed or
 * no upgrade element exists, the caller receives null instead of a Response.
 */
package com.obvivex.yjrsdk.response;

import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.VersionInfo;
import com.obvivex.yjrsdk.http.ConnectService;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * @Description: 获取版本升级信息
 */
public class GetCheckUpdateInfo {

    /**
     *
     * @Description: 获取版本信息
     * @param version 版本编号
     * @param device 设备码
     * @param oem OEM码参数
     */
    public static String getCheckUpdate(String version, String device,
                                        String oem) {
        String result = "";
        String url = "http://client.vendor.example/IService/IService_update.do";
        JSONObject params = new JSONObject();
        try {
            params.put("version", version);
            params.put("device", device);
            params.put("oem", oem);
        } catch (JSONException e1) {

            // A failed put is only printed, and the request still goes out with whatever keys were
            // added before it.
            e1.printStackTrace();
        }

        try {
            result = ConnectService.get(url, params);
        } catch (Exception e) {

            // On a request exception the exception's text is returned as if it were the body.
            // getCheckUpdate4Response then tries to parse it as XML, that parse fails, and the
            // caller gets null.
            result = e.toString();
        }

        return result;
    }

    /**
     *
     * @Description: 获取升级的Response
     * @param version 版本编号
     * @param device 设备码
     * @param oem OEM码参数
     */
    public static Response getCheckUpdate4Response(String version, String device,
                                                   String oem) {
        Response response = new Response();
        InputStream inStream = null;
        String commentssterStr = "";
        String data = getCheckUpdate(version, device, oem);
        StringBuffer commentsterxml = new StringBuffer();
        commentsterxml.append(data);
        // The StringBuffer round trip leaves the text unchanged, so commentssterStr equals data.
        commentssterStr = commentsterxml.toString();
        try {
            // The body is turned back into UTF-8 bytes because the DOM parser reads from a byte
            // stream, not a String.
            inStream = new ByteArrayInputStream(commentssterStr.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        VersionInfo versionInfo= null;
        try {
            // Parser and IO exceptions are only printed. They leave versionInfo null, which the
            // check below turns into a null return.
            versionInfo = parseVersionXML(inStream);
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Callers must check for null: a failed parse and a missing upgrade element both end here
        // with null, never with a Response whose data is empty.
        if (versionInfo == null) {
            response = null;
        }else{
            response.data = versionInfo;
        }
        return response;
    }

    public static VersionInfo parseVersionXML(InputStream inStream) throws ParserConfigurationException, SAXException, IOException{
        //创建一个解析xml的工厂对象  
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();  
        //禁止DOCTYPE声明，不解析外部实体；不支持该特性时至少不展开实体引用
        try {
            // The disallow-doctype-decl feature makes any DOCTYPE declaration a parse error. If
            // the factory does not support this feature, it is told not to expand entity
            // references instead.
            dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            dbFactory.setExpandEntityReferences(false);
        }
        //解析xml，得到document对象
        DocumentBuilder db = dbFactory.newDocumentBuilder();  
        // Malformed input, such as exception text returned by getCheckUpdate, makes parse throw
        // SAXException, which propagates to getCheckUpdate4Response.
        Document document = db.parse(inStream);  
        //获取根节点
        Element ele = document.getDocumentElement(); 
        VersionInfo resp = parseVerXML(ele,document);
        return resp;
    }



    /**
     * The node argument is not read. The search covers the whole document, and only the first
     * upgrade element in document order is used.
     */
    public static VersionInfo parseVerXML(Element node, Document document) {
        VersionInfo versionInfo = null;
        NodeList elements = document.getElementsByTagName("upgrade");
        if(elements != null){
            Node firstChild = elements.item(0);
            // getElementsByTagName returns only elements, so item(0) is null exactly when no
            // upgrade element exists. In that case versionInfo stays null.
            if(firstChild != null && firstChild.getNodeType() == Node.ELEMENT_NODE){
                Element respElement = (Element)firstChild;
                if(respElement != null){
                    versionInfo = new VersionInfo();
                    try {
                        // DOM getAttribute returns an empty string for an absent attribute, so
                        // each field the server omits becomes "" rather than null.
                        versionInfo.setChanges(respElement.getAttribute("changes"));
                        versionInfo.setNewversion(respElement.getAttribute("newversion"));
                        versionInfo.setType(respElement.getAttribute("type"));
                        versionInfo.setUrl(respElement.getAttribute("url"));
                        versionInfo.setUrl2(respElement.getAttribute("url2"));
                        versionInfo.setContents(respElement.getAttribute("contents"));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return versionInfo;
    }
 

}
