package com.obvivex.video.async.lib;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obvivex.video.entities.lib.BaseInfo;
import com.obvivex.video.entities.lib.CommentPageInfo;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.entities.lib.VideoDetailResourcePageInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.parse.lib.JsonParseGetAppURLParam;
import com.obvivex.video.parse.lib.JsonParseGetVideoDetailResource;
import com.obvivex.video.util.lib.HttpConnect;
import com.obvivex.video.util.lib.URLGenerator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** The video library's tasks against the back-end stand-in, after the app-init URL list is parsed into the preferences. */
@RunWith(RobolectricTestRunner.class)
public class VideoBackendTest {

	Context context;

	@Before
	public void startBackendAndInit() throws Exception {
		BackendServer.start(80);
		context = RuntimeEnvironment.getApplication();
		JsonParseGetAppURLParam.parseData(context, HttpConnect.getConnection(URLGenerator.getInstance(context).getAppUrlParamURL()));
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	@Test
	public void aPostedCommentAppearsInTheNextList() {
		final BaseInfo[] added = new BaseInfo[2];
		AsyncAddComment add = new AsyncAddComment(context, "T2002", "tv", "西海固的故事真好看", "", new Inter.OnAddCommentInter() {
			@Override
			public void back(BaseInfo info) {
				added[0] = info;
			}
		});
		add.onPostExecute(add.doInBackground());
		assertEquals("SCC_002", added[0].code);
		AsyncAddComment empty = new AsyncAddComment(context, "T2002", "tv", "", "", new Inter.OnAddCommentInter() {
			@Override
			public void back(BaseInfo info) {
				added[1] = info;
			}
		});
		empty.onPostExecute(empty.doInBackground());
		assertEquals("ERR_001", added[1].code);

		final CommentPageInfo[] page = new CommentPageInfo[1];
		AsyncGetComment get = new AsyncGetComment(context, "1", "10", "1", "T2002", "tv", new Inter.OnCommentInter() {
			@Override
			public void back(CommentPageInfo info) {
				page[0] = info;
			}
		});
		get.onPostExecute(get.doInBackground());
		assertEquals(1, page[0].commentList.size());
		assertEquals("西海固的故事真好看", page[0].commentList.get(0).content);
	}

	@Test
	public void videoDetailCarriesItsSources() throws Exception {
		final VideoDetailInfo[] detail = new VideoDetailInfo[1];
		AsyncGetVideoDetail task = new AsyncGetVideoDetail(context, "tv", "T2002", new Inter.OnVideoDetailInter() {
			@Override
			public void back(VideoDetailInfo info) {
				detail[0] = info;
			}
		});
		task.onPostExecute(task.doInBackground());
		assertEquals("山海情", detail[0].title);
		VideoDetailResourcePageInfo sources = JsonParseGetVideoDetailResource.parseDataResource(detail[0].details);
		assertEquals(2, sources.videoDetailResourceInfo.size());
		assertEquals("sina", sources.videoDetailResourceInfo.get(0).key_en);
	}
}
