package com.obvivex.video.db;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBSearchHistoryManagerTest {

	@Test
	public void wordsStayUniqueNewestFirstAndTheListIsCapped() {
		DBSearchHistoryManager manager = DBSearchHistoryManager.getIntance(RuntimeEnvironment.getApplication());
		manager.clearAllData();
		manager.addHistory("news", 1L);
		manager.addHistory("sports", 2L);
		manager.addHistory("news", 3L);
		ArrayList<String> words = manager.queryALLData();
		assertEquals(2, words.size());
		assertEquals("news", words.get(0));
		assertEquals("sports", words.get(1));

		for (int i = 0; i < 60; i++) {
			manager.addHistory("w" + i, i);
		}
		words = manager.queryALLData();
		assertEquals("w59", words.get(0));
		// at 50 rows or more each add drops the five oldest
		assertEquals(true, words.size() <= 50);
		assertEquals(false, words.contains("sports"));
	}
}
