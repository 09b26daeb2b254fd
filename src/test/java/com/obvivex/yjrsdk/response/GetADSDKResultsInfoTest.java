package com.obvivex.yjrsdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvivex.yjrsdk.entity.ADSDKResults;
import com.obvivex.yjrsdk.entity.MetaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetADSDKResultsInfoTest {

	@Test
	public void matchedAnswerCarriesTheChannelIdUnmatchedOnlyItsCode() {
		ADSDKResults matched = GetADSDKResultsInfo.getADSDKResultsInfo4Response(
				"{\"status\":{\"code\":0,\"msg\":\"ok\"},\"metaInfoList\":[{\"channel_id\":\"T00860731001\",\"channel_name\":\"湖南卫视\"}]}");
		assertEquals(0, matched.getStatus().getCode());
		assertEquals("T00860731001", ((MetaInfo) matched.getMetaInfoList().get(0)).getChannel_id());

		ADSDKResults unmatched = GetADSDKResultsInfo.getADSDKResultsInfo4Response("{\"status\":{\"code\":1002,\"msg\":\"未识别\"}}");
		assertEquals(1002, unmatched.getStatus().getCode());
		assertNull(unmatched.getMetaInfoList());

		// no answer (network error) and a broken answer both give null, which the screen treats as not recognised
		assertNull(GetADSDKResultsInfo.getADSDKResultsInfo4Response(null));
		assertNull(GetADSDKResultsInfo.getADSDKResultsInfo4Response("<html>502</html>"));
	}
}
