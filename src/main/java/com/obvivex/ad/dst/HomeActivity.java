/*
 * Main home screen: a bottom bar switches among three content fragments, and the screen also links
 * the app to a messaging connection (XmppConnection) and to network-change broadcasts. onCreate
 * starts a background check-in query and shows tab 0. It then builds the message callback before
 * the connection that receives it, and builds the side menu, which takes that connection, after
 * it. Pushed messages are parsed as JSON. bind_device results update the stored bind state and the
 * menu, and send_advert opens an advert screen while the player's static isDestory flag is false.
 * Network changes are debounced through mHandler, and a second connectivity receiver,
 * re-registered on each onResume, shows a toast when the active network is mobile.
 */
package com.obvivex.ad.dst;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.activities.AdvertSameAndRecognizeActivity;
import com.obvivex.ad.dst.activities.VideoLetvPlayerActivity;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.fragments.HomeAdRecognizeFragmentNew;
import com.obvivex.ad.dst.fragments.HomeChannelFragment1;
import com.obvivex.ad.dst.fragments.HomeHotPlayFragment;
import com.obvivex.ad.dst.receiver.NetworkStateReceiver;
import com.obvivex.ad.dst.utills.CheckVersionUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.MyResideMenu;
import com.obvivex.video.util.lib.DlnaFindDeviceUtil;
import com.obvivex.video.util.lib.DownLoadApkUtil;
import com.obvivex.xmpp.XmppConnection;
import com.obvivex.xmpp.utils.Constants;
import com.obvivex.yjr.kit.utils.AppManager;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.dialog.BoomDialog;
import com.obvivex.yjrsdk.entity.ADInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.UpdateScoreInfo;
import com.obvivex.yjrsdk.utils.DstLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.SAXException;

/**
 * Handles clicks on its own three tab containers; onClick passes the chosen index to
 * setTabSelection.
 */
public class HomeActivity extends BaseFragementActivity implements OnClickListener {

	/**
	 * Tab icons whose backgrounds setTabSelection switches between pressed and normal drawables;
	 * ll1 to ll3 below are the clickable containers.
	 */
	private ImageView iv1, iv2, iv3;
	private LinearLayout ll1, ll2, ll3;
	/**
	 * 当前第几个个fragment
	 */
	private int position;
	/**
	 * 定义fragment界面
	 */
	private HomeHotPlayFragment currentHotFragment;
	/**
	 * Channel-list fragment for tab 2, found by its tag or created the first time that tab is
	 * chosen.
	 */
	private HomeChannelFragment1 epgListFragment;
	/**
	 * Recognition fragment for tab 1: setTabSelection detaches it on every tab change and replaces
	 * it with a new instance each time tab 1 is chosen.
	 */
	private HomeAdRecognizeFragmentNew recognizeFragment;
	/**
	 * Public and static, so it can be reached without an instance; it holds the menu built by the
	 * latest onCreate.
	 */
	public static MyResideMenu mResideMenu;
	public static int hidden = 0;
	/**
	 * Time of the last back press that only showed the exit toast; it starts at 0, so the first
	 * press never exits.
	 */
	private long mExitTime;
	/**
	 * Mobile-network toast receiver, replaced on each getNetworkStatus call so only one stays
	 * registered.
	 */
	private ConnectivityBroadcastReceiver receiver;
	/**
	 * Set in getNetworkStatus and read by ConnectivityBroadcastReceiver when a broadcast arrives.
	 */
	private ConnectivityManager manager;
	// 定时器
	private Handler handler = new Handler();

	/**
	 * What codes for mHandler; the two only need to differ from each other.
	 */
	private static final int NETWORK_ENABLED = 1024;

	private static final int NETWORK_DISABLED = 1025;

	/**
	 * Receives connectivity and Wi-Fi hotspot broadcasts and passes them to mHandler with a delay.
	 */
	private NetworkStateReceiver networkStateReceiver;
	/**
	 * Messaging connection created in onCreate; the callers below check for null before using it.
	 */
	private XmppConnection obvivexXmpp;
	/**
	 * Set true in setShopDialog when the shop title is already among the favorites, and reset to
	 * false at the end of each call.
	 */
	private boolean isCollect = false;
	// 个人中心异步
	MyTask2 mTask2;
	/**
	 * Assigned in onCreate, so it is null until the activity is created.
	 */
	private Context context;

