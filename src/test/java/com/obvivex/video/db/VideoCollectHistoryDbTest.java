package com.obvivex.video.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;

@RunWith(RobolectricTestRunner.class)
public class VideoCollectHistoryDbTest {

	@Test
	public void collectKeepsOneRowPerVideoNewestFirstAndDeletesByIdList() {
		DBCollectManager manager = DBCollectManager.getIntance(RuntimeEnvironment.getApplication());
		manager.clearAllData();
		manager.InsertCollectData("1", "M", "Old title", "actor", "director", "http://img/1.jpg");
		manager.InsertCollectData("2", "T", "Series", "a2", "d2", "http://img/2.jpg");
		manager.InsertCollectData("1", "M", "New title", "actor", "director", "http://img/1.jpg");
		ArrayList<VideoDetailInfo> all = manager.queryALLData();
		assertEquals(2, all.size());
		assertEquals("1", all.get(0).id);
		assertEquals("New title", all.get(0).title);
		assertEquals("http://img/1.jpg", all.get(0).bpic);

		manager.delectBySelectId("1,2");
		assertEquals(0, manager.queryALLData().size());
	}

	@Test
	public void historyStoresBreakpointAndJoinsEpisodeTitleAndId() {
		DBHistoryManager manager = DBHistoryManager.getIntance(RuntimeEnvironment.getApplication());
		manager.clearAllData();
		manager.InsertHistroyData("7", "T", "Series", "youku", "Episode 3", "12", "0");
		manager.InsertHistroyData("8", "M", "Film", "sohu", "Film", "1", "0");
		manager.InsertHistroyData("9", "M", "Film 2", "sohu", "Film 2", "1", "0");
		manager.setUpdataDuring("7", 65000L);

		VideoBaseInfo seven = manager.queryHistoryByKey("7");
		assertEquals("Episode 3-12", seven.subTitle);
		assertEquals("65000", seven.breakPoint);
		assertEquals("youku", seven.source);

		ArrayList<VideoBaseInfo> two = manager.queryTwoData();
		assertEquals(2, two.size());
		assertEquals("9", two.get(0).videoId);
		assertEquals("8", two.get(1).videoId);
		// an unknown key gives an empty record, not null
		assertEquals(null, manager.queryHistoryByKey("404").videoId);
	}
}
