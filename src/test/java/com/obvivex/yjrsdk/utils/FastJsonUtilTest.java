package com.obvivex.yjrsdk.utils;

import static org.junit.Assert.assertEquals;

import com.obvivex.yjrsdk.entity.Rankings;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastJsonUtilTest {

	@Test
	public void loginAnswerFillsTheUserTheScreensShow() {
		String answer = "{\"result\":\"200\",\"user\":{\"uuid\":\"u-1\",\"userName\":\"13800138000\",\"nickName\":\"小明\","
				+ "\"avatarImgLink\":\"http://ad.tvportal.example/a.png\",\"sex\":\"1\",\"score\":300,\"up\":800,\"unknownKey\":\"x\"}}";
		Response response = GetRegisterResponseInfo.login4Response(answer);
		User user = (User) response.data;
		assertEquals("200", response.getResponseCode());
		assertEquals("u-1", user.getUuid());
		assertEquals("13800138000", user.getUserName());
		assertEquals("小明", user.getNickName());
		assertEquals(300, user.getScore());
		assertEquals(800, user.getUp());
	}

	@Test
	public void listsComeBackAsArrayListsTheParsersCast() {
		ArrayList<Rankings> list = (ArrayList<Rankings>) FastJsonUtil.getPersons(
				"[{\"name\":\"a\",\"score\":90},{\"name\":\"b\",\"score\":\"80\"}]", Rankings.class);
		assertEquals(2, list.size());
		assertEquals("b", list.get(1).getName());
		assertEquals(80, list.get(1).getScore());
	}
}