	/**
	 * Favorite button of the current shop dialog, kept as a field so its click listener can
	 * restyle it after saving.
	 */
	private Button unfavorite_shop_btn;
	private BoomDialog boomdialog;
	/**
	 * Values from the latest setShopDialog call; the dialog's button listeners read these fields,
	 * not the method's parameters.
	 */
	private String pictureURL;
	private String browserUrl;
	private String title;

	/**
	 * Created during field setup, so it is bound to the thread that constructs the activity,
	 * normally the main thread, and network reactions run there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Network is back: asks the existing connection for its information, and does nothing
			// if no connection exists yet.
			case NETWORK_ENABLED:

				if (obvivexXmpp != null) {
					obvivexXmpp.getXmpInfo();
					DstLog.i("已登录");
				}
				break;
			// Network is gone: the menu shows its unbound image and the connection is closed.
			case NETWORK_DISABLED:
				if(mResideMenu != null) {
					mResideMenu.setUnBindImage();
				}
				if (obvivexXmpp != null) {
					obvivexXmpp.disConnection();
				}
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);
		// 屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Publishes this activity through MyUserData's static context field for code that reads it
		// there.
		MyUserData.context = this;
		context = this;
		// Starts the asynchronous check-in query at once; its result arrives later in
		// onPostExecute.
		doTask2();
		initBottomTab();
		new CheckVersionUtil(context, Boolean.TRUE);
		// Must come before the XmppConnection constructor: the callback field is read when that
		// line runs, so calling getMessage afterwards would pass null.
		getMessage();
		obvivexXmpp = new XmppConnection(context, onServiceReceiverMsg);
		// The menu takes the live connection, so it has to be created after obvivexXmpp.
		mResideMenu = new MyResideMenu(context, this, obvivexXmpp);
		mResideMenu.setUpMenu();

		// Network enable and disable events are watched from here until onDestroy unregisters the
		// receiver.
		registerNetWorkReceiver();

		// One dialog instance is built here and reused by every setShopDialog call, which only
		// replaces its layout.
		boomdialog = new BoomDialog(context, R.style.ActionSheet, "");

		// The three checked exceptions are only logged, so a failed check does not stop onCreate.
		try {
			getPlayApkUrl();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}
		
		DlnaFindDeviceUtil.startDLNAServer(this);

	}

	private void initBottomTab() {
		iv1 = (ImageView) findViewById(R.id.iv1);
		iv2 = (ImageView) findViewById(R.id.iv2);
		iv3 = (ImageView) findViewById(R.id.iv3);

		ll1 = (LinearLayout) findViewById(R.id.ll1);
		ll2 = (LinearLayout) findViewById(R.id.ll2);
		ll3 = (LinearLayout) findViewById(R.id.ll3);

		ll1.setOnClickListener(this);
		ll2.setOnClickListener(this);
		ll3.setOnClickListener(this);

		// position starts at 0, so onClick would skip tab 0; this direct call is what first shows
		// the hot-play fragment.
		setTabSelection(0);
	};

	@SuppressLint("UseValueOf")
	public void getMessage() {
		// Stores the callback in onServiceReceiverMsg; it does not connect anything by itself.
		onServiceReceiverMsg = new Constants.OnServiceReceiverMsg() {
			@Override
			public void backMsg(String fromId, String msg) {
				/**
				 * 根据服务端的推送，做相应的逻辑操作
				 */

