package com.obvivex.yjrsdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvivex.ad.dst.utills.MyChannelIDUtil;
import com.obvivex.adsdk2.ADRecognizer;
import com.obvivex.adsdk2.iter.IADRecognitionListener;
import com.obvivex.yjrsdk.entity.ADResults;
import com.obvivex.yjrsdk.entity.ADSDKResults;
import com.obvivex.yjrsdk.entity.EPG;
import com.obvivex.yjrsdk.entity.MetaInfo;
import com.obvivex.yjrsdk.entity.Obvivex;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.SearchChannelResults;
import com.obvivex.yjrsdk.entity.VersionInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/** EPG, search, update check and recognising a channel by its sound, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TvBackendTest {

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void epgOfAChannelChangesByDay() {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
		Response r = GetEPGInfo.getEPG4Response("CCTV1", today);
		// 28: the CCTV sign the screens compare
		assertEquals("28", ((Obvivex) r.data).getChannelType());
		ArrayList<EPG> day1 = (ArrayList<EPG>) r.dataList;
		assertEquals(7, day1.size());
		assertEquals("00:00", day1.get(0).getStartTime());
		ArrayList<EPG> day2 = (ArrayList<EPG>) GetEPGInfo.getEPG4Response("CCTV1", tomorrow).dataList;
		assertEquals("00:00", day2.get(0).getStartTime());
		assertEquals(day1.get(1).getTitle(), day2.get(0).getTitle());
		assertNull(GetEPGInfo.getEPG4Response("nosuchchannel", today).data);
	}

	@Test
	public void channelSearchFindsTheChannelsShowingTheProgramme() {
		ArrayList<SearchChannelResults> found = (ArrayList<SearchChannelResults>) GetSearchChannleResults
				.getSearchChannleResultsList4Response(1, 200, "山海情").dataList;
		assertEquals(3, found.size());
		assertEquals("山海情", found.get(0).getEpgList().get(0).getPlayTitle());
		assertEquals(0, GetSearchChannleResults.getSearchChannleResultsList4Response(1, 200, "没有这个节目").dataList.size());
	}

	@Test
	public void updateIsOfferedOnlyToOlderVersions() {
		VersionInfo info = (VersionInfo) GetCheckUpdateInfo.getCheckUpdate4Response("1.0.3", "phone", "SampleOem").data;
		assertEquals("2.1.0", info.getNewversion());
		assertEquals("0", ((VersionInfo) GetCheckUpdateInfo.getCheckUpdate4Response("2.1.0", "phone", "SampleOem").data).getType());
	}

	@Test
	public void aChannelIsRecognisedByItsSoundThenItsAdsAreFetched() throws Exception {
		// Hunan TV's tone in the seed is 1500 Hz
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int sample;

			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				for (int i = offset; i + 1 < offset + size; i += 2) {
					short v = (short) (8000 * Math.sin(2 * Math.PI * 1500 * sample++ / 8000.0));
					data[i] = (byte) v;
					data[i + 1] = (byte) (v >> 8);
				}
				return size;
			}
		});
		final String[] result = new String[1];
		new ADRecognizer(RuntimeEnvironment.getApplication(), new IADRecognitionListener() {
			@Override
			public void onRecognizeResults(String r) {
				result[0] = r;
			}
		}).start();
		for (int i = 0; i < 200 && result[0] == null; i++) {
			Thread.sleep(50);
			ShadowLooper.shadowMainLooper().idle();
		}
		ADSDKResults recognized = GetADSDKResultsInfo.getADSDKResultsInfo4Response(result[0]);
		assertEquals(0, recognized.getStatus().getCode());
		String channelId = MyChannelIDUtil.getChannelId(((MetaInfo) recognized.getMetaInfoList().get(0)).getChannel_id());
		assertEquals("hunan", channelId);

		ADResults ads = (ADResults) GetADResultsInfo.getADInfoList4Response(channelId).data;
		assertEquals("湖南卫视", ads.getTvName());
		// a programme (status 2) or an ad break (status 1) with the ads on air
		assertTrue(ads.getPrograme() != null ? ads.getAdDemoList().size() == 1 : ads.getPushADList().size() == 1);
	}
}
