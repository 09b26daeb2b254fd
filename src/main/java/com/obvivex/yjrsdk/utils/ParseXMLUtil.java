package com.obvivex.yjrsdk.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * 解析xml，返回根节点
 */
public class ParseXMLUtil {

	public static Element parseXML(InputStream inStream) throws ParserConfigurationException, SAXException, IOException {
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		//禁止DOCTYPE声明，不解析外部实体；不支持该特性时至少不展开实体引用
		try {
			dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			dbFactory.setExpandEntityReferences(false);
		}
		DocumentBuilder db = dbFactory.newDocumentBuilder();
		Document document = db.parse(inStream);
		return document.getDocumentElement();
	}
}