				JSONObject jObject = null;
				String msgType = null;
				// A null message is ignored entirely.
				if (msg != null) {
					try {
						jObject = new JSONObject(msg);
						// If parsing fails or msgType is missing, msgType stays null, so none of
						// the string checks below match.
						msgType = jObject.getString("msgType");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					if ("bind_device".equals(msgType)) {
						try {
							 String remote_msg = jObject.getString("remote_msg");
							// On "bind success", the status and the sender's id are stored as the
							// bind code before the menu is refreshed; loginSuccess later reuses
							// that code.
							if ("bind success".equals(remote_msg)) {
								MyUserData.setSharedPreferencesLoginStatus(context, "status", remote_msg);
								MyUserData.setSharedPreferencesBindCode(context, "bindCode", fromId);
								if (mResideMenu != null) {
									mResideMenu.refeshSuccess();
								}
							}else if("unBind_To_TV".equals(remote_msg)) {
								mResideMenu.refeshFailure();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} 
					// Adverts are handled only while the player's static isDestory flag is false;
					// the message is parsed again here with the same result as above.
					if (!VideoLetvPlayerActivity.isDestory) {
						if (msg != null) {
							try {
								jObject = new JSONObject(msg);
								msgType = jObject.getString("msgType");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						// All five keys must be present, because a missing key makes getString
						// throw, and then no activity is started.
						if ("send_advert".equals(msgType)) {
							try {
								String advert_browserUrl = jObject.getString("advert_browserUrl");
								String advert_picUrl = jObject.getString("advert_picUrl");
								String send_advert = jObject.getString("send_advert");
								String videoUrl = jObject.getString("advert_video_url");
								String recommendUrl = jObject.getString("advert_recommend_url");
								// The extra keys match the JSON keys, except the recommend URL,
								// which is stored under "recommendUrl".
								Intent intent = new Intent(context, AdvertSameAndRecognizeActivity.class);
								intent.putExtra("advert_browserUrl", advert_browserUrl);
								intent.putExtra("advert_picUrl", advert_picUrl);
								intent.putExtra("send_advert", send_advert);
								intent.putExtra("advert_video_url", videoUrl);
								intent.putExtra("recommendUrl", recommendUrl);
								context.startActivity(intent);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}

			}

			@Override
			public void loginSuccess(boolean flag) {
				final String bindCode = MyUserData.getSharedPreferencesBindCode(context, "bindCode");
				// Only an empty stored code skips the send.
				if(!"".equals(bindCode) ) {
					StringBuilder str = new StringBuilder();
					str.append("{\"msgType\":\"remote_bind_dst\",\"remote_username_dst\":\"").append(XmppConnection.getUserName(HomeActivity.this)).append("\"}");
					obvivexXmpp.sendMessage(bindCode, str.toString()); // 重连时发送一次，用于确认TV端的登陆状态
					mResideMenu.refeshSuccess(bindCode);
				}
			}

			@Override
			public void sendMessageBackResult(String packageId, String result) {

				Log.i("XmppConnection", "HomeActivity 接收到的" + packageId);
				Log.i("XmppConnection", "HomeActivity 接收到的" + result);
				// SUCCESS is only logged, no_user and user_offline mark the TV offline in the
				// menu, and any other result is only logged.
				if ("SUCCESS".equals(result)) {
					Log.i("XmppConnection", "消息发送成功");
				} else if ("no_user".equals(result) || "user_offline".equals(result)) {
					Log.i("XmppConnection", "对方已经离线");
					mResideMenu.refreshTVoffline();
				}
			}
		};

	}

	/**
	 * Called from onResume, so the receiver is torn down and registered again on every return to
	 * this screen.
	 */
	public void getNetworkStatus() {
		manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// 避免每次onResume重复注册
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		receiver = new ConnectivityBroadcastReceiver();
		registerReceiver(receiver, filter);
	}

	private final class ConnectivityBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// CONNECTIVITY_ACTION is a static constant, read here through the manager instance.
			if (action.equals(manager.CONNECTIVITY_ACTION)) {
				String states = stateEffective();
				// The toast appears only when the type name is "mobile", in any letter case.
				if (!"WIFI".equals(states) && "mobile".equalsIgnoreCase(states)) {
					UIController.ToastTextShort("当前使用2G/3G/4G网络", context);
				}

			}
		}

		/**
		 * Returns the type name of the active network, or null when none is active, which makes
		 * the toast test false.
		 */
		public String stateEffective() {
			NetworkInfo ni = manager.getActiveNetworkInfo();
			// 网络连接正常
			if (manager != null && ni != null)
				return ni.getTypeName();
			else
				return null;
		}
	}

	/**
	 * 根据传入的参数加载相应的Fragmentr。
	 * 
	 * @param index
	 *            页卡高亮显示。
	 */
	private void setTabSelection(int index) {
		// Lookup by tag picks up fragments the FragmentManager kept across activity recreation
		// when these fields are still null.
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (currentHotFragment == null) {
			currentHotFragment = (HomeHotPlayFragment) fragmentManager.findFragmentByTag(HomeHotPlayFragment.class.getName());
		}
		if (epgListFragment == null) {
			epgListFragment = (HomeChannelFragment1) fragmentManager.findFragmentByTag(HomeChannelFragment1.class.getName());
		}
		if (recognizeFragment == null) {
			recognizeFragment = (HomeAdRecognizeFragmentNew) fragmentManager.findFragmentByTag(HomeAdRecognizeFragmentNew.class.getName());
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// All known fragments are hidden first; only the one for index is then shown or added in
		// the same transaction.
		hideFragments(transaction);
		// Recorded before commit, so onClick ignores later clicks on this tab.
		position = index;
		if (index == 0) {
			// 当点击了第一个tab时，改变控件的图片
			iv1.setBackgroundResource(R.drawable.tab_hotplay_press);
			iv2.setBackgroundResource(R.drawable.tab_shake_tv_normal);
			iv3.setBackgroundResource(R.drawable.tab_channel_normal);

			// The recognition fragment is detached on every tab choice, including before tab 1
			// replaces it.
			if (recognizeFragment != null)
				transaction.detach(recognizeFragment);

			if (currentHotFragment == null) {
				// 如果currentHotFragment为空，则创建一个并添加到界面上
				currentHotFragment = new HomeHotPlayFragment();
				transaction.add(R.id.Home_content, currentHotFragment, HomeHotPlayFragment.class.getName());
			} else {
				// 如果currentHotFragment不为空，则直接将它显示出来
				transaction.show(currentHotFragment);
			}
		} else if (index == 1) {
			// 当点击了第二个tab时，改变控件的图片
			iv1.setBackgroundResource(R.drawable.tab_hotplay_normal);
			iv2.setBackgroundResource(R.drawable.tab_shake_tv_press);
			iv3.setBackgroundResource(R.drawable.tab_channel_normal);

			if (recognizeFragment != null)
				transaction.detach(recognizeFragment);

			// Tab 1 always adds a new recognition fragment under the same tag; the previous one
			// was detached above, not removed.
			recognizeFragment = new HomeAdRecognizeFragmentNew();
			transaction.add(R.id.Home_content, recognizeFragment, HomeAdRecognizeFragmentNew.class.getName());
		} else if (index == 2) {
			// 当点击了第三个tab时，改变控件的图片
			iv1.setBackgroundResource(R.drawable.tab_hotplay_normal);
			iv2.setBackgroundResource(R.drawable.tab_shake_tv_normal);
			iv3.setBackgroundResource(R.drawable.tab_channel_press);

			if (recognizeFragment != null)
				transaction.detach(recognizeFragment);

			// Tab 2 reuses its fragment once it exists, as tab 0 does.
			if (epgListFragment == null) {
				// 如果epgListFragment为空，则创建一个并添加到界面上
				epgListFragment = new HomeChannelFragment1();
				transaction.add(R.id.Home_content, epgListFragment, HomeChannelFragment1.class.getName());
			} else {
				// 如果epgListFragment不为空，则直接将它显示出来
				transaction.show(epgListFragment);
			}
		} 
		// An index outside 0 to 2 only hides the fragments and records the position.
		transaction.commit();
	}

	/**
	 * 将所有的Fragment都置为隐藏状态。
	 * 
	 * @param transaction
	 *            用于对Fragment执行操作的事务
	 */
	private void hideFragments(FragmentTransaction transaction) {
		// Each fragment may not exist yet, so only non-null ones are hidden.
		if (currentHotFragment != null) {
			transaction.hide(currentHotFragment);
		}
		if (recognizeFragment != null) {
			transaction.hide(recognizeFragment);
		}
		if (epgListFragment != null) {
			transaction.hide(epgListFragment);
		}
	}

	@Override
	public void onClick(View v) {
		// A click on the tab that is already selected does nothing.
		switch (v.getId()) {
		case R.id.ll1:
			if (position != 0)
				setTabSelection(0);
			break;
		case R.id.ll2:
			if (position != 1)
				setTabSelection(1);
			break;
		case R.id.ll3:
			if (position != 2)
				setTabSelection(2);
			break;
		default:
			break;
		}
	}

	protected void onPause() {

		super.onPause();
		System.out.println("onPause");
	}

	protected void onResume() {
		super.onResume();
		// Re-registers the mobile-network receiver each time the screen comes to the front.
		getNetworkStatus();
	}

	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms exit. A press at t=10000 shows the toast; a press at
			// 11500 (1500 ms later) exits; a press at 12500 instead shows the toast again and
			// restarts the window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				UIController.ToastTextShort("再按一次退出应用程序", HomeActivity.this);
				Log.d("wanshan", "第一次");
				mExitTime = System.currentTimeMillis();
			} else {
				// On exit the check-in flag is cleared and the connection closed before AppManager
				// ends the app.
				MyUserData.setSharedPreferences(context, "qianDao", false);
				if (obvivexXmpp != null) {
					obvivexXmpp.disConnection();

				}
				AppManager.getAppManager().AppExit(this);
			}
			// Both branches consume the back key, so the default handling never finishes this
			// activity.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


	@SuppressLint("UseValueOf")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 100 has an effect, which is to reopen the side menu; the result code
		// and data are not read.
		switch (requestCode) {
		case 100:
			mResideMenu.openMenu();
			break;
		}

	}

	/**
	 * Lets other code refresh the side menu through this activity.
	 */
	public void homeRefresh() {
		mResideMenu.menuRefresh();
	}

	@Override
	protected void onDestroy() {
		// Undoes the keep-screen-on flag added in onCreate.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		if (obvivexXmpp != null) {
			obvivexXmpp.disConnection();
		}
		// This no-argument overload unregisters the network-state receiver; the mobile-toast
		// receiver is unregistered separately after super.onDestroy.
		unregisterReceiver();

		super.onDestroy();
		unregisterReceiver(receiver);
	}

	/**
	 * 下载解析APk
	 * 
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws SocketTimeoutException
	 */
	public void getPlayApkUrl() throws SocketTimeoutException, ParserConfigurationException, SAXException {
		// A download starts only when the update check returns a URL; a null result skips it.
		DownLoadApkUtil downLoadApkUtil = new DownLoadApkUtil(this);
		String url = downLoadApkUtil.checkUpdateOtherApk(this);
		if (url != null)
			downLoadApkUtil.downLoadingPlayerParsApk(url);
	}

	@SuppressLint("UseValueOf")
	public void doTask2() {

		// Both branches end with a new task running; a task that is already running is cancelled
		// first.
		if (mTask2 != null) {
			mTask2.cancel(true);
			mTask2 = new MyTask2();
			mTask2.execute();
		} else {
			mTask2 = new MyTask2();
			mTask2.execute();
		}
	}

	/*
	 * 注册广播监听网络状态
	 */
	private void registerNetWorkReceiver() {
		// Each callback drops any pending network message and posts its own 500 ms later. For
		// example, a disable followed 200 ms later by an enable leaves only NETWORK_ENABLED to
		// run.
		networkStateReceiver = new NetworkStateReceiver(new NetworkStateReceiver.NetworkStateListener() {

			@Override
			public void onNetworkEnabled() {
				DstLog.i(HomeActivity.class.getSimpleName(), "网络连接");
				mHandler.removeMessages(NETWORK_ENABLED);
				mHandler.removeMessages(NETWORK_DISABLED);
				mHandler.sendEmptyMessageDelayed(NETWORK_ENABLED, 500);
			}

			@Override
			public void onNetworkDisabled() {
				DstLog.i(HomeActivity.class.getSimpleName(), "网络断开");
				mHandler.removeMessages(NETWORK_ENABLED);
				mHandler.removeMessages(NETWORK_DISABLED);
				mHandler.sendEmptyMessageDelayed(NETWORK_DISABLED, 500);
			}
		});
		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Besides connectivity changes, the Wi-Fi hotspot state action is also delivered to this
		// receiver.
		localIntentFilter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");
		registerReceiver(networkStateReceiver, localIntentFilter);
	}

	/**
	 * A no-argument overload, separate from Activity.unregisterReceiver(BroadcastReceiver), that
	 * only touches networkStateReceiver.
	 */
	public void unregisterReceiver() {
		if (networkStateReceiver != null)
			unregisterReceiver(networkStateReceiver);
	}

	/**
	 * Fills the shared dialog with a shop's image and title, marks it as collected if the
	 * favorites table already holds that title, and wires the buy and favorite buttons.
	 */
	private void setShopDialog(final String photoURl, final String shoptitle, final String advert_browserUrl) {

		View dialog = LayoutInflater.from(context).inflate(R.layout.bind_tv_shop_layout_, null);
		unfavorite_shop_btn = (Button) dialog.findViewById(R.id.unfavorite_shop_btn);
		Button buy_shop_btn = (Button) dialog.findViewById(R.id.buy_shop_btn);

		ImageView bind_tv_shop_img = (ImageView) dialog.findViewById(R.id.bind_tv_shop_img);
		TextView bind_tv_shop_title = (TextView) dialog.findViewById(R.id.bind_tv_shop_title);
		boomdialog.setLayout(dialog);
		bind_tv_shop_title.setText(shoptitle);
		// Copied to fields because the listeners below read title, pictureURL and browserUrl when
		// they are clicked.
		title = shoptitle;
		pictureURL = photoURl;
		browserUrl = advert_browserUrl;
		// 查询收藏数据
		ArrayList<ADInfo> favoriteList = DBManagerADBook.getInstance(context).find();
		for (ADInfo adInfo : favoriteList) {
			if (adInfo.getAdTbTit().trim().equals(title.trim())) {
				isCollect = true;
			}
		}

		// An already collected shop gets a disabled button, so it cannot be saved twice from this
		// dialog.
		if (isCollect) {
			unfavorite_shop_btn.setBackgroundResource(R.drawable.btn_style5);
			unfavorite_shop_btn.setText("已收藏");
			unfavorite_shop_btn.setEnabled(false);
		} else {
			unfavorite_shop_btn.setBackgroundResource(R.drawable.btn_style4);
			unfavorite_shop_btn.setText("收藏");
			unfavorite_shop_btn.setEnabled(true);
		}

		// Shows a placeholder while loading and another on failure, caches in memory and on disk,
		// and decodes as RGB_565.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.xlistview_arrow) // 设置图片在下载期间显示的图片
				.showImageOnFail(R.drawable.user_delete) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片颜色
				.build();

		ImageLoader.getInstance().displayImage(photoURl, bind_tv_shop_img, options);

		// The dialog is reused, so it is shown only if it is not already on screen.
		if (!boomdialog.isShowing()) {
			boomdialog.show();
		}
		buy_shop_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A null URL does nothing and leaves the dialog open. Otherwise a true preference
				// opens the URL through JumpURLActivity, a false one through a generic VIEW
				// intent.
				if (browserUrl != null) {
					if (MyUserData.getSharedPreferences4Boolean(context)) {
						Intent intent = new Intent(context, JumpURLActivity.class);
						intent.putExtra("url", browserUrl);
						context.startActivity(intent);
					} else {
						Intent intent = new Intent();
						Uri content_url = Uri.parse(browserUrl);
						intent.setAction("android.intent.action.VIEW");
						intent.setData(content_url);
						context.startActivity(intent);
					}
					boomdialog.dismiss();
				}
			}
		});
		unfavorite_shop_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 样式一:收藏success
				ADInfo ADInfo = new ADInfo();
				ADInfo.setAdTbTit(title);
				ADInfo.setAdTitle(title);
				ADInfo.setContent("");
				ADInfo.setDateSign("");
				ADInfo.setId(0);
				ADInfo.setItemId(0);
				ADInfo.setPicUrl(pictureURL);
				ADInfo.setStatus(0);
				ADInfo.setUrl(browserUrl);
				ADInfo.setSystemTime(System.currentTimeMillis());

				DBManagerADBook.getInstance(context).add(ADInfo);

				// After saving, the button shows the collected style and is disabled, matching the
				// check above.
				unfavorite_shop_btn.setBackgroundResource(R.drawable.btn_style5);
				unfavorite_shop_btn.setText("已收藏");
				unfavorite_shop_btn.setEnabled(false);
			}
		});

		// Reset so the next call starts by assuming the shop is not collected.
		isCollect = false;

	}

	/**
	 * Asks the server, using the stored uuid, whether the user has checked in, and stores the
	 * answer as the qianDao flag.
	 */
	class MyTask2 extends AsyncTask<Object, Object, Response> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Response doInBackground(Object... params) {
			Response response = null;
			String uuid;

			uuid = MyUserData.getSharedPreferences4str(context, "uuid");
			// Runs on the background thread, so the network call does not block the UI.
			response = UpdateScoreInfo.isQianDao4Response(uuid);

			return response;
		}

		@Override
		protected void onPostExecute(Response result) {

			super.onPostExecute(result);
			// Code "1" stores true and "0" stores false; any other code leaves the flag unchanged,
			// and a null response shows a network-error toast.
			if (result != null) {
				String isQianDao = result.getResponseCode();
				if ("1".equals(isQianDao)) {
					MyUserData.setSharedPreferences(context, "qianDao", true);
				} else if ("0".equals(isQianDao)) {
					MyUserData.setSharedPreferences(context, "qianDao", false);
				}
			} else {
				UIController.ToastTextShort("网络错误", context);
			}

		}
	}
	/**
	 * Set by getMessage and passed to XmppConnection in onCreate, so it must be assigned before
	 * that constructor runs.
	 */
	Constants.OnServiceReceiverMsg onServiceReceiverMsg;
}
