package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.GoodsADImageAdapter;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.entity.UserOrderInfo;
import com.obvivex.yjrsdk.response.AddUserReceiveInfo;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;
import com.obvivex.yjrsdk.response.GetScoreInfo;
import com.syvorix.upnpserver.DlnaUpnpService;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * 积分商城：从首页侧边菜单进商城、商品详情、积分兑换下单、收货地址、我的订单、我的优惠券（后台为stubs/backend）。
 * 种子用户 13800138000/abc123 有300积分；马克杯200积分，会员月卡100积分（兑换后发优惠券），遥控器1500积分。
 */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

	private ServiceController<DlnaUpnpService> dlna;
	private HomeActivity home;

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
	}

	@After
	public void stopAll() {
		if (dlna != null) {
			dlna.destroy();
		}
		BackendServer.stop();
	}

	/** 按应用登录成功后的做法保存用户，再打开首页（绑定DLNA服务同AppStartTest） */
	private void loginAndStartHome(String user, String password) {
		User u = (User) GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl(user, password)).data;
		MyUserData.setSharedPreferencesUserData(RuntimeEnvironment.getApplication(), u);
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		Application app = RuntimeEnvironment.getApplication();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		home = controller.start().postCreate(null).resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 打开侧边菜单，点其中一项，返回它启动的界面 */
	private Intent clickSideMenu(int id) {
		HomeActivity.mResideMenu.openMenu();
		home.getWindow().getDecorView().findViewById(id).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** 后台任务在线程里访问stand-in，结果回到主线程 */
	private static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String lastToast() {
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	private MyShopActivity openShop() throws Exception {
		final MyShopActivity shop = open(MyShopActivity.class, clickSideMenu(R.id.llMyShop));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((GridView) shop.findViewById(R.id.grid)).getAdapter() != null && shop.images_ga.getAdapter() != null;
			}
		});
		return shop;
	}

	/** 商城里点第position个商品，打开详情并等数据到达 */
	private MyShopGoodsDetailActivity openDetail(MyShopActivity shop, int position) throws Exception {
		GridView grid = (GridView) shop.findViewById(R.id.grid);
		shadowOf(grid).populateItems();
		grid.performItemClick(grid.getChildAt(position), position, position);
		final MyShopGoodsDetailActivity detail = open(MyShopGoodsDetailActivity.class, shadowOf(shop).getNextStartedActivity());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return detail.findViewById(R.id.loading).getVisibility() == View.GONE;
			}
		});
		return detail;
	}

	@Test
	public void shopFromTheSideMenuListsTheGoodsAndTheAds() throws Exception {
		loginAndStartHome("13800138000", "abc123");
		MyShopActivity shop = openShop();
		ListAdapter goods = ((GridView) shop.findViewById(R.id.grid)).getAdapter();
		assertEquals(4, goods.getCount());
		View first = goods.getView(0, null, null);
		assertEquals("电视通定制马克杯", ((TextView) first.findViewById(R.id.tvGoodsName)).getText().toString());
		assertEquals("200积分", ((TextView) first.findViewById(R.id.tvScore)).getText().toString());
		// 两条商城广告，各一个指示点
		assertEquals(2, GoodsADImageAdapter.goodsList.size());
		assertEquals("http://ad.example/adsync/image/shop_banner1.png", GoodsADImageAdapter.goodsList.get(0).getAdvertPictureUrl());
		LinearLayout dots = (LinearLayout) shop.findViewById(R.id.gallery_point_linear);
		assertEquals(2, dots.getChildCount());
		// 标着的点是正显示的第一张，画廊在旁边备好下一张时也不变
		Gallery gallery = (Gallery) shop.findViewById(R.id.image_wall_gallery);
		shadowOf(Looper.getMainLooper()).idle();
		gallery.getAdapter().getView(gallery.getSelectedItemPosition() + 1, null, gallery);
		assertEquals(R.drawable.feature_point_cur, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.feature_point, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		// 翻到第二张，点跟着走
		gallery.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.feature_point_cur, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
	}

	@Test
	public void goodsDetailShowsItsPrice() throws Exception {
		loginAndStartHome("13800138000", "abc123");
		MyShopGoodsDetailActivity detail = openDetail(openShop(), 2);
		assertEquals("蓝牙遥控器", text(detail, R.id.tvGoodsTitle));
		assertEquals("1500", text(detail, R.id.tvScore));
		assertEquals("5", text(detail, R.id.tvRemainNum));
		assertEquals("2027-03-31", text(detail, R.id.tvDeadLine));
	}

	static final String SEEDED = "5f0c1a2e-7d3b-4c1a-9e21-000000000001";

	private static String addAddress(String where) {
		ReceiveInfo address = new ReceiveInfo();
		address.setUesrUuid(SEEDED);
		address.setConsignee("张三");
		address.setDeliveryAddress(where);
		address.setContact("13800138000");
		return ((ReceiveInfo) AddUserReceiveInfo.addUserReceiveInfo4Response(address).data).getReceiveUuid();
	}

	private static int remainScore() {
		return ((ScoreStore) GetScoreInfo.getScore4Response(SEEDED).data).getRemainScore();
	}

	/** 详情页点“兑换”，等它查完收货地址后打开的下一个界面 */
	private static Intent exchangeFromDetail(final MyShopGoodsDetailActivity detail) throws Exception {
		detail.findViewById(R.id.ivExchange).performClick();
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (next[0] == null) {
					next[0] = shadowOf(detail).getNextStartedActivity();
				}
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** 确认页点“支付”，等结果显示 */
	private static void pay(final MyShopOderConfrimActivity confirm) throws Exception {
		confirm.findViewById(R.id.my_shop_oder_confrim_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return confirm.findViewById(R.id.my_shop_oder_confrim_liner_down).getVisibility() == View.GONE;
			}
		});
	}

	@Test
	public void exchangeWithEnoughScorePlacesTheOrderTakesTheScoreAndListsItInMyOrders() throws Exception {
		loginAndStartHome("13800138000", "abc123");
		// 还没有收货地址：兑换先到填写地址页
		final MyShopExchangeActivity exchange = open(MyShopExchangeActivity.class, exchangeFromDetail(openDetail(openShop(), 0)));
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_pepole_edit)).setText("张三");
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_phone_edit)).setText("13800138000");
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_adds_edit)).setText("北京市海淀区中关村大街27号");
		exchange.findViewById(R.id.my_shop_top_exchange_btn).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return exchange.isFinishing();
			}
		});
		MyShopOderConfrimActivity confirm = open(MyShopOderConfrimActivity.class, shadowOf(exchange).getNextStartedActivity());
		assertEquals("北京市海淀区中关村大街27号", text(confirm, R.id.my_shop_oder_confrim_adds_title));
		assertEquals("200", text(confirm, R.id.my_shop_oder_confrim_icon_edit));
		pay(confirm);
		assertEquals("兑换成功", text(confirm, R.id.my_shop_oder_confrim_liner_up_tv));
		assertEquals(100, MyUserData.getSharedPreferences4int(confirm, "score"));
		assertEquals(100, remainScore());

		final MyGoodsOrderActivity orders = open(MyGoodsOrderActivity.class, clickSideMenu(R.id.llMyGoodsOrder));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return orders.findViewById(R.id.loading).getVisibility() == View.GONE;
			}
		});
		ListAdapter list = ((ListView) orders.findViewById(R.id.pulltorefreshlistview)).getAdapter();
		if (list instanceof HeaderViewListAdapter) {
			list = ((HeaderViewListAdapter) list).getWrappedAdapter();
		}
		assertEquals(1, list.getCount());
		View row = list.getView(0, null, null);
		assertEquals("电视通定制马克杯", ((TextView) row.findViewById(R.id.tvGoodName)).getText().toString());
		assertEquals("200", ((TextView) row.findViewById(R.id.tvScore)).getText().toString());
		assertEquals("数量：1", ((TextView) row.findViewById(R.id.tvNum)).getText().toString());
	}

	@Test
	public void tooLittleScoreIsRefused() throws Exception {
		loginAndStartHome("13800138000", "abc123");
		MyShopActivity shop = openShop();
		// 300积分换不起1500积分的遥控器：兑换按钮不可点
		MyShopGoodsDetailActivity remote = openDetail(shop, 2);
		assertFalse(remote.findViewById(R.id.ivExchange).hasOnClickListeners());

		// 马克杯换两个要400积分
		MyShopExchangeActivity exchange = open(MyShopExchangeActivity.class, exchangeFromDetail(openDetail(shop, 0)));
		exchange.findViewById(R.id.my_shop_top_exchange_btn_add).performClick();
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_pepole_edit)).setText("张三");
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_phone_edit)).setText("13800138000");
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_adds_edit)).setText("北京市海淀区中关村大街27号");
		exchange.findViewById(R.id.my_shop_top_exchange_btn).performClick();
		assertEquals("好可惜，积分或者库存不够", lastToast());
		assertFalse(exchange.isFinishing());
		assertEquals(300, remainScore());
	}

	@Test
	public void aQuantityOfNoneIsNotExchanged() throws Exception {
		loginAndStartHome("13800138000", "abc123");
		MyShopExchangeActivity exchange = open(MyShopExchangeActivity.class, exchangeFromDetail(openDetail(openShop(), 0)));
		// 数量减到0
		exchange.findViewById(R.id.my_shop_top_exchange_btn_mins).performClick();
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_pepole_edit)).setText("张三");
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_phone_edit)).setText("13800138000");
		((TextView) exchange.findViewById(R.id.my_shop_top_exchange_adds_edit)).setText("北京市海淀区中关村大街27号");
		exchange.findViewById(R.id.my_shop_top_exchange_btn).performClick();
		assertEquals("好可惜，积分或者库存不够", lastToast());
		assertFalse(exchange.isFinishing());
	}

	@Test
	public void aSavedAddressIsEditedAndTheOrderGoesToIt() throws Exception {
		String receiveUuid = addAddress("北京市海淀区中关村大街27号");
		loginAndStartHome("13800138000", "abc123");

		// 已有地址：兑换直接到确认页，显示这个地址
		Intent toConfirm = exchangeFromDetail(openDetail(openShop(), 1));
		ActivityController<MyShopOderConfrimActivity> controller = Robolectric.buildActivity(MyShopOderConfrimActivity.class, toConfirm).setup();
		MyShopOderConfrimActivity confirm = controller.get();
		assertEquals("张三", text(confirm, R.id.my_shop_oder_confrim_name));

		// 点“我的信息”改地址
		confirm.findViewById(R.id.my_shop_oder_confrim_relate).performClick();
		final MyShopAddsActivity adds = open(MyShopAddsActivity.class, shadowOf(confirm).getNextStartedActivity());
		((TopBar) adds.findViewById(R.id.topBar)).btnRight.performClick();
		((TextView) adds.findViewById(R.id.my_shop_adds_ad)).setText("上海市浦东新区世纪大道100号");
		((TopBar) adds.findViewById(R.id.topBar)).btnRight.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return adds.isFinishing();
			}
		});
		controller.pause().resume();
		assertEquals("上海市浦东新区世纪大道100号", text(confirm, R.id.my_shop_oder_confrim_adds_title));

		pay(confirm);
		assertEquals("兑换成功", text(confirm, R.id.my_shop_oder_confrim_liner_up_tv));
		UserOrderInfo order = (UserOrderInfo) AddUserReceiveInfo.getUserOrderInfo4Response(SEEDED).dataList.get(0);
		assertEquals(receiveUuid, order.getReceiveUuid());
		ReceiveInfo saved = (ReceiveInfo) AddUserReceiveInfo.getUserReceiveInfo4Response(SEEDED).dataList.get(0);
		assertEquals("上海市浦东新区世纪大道100号", saved.getDeliveryAddress());
	}

	@Test
	public void couponsListTheUsersCoupons() throws Exception {
		// 先换两张会员月卡（每张发一张优惠券）
		UserOrderInfo order = new UserOrderInfo();
		order.setUesrUuid(SEEDED);
		order.setProductUuid("p-1002");
		order.setProductCount("2");
		order.setReceiveUuid(addAddress("北京市海淀区中关村大街27号"));
		assertNotNull(AddUserReceiveInfo.commitOrder4Response(order));
		loginAndStartHome("13800138000", "abc123");

		final MyCouponsActivity coupons = open(MyCouponsActivity.class, clickSideMenu(R.id.llMycoupons));
		final ListView list = (ListView) coupons.findViewById(R.id.coupons_listView);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		assertEquals(2, list.getAdapter().getCount());
	}
}
