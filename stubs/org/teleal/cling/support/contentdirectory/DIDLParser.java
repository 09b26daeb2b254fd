// Stand-in for org.teleal.cling.support.contentdirectory.DIDLParser (Cling UPnP library, not served by any
// registry): writes DIDL-Lite XML.
package org.teleal.cling.support.contentdirectory;

import org.teleal.cling.support.model.DIDLContent;
import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;

public class DIDLParser {

	public String generate(DIDLContent content) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append("<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\"")
				.append(" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
				.append(" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">");
		for (Container container : content.getContainers()) {
			append(sb, "container", container);
		}
		for (Item item : content.getItems()) {
			append(sb, "item", item);
		}
		sb.append("</DIDL-Lite>");
		return sb.toString();
	}

	private void append(StringBuilder sb, String element, DIDLObject object) {
		sb.append('<').append(element).append(" id=\"").append(escape(object.getId()))
				.append("\" parentID=\"").append(escape(object.getParentID())).append("\" restricted=\"1\">");
		sb.append("<dc:title>").append(escape(object.getTitle())).append("</dc:title>");
		if (object.getCreator() != null) {
			sb.append("<dc:creator>").append(escape(object.getCreator())).append("</dc:creator>");
		}
		sb.append("<upnp:class>").append(object.getUpnpClass()).append("</upnp:class>");
		for (Res res : object.getResources()) {
			sb.append("<res protocolInfo=\"").append(escape(String.valueOf(res.getProtocolInfo()))).append('"');
			if (res.getSize() != null) {
				sb.append(" size=\"").append(res.getSize()).append('"');
			}
			if (res.getDuration() != null) {
				sb.append(" duration=\"").append(escape(res.getDuration())).append('"');
			}
			sb.append('>').append(escape(res.getValue())).append("</res>");
		}
		sb.append("</").append(element).append('>');
	}

	private static String escape(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
