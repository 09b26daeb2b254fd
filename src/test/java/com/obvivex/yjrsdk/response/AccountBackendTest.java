package com.obvivex.yjrsdk.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.TodayScoreWork;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.entity.UserOfThird;
import com.obvivex.yjrsdk.entity.UserOrderInfo;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Account, score and shop calls of the SDK against the back-end stand-in (seeded user 13800138000 / abc123, 300 of 800 points). */
@RunWith(RobolectricTestRunner.class)
public class AccountBackendTest {

	static final String SEEDED = "5f0c1a2e-7d3b-4c1a-9e21-000000000001";

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
	}

	@Test
	public void registerByPhoneWithTheSentCodeThenLogin() {
		String mob = "13712345678";
		assertEquals("200", GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.getPhoneNumberUrl(mob)).getResponseCode());
		String code = BackendServer.sentCode(mob);
		String wrong = code.equals("000000") ? "111111" : "000000";
		// 206: 验证码错误
		assertEquals("206", GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.getPhoneUrl(mob, "pass123", wrong)).getResponseCode());
		assertEquals("200", GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.getPhoneUrl(mob, "pass123", code)).getResponseCode());
		// 203: 该手机号已注册
		assertEquals("203", GetRegisterResponseInfo.getResponse(GetRegisterResponseInfo.getPhoneNumberUrl(mob)).getResponseCode());

		Response login = GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl(mob, "pass123"));
		assertEquals("200", login.getResponseCode());
		User user = (User) login.data;
		assertEquals(mob, user.getUserName());
		// the register task's score
		assertEquals(100, user.getUp());
		// 202: 用户名或密码错误
		assertEquals("202", GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl(mob, "pass124")).getResponseCode());
	}

	@Test
	public void findPasswordNeedsTheCodeBeforeANewPasswordIsSet() {
		String mob = "13800138000";
		assertEquals("205", FindPassword.getResponse(FindPassword.setPasswordByPhone(mob, "newpass1", "newpass1")).getResponseCode());
		assertEquals("200", FindPassword.getResponse(FindPassword.getVirifyByPhone(mob)).getResponseCode());
		assertEquals("200", FindPassword.getResponse(FindPassword.findPasswordByPhone(mob, BackendServer.sentCode(mob))).getResponseCode());
		assertEquals("200", FindPassword.getResponse(FindPassword.setPasswordByPhone(mob, "newpass1", "newpass1")).getResponseCode());
		assertEquals("202", GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl(mob, "abc123")).getResponseCode());
		assertEquals("200", GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl(mob, "newpass1")).getResponseCode());
	}

	@Test
	public void signInOnceADayEarnsTheTaskScore() {
		Response first = UpdateScoreInfo.qiandao4Response(SEEDED);
		assertEquals("200", first.getResponseCode());
		assertEquals(302, ((ScoreStore) first.data).getRemainScore());
		assertEquals("已经签到过了", UpdateScoreInfo.qiandao4Response(SEEDED).getResponseCode());
		assertEquals("1", UpdateScoreInfo.isQianDao4Response(SEEDED).getResponseCode());

		ArrayList<TodayScoreWork> tasks = (ArrayList<TodayScoreWork>) GetScoreTodayWorkList.getScoreTodayWorkList4Response(SEEDED).dataList;
		for (TodayScoreWork t : tasks) {
			if (t.getType() == 11) {
				assertEquals(1, t.getIsFinished());
			}
		}
	}

	@Test
	public void exchangeTakesScoreAndNeedsEnough() {
		assertEquals(4, GetGoodsInfo.getGoodsList4Response().dataList.size());
		ReceiveInfo address = new ReceiveInfo();
		address.setUesrUuid(SEEDED);
		address.setConsignee("张三");
		address.setDeliveryAddress("北京市海淀区");
		address.setContact("13800138000");
		// https://service.example
		Response added = AddUserReceiveInfo.addUserReceiveInfo4Response(address);
		String receiveUuid = ((ReceiveInfo) added.data).getReceiveUuid();

		UserOrderInfo order = new UserOrderInfo();
		order.setUesrUuid(SEEDED);
		order.setProductUuid("p-1002");
		order.setProductCount("2");
		order.setReceiveUuid(receiveUuid);
		assertNotNull(AddUserReceiveInfo.commitOrder4Response(order));
		assertEquals(100, ((ScoreStore) GetScoreInfo.getScore4Response(SEEDED).data).getRemainScore());
		java.util.List<?> orders = AddUserReceiveInfo.getUserOrderInfo4Response(SEEDED).dataList;
		assertEquals("200", ((UserOrderInfo) orders.get(0)).getTotalScore());

		// 1500 points for the remote: not enough left, so no order
		order.setProductUuid("p-1003");
		order.setProductCount("1");
		assertNull(AddUserReceiveInfo.commitOrder4Response(order));
	}

	@Test
	public void thirdPartyNicknameWithAnAmpersandArrivesWhole() {
		UserOfThird third = new UserOfThird();
		third.setOpenid("wb-2001");
		third.setNickname("Tom & Jerry");
		third.setOpenName("weibo_sina");
		Response login = UserLoginThird.userLoginThird4Response(third);
		assertEquals("200", login.getResponseCode());
		assertEquals("Tom & Jerry", ((User) login.data).getNickName());
	}
}
