package com.obvivex.ad.dst.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.utills.MyUserData;
import com.syvorix.upnpserver.DlnaUpnpService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * 用户中心：从侧边菜单登录、注册（手机/邮箱）、找回密码、修改密码、修改昵称、退出登录、第三方登录。
 * 后台替身里的种子用户 13800138000 / abc123，昵称“电视迷”。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

	static final String SEEDED_UUID = "5f0c1a2e-7d3b-4c1a-9e21-000000000001";

	private ServiceController<DlnaUpnpService> dlna;

	@Before
	public void startBackend() throws Exception {
		BackendServer.start(80);
	}

	@After
	public void stopBackend() {
		BackendServer.stop();
		if (dlna != null) {
			dlna.destroy();
		}
	}

	/** 首页（与AppStartTest一样先建好DLNA服务供绑定） */
	private HomeActivity startHome() {
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
		Application app = RuntimeEnvironment.getApplication();
		dlna = Robolectric.buildService(DlnaUpnpService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DlnaUpnpService.class),
				dlna.get().onBind(null));
		dlna.create();
		HomeActivity home = controller.start().postCreate(null).resume().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return home;
	}

	/** 侧边菜单打开后显示的用户名 */
	private static String sideMenuUser(HomeActivity home) {
		HomeActivity.mResideMenu.openMenu();
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) home.getWindow().getDecorView().findViewById(R.id.tvUserName)).getText().toString();
	}

	private static <T extends Activity> T open(Class<T> cls, Intent intent) {
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void type(Fragment f, int id, String text) {
		((EditText) f.getView().findViewById(id)).setText(text);
	}

	/** 后台任务跑完、主线程处理完它的结果后，页面打开的下一个页面（没有则null） */
	private static Intent waitForNext(Activity a) throws InterruptedException {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(a).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		return null;
	}

	/** 等到出现写着text的提示 */
	private static void waitForToast(String text) throws InterruptedException {
		for (int i = 0; i < 50 && !text.equals(toast()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(text, toast());
	}

	private static String toast() {
		Toast t = ShadowToast.getLatestToast();
		return t == null ? null : ((TextView) t.getView().findViewById(R.id.toast_tv)).getText().toString();
	}

	private static String stored(String key) {
		return MyUserData.getSharedPreferences4str(RuntimeEnvironment.getApplication(), key);
	}

	private static UserLoginActivity loginFromSideMenu(HomeActivity home) {
		HomeActivity.mResideMenu.openMenu();
		home.getWindow().getDecorView().findViewById(R.id.tvUserName).performClick();
		return open(UserLoginActivity.class, shadowOf(home).getNextStartedActivity());
	}

	private static Intent login(UserLoginActivity login, String user, String password) throws InterruptedException {
		tapLogin(login, user, password);
		return waitForNext(login);
	}

	private static void tapLogin(UserLoginActivity login, String user, String password) {
		type(login, R.id.login_auto_et_username, user);
		type(login, R.id.login_et_pass, password);
		login.findViewById(R.id.login_btn_login).performClick();
	}

	/** 登录没有成功：仍在登录页，没有存下用户 */
	private static void stillLoggedOut(UserLoginActivity login) {
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("", stored("uuid"));
	}

	@Test
	public void registerByPhoneThenLoginShowsTheUserInTheSideMenu() throws Exception {
		HomeActivity home = startHome();
		assertEquals("点击登录", sideMenuUser(home));
		UserLoginActivity login = loginFromSideMenu(home);
		login.findViewById(R.id.login_tv_register).performClick();
		UserRegisterActivity register = open(UserRegisterActivity.class, shadowOf(login).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idle();
		Fragment phone = register.getSupportFragmentManager().findFragmentById(R.id.main_fragment);

		String mob = "13712345678";
		type(phone, R.id.etPhoneNum, mob);
		phone.getView().findViewById(R.id.btnPhoneVirify).performClick();
		waitForToast("短信发送成功");
		type(phone, R.id.etPhoneVirify, BackendServer.sentCode(mob));
		type(phone, R.id.etPhonePass, "pass123");
		phone.getView().findViewById(R.id.btnRegister).performClick();
		// 注册成功后自动登录并进入个人页
		assertEquals(UserDetailActivity.class.getName(), waitForNext(register).getComponent().getClassName());
		assertEquals(mob, stored("username"));

		MyUserData.clearSharedPreferencesUserData(RuntimeEnvironment.getApplication());
		login = loginFromSideMenu(home);
		assertEquals(UserDetailActivity.class.getName(), login(login, mob, "pass123").getComponent().getClassName());
		assertEquals(mob, sideMenuUser(home));
	}

	@Test
	public void loginChecksEmptyFieldsAndAWrongPassword() throws Exception {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		tapLogin(login, "", "abc123");
		assertEquals("请输入注册账号!", toast());
		stillLoggedOut(login);
		tapLogin(login, "13800138000", "abc124");
		waitForToast("用户名或密码错误");
		stillLoggedOut(login);
	}

	@Test
	public void registerByEmail() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRegisterActivity.class).putExtra("score", 0);
		UserRegisterActivity register = open(UserRegisterActivity.class, intent);
		shadowOf(Looper.getMainLooper()).idle();
		register.findViewById(R.id.tvTabRight).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment email = register.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
		// 两个标签页放在同一个容器里，后加的邮箱页在上
		assertEquals("UserRegisterEmailFragment", email.getClass().getSimpleName());

		String address = "fan@mail.example";
		type(email, R.id.etEmailNum, address);
		email.getView().findViewById(R.id.btnEmailVirify).performClick();
		for (int i = 0; i < 50 && BackendServer.sentCode(address) == null; i++) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
		type(email, R.id.etEmailVirify, BackendServer.sentCode(address));
		type(email, R.id.etEmailPass, "mail123");
		email.getView().findViewById(R.id.btnRegister).performClick();
		assertEquals(UserDetailActivity.class.getName(), waitForNext(register).getComponent().getClassName());
		assertEquals(address, stored("username"));
	}

	@Test
	public void findAndSetANewPasswordThenLoginWithIt() throws Exception {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		login.findViewById(R.id.login_tv_nologin).performClick();
		UserFindPasswordActivity find = open(UserFindPasswordActivity.class, shadowOf(login).getNextStartedActivity());
		type(find, R.id.etPhoneNum, "13800138000");
		find.findViewById(R.id.btnVirify).performClick();
		waitForToast("短信发送成功");
		type(find, R.id.etVirify, BackendServer.sentCode("13800138000"));
		find.findViewById(R.id.btnNext).performClick();
		UserSetNewPasswordActivity set = open(UserSetNewPasswordActivity.class, waitForNext(find));
		type(set, R.id.etNewPassword, "newpass1");
		type(set, R.id.etReNewPassword, "newpass1");
		set.findViewById(R.id.btnNext).performClick();
		login = open(UserLoginActivity.class, waitForNext(set));
		assertEquals(UserDetailActivity.class.getName(), login(login, "13800138000", "newpass1").getComponent().getClassName());
		assertEquals(SEEDED_UUID, stored("uuid"));
	}

	@Test
	public void aLoginThatBringsShakenScoreIsRememberedForTheNextLogin() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("score", 30);
		ActivityController<UserLoginActivity> controller = Robolectric.buildActivity(UserLoginActivity.class, intent).setup();
		assertEquals(UserDetailActivity.class.getName(), login(controller.get(), "13800138000", "abc123").getComponent().getClassName());
		controller.pause().stop().destroy();
		// 下次打开登录页，账号框里是上次登录的账号
		UserLoginActivity again = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		assertEquals("13800138000", ((EditText) again.findViewById(R.id.login_auto_et_username)).getText().toString());
	}

	/** 个人页：昵称、修改密码 */
	private UserDetailActivity detailOfSeededUser() throws InterruptedException {
		MyUserData.setSharedPreferences4str(RuntimeEnvironment.getApplication(), "uuid", SEEDED_UUID);
		UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
		TextView nick = (TextView) detail.findViewById(R.id.tvNickName);
		for (int i = 0; i < 50 && nick.getText().length() == 0; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return detail;
	}

	@Test
	public void changePasswordFromTheUserDetail() throws Exception {
		UserDetailActivity detail = detailOfSeededUser();
		detail.findViewById(R.id.rlChangePasswordRelative).performClick();
		UserChangePasswordActivity change = open(UserChangePasswordActivity.class, shadowOf(detail).getNextStartedActivity());
		type(change, R.id.etPassword, "abc123");
		type(change, R.id.etNewPassword, "abc456");
		type(change, R.id.etReNewPassword, "abc456");
		change.findViewById(R.id.btnNext).performClick();
		assertEquals(UserDetailActivity.class.getName(), waitForNext(change).getComponent().getClassName());
		assertEquals("密码修改成功", toast());
		// 密码在请求体里，不进地址和服务器的访问日志
		assertFalse(BackendServer.accessLog().toString().contains("abc456"));

		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		MyUserData.clearSharedPreferencesUserData(RuntimeEnvironment.getApplication());
		tapLogin(login, "13800138000", "abc123");
		waitForToast("用户名或密码错误");
		stillLoggedOut(login);
	}

	@Test
	public void updateTheNicknameAndSeeItInTheUserDetail() throws Exception {
		UserDetailActivity detail = detailOfSeededUser();
		assertEquals("电视迷", ((TextView) detail.findViewById(R.id.tvNickName)).getText().toString());
		detail.findViewById(R.id.tvNickNameLayout).performClick();
		Intent toUpdate = shadowOf(detail).getNextStartedActivityForResult().intent;
		UpdateUserInfoActivity update = open(UpdateUserInfoActivity.class, toUpdate);
		type(update, R.id.etUpdate, "剧迷小王");
		update.findViewById(R.id.llRight).performClick();
		for (int i = 0; i < 50 && !update.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(detail).receiveResult(toUpdate, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
		assertEquals("剧迷小王", ((TextView) detail.findViewById(R.id.tvNickName)).getText().toString());

		// 重新打开个人页，昵称从后台读回
		assertEquals("剧迷小王", ((TextView) detailOfSeededUser().findViewById(R.id.tvNickName)).getText().toString());

		// 连不上后台时说网络错误，转圈收起
		BackendServer.stop();
		update = open(UpdateUserInfoActivity.class, toUpdate);
		type(update, R.id.etUpdate, "剧迷老王");
		update.findViewById(R.id.llRight).performClick();
		waitForToast("网络错误");
		assertEquals(View.GONE, update.findViewById(R.id.loading).getVisibility());
		assertFalse(update.isFinishing());
	}

	@Test
	public void pickACroppedPhotoAndItBecomesTheAvatar() throws Exception {
		UserDetailActivity detail = detailOfSeededUser();
		detail.findViewById(R.id.ivUserIcon).performClick();
		// 底部菜单第一项“从相册中选区”：打开相册并剪裁
		Dialog sheet = ShadowDialog.getLatestDialog();
		((LinearLayout) sheet.findViewById(R.id.ll)).getChildAt(0).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

		Intent cropped = new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
		shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, cropped);
		waitForToast("文件上传成功");
		assertTrue(stored("usericon").startsWith("http://ad.tvportal.example/servsys/avatar/" + SEEDED_UUID));
	}

	@Test
	public void logoutFromSettingsClearsTheUser() throws Exception {
		HomeActivity home = startHome();
		login(loginFromSideMenu(home), "13800138000", "abc123");
		assertEquals("电视迷", sideMenuUser(home));
		home.getWindow().getDecorView().findViewById(R.id.llMySettings).performClick();
		MySettingsActivity settings = open(MySettingsActivity.class, shadowOf(home).getNextStartedActivityForResult().intent);
		settings.findViewById(R.id.tvExit).performClick();
		waitForToast("退出成功");
		assertEquals("", stored("uuid"));
		assertEquals("", stored("username"));
		assertEquals("点击登录", sideMenuUser(home));
	}

	@Test
	public void thirdPartyLoginOnlyWithAUserTheSignInServiceGave() throws Exception {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		// 没有授权的账号：取消，留在登录页
		login.findViewById(R.id.tvLoginQQ).performClick();
		stillLoggedOut(login);
		ShareSDK.getPlatform("QQ").getDb().putUser("qq-openid-1", "QQ小张", "", "m");
		login.findViewById(R.id.tvLoginQQ).performClick();
		assertEquals(UserDetailActivity.class.getName(), waitForNext(login).getComponent().getClassName());
		assertEquals("QQ小张", stored("nickname"));
		// 新浪每次先清掉授权，所以这里总是取消
		login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		MyUserData.clearSharedPreferencesUserData(RuntimeEnvironment.getApplication());
		login.findViewById(R.id.tvLoginSina).performClick();
		stillLoggedOut(login);
	}
}
