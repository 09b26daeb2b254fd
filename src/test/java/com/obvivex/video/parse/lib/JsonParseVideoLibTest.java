package com.obvivex.video.parse.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo;
import com.obvivex.video.entities.lib.VideoBasePageInfo;
import com.obvivex.video.entities.lib.VideoPlayUrl;

@RunWith(RobolectricTestRunner.class)
public class JsonParseVideoLibTest {

	@Test
	public void videoListMapsPagingAndItemsAndFallsBackToName() throws Exception {
		String answer = "{\"obvivex\":{\"totalPage\":3,\"currentPage\":\"1\",\"list\":["
				+ "{\"videoId\":\"11\",\"title\":\"Film A\",\"score\":8.5,\"classId\":\"M\"},"
				+ "{\"videoId\":\"12\",\"title\":\"  \",\"name\":\"Film B\",\"unknown\":{\"x\":1}}]}}";
		VideoBasePageInfo page = JsonParseVideoInfo.parseData(answer);
		assertEquals("3", page.totalPage);
		assertEquals(2, page.videoBaseInfo.size());
		assertEquals("Film A", page.videoBaseInfo.get(0).title);
		assertEquals("8.5", page.videoBaseInfo.get(0).score);
		assertEquals("Film B", page.videoBaseInfo.get(1).title);
	}

	@Test
	public void playUrlsKeepTheirLinksArray() throws Exception {
		String answer = "{\"obvivex\":{\"list\":[{\"high\":\"超清\",\"link\":\"\",\"links\":[\"http://a/1.mp4\",\"http://a/2.mp4\"]},"
				+ "{\"high\":\"\",\"link\":\"http://b/1.m3u8\",\"header\":null}]}}";
		VideoPlayUrl url = JsonParsePlayerUrl.parseDataPlay(answer);
		assertEquals(2, url.videoResourceInfos.size());
		VideoPlayUrl.VideoPlayResourceInfo first = url.videoResourceInfos.get(0);
		assertEquals("超清", first.high);
		assertEquals(2, first.links.size());
		assertEquals("http://a/2.mp4", first.links.get(1));
		assertEquals("http://b/1.m3u8", url.videoResourceInfos.get(1).link);
		assertNull(url.videoResourceInfos.get(1).header);
	}

	@Test
	public void channelClassesNestChannelsSourcesAndEpgs() throws Exception {
		String answer = "{\"obvivex\":{\"systemTime\":\"2014-05-01 20:00\",\"list\":[{\"type\":\"1\",\"zh_name\":\"央视\",\"channels\":["
				+ "{\"channelId\":\"cctv1\",\"zh_name\":\"CCTV-1\",\"m3u8\":[\"http://live/1.m3u8\"],"
				+ "\"m3u8Json\":[\"{\\\"u\\\":1}\"],\"epgs\":[{\"title\":\"新闻联播\",\"startTime\":\"19:00\"}]}]}]}}";
		ChannelClassifyEpgInfo info = JsonParseChannelClassifyEpg.parseData(answer);
		assertEquals("2014-05-01 20:00", info.systemTime);
		ChannelClassifyEpgInfo.ParentChannel parent = info.parentChannelList.get(0);
		assertEquals("央视", parent.zh_name);
		ChannelClassifyEpgInfo.ChildChannel child = parent.childChannelList.get(0);
		assertEquals("CCTV-1", child.zh_name);
		// m3u8Json sources come first, then the plain m3u8 ones
		assertEquals(2, child.m3u8List.size());
		assertEquals("{\"u\":1}", child.m3u8List.get(0).getM3u8Json());
		assertEquals("http://live/1.m3u8", child.m3u8List.get(1).getM3u8Uri());
		assertEquals("新闻联播", child.epgsList.get(0).title);
	}

	@Test
	public void statusIsReadFromResponseStatusOrTheTopObject() throws Exception {
		BaseInfo nested = JsonParseAddComment.parseData("{\"responseStatus\":{\"code\":\"SCC_002\",\"msg\":\"ok\"}}");
		assertEquals("SCC_002", nested.code);
		BaseInfo top = JsonParseAddBehavioral.parseData("{\"code\":\"ERR_001\",\"msg\":\"token\"}");
		assertEquals("ERR_001", top.code);
		assertNull(JsonParseBaseInfo.parseData("not json"));
	}
}
