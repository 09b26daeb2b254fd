/*
 * Lets the user redeem a shop item for points and enter a delivery contact before confirming the
 * order. getExtra reads the item and its uuid, the views are filled from the item, and the plus
 * and minus buttons change the quantity field and redraw the points total. Submitting checks the
 * quantity, the stored points balance, the inventory and the three form fields, then runs MyTask0,
 * which posts the contact in the background. A response with code "200" and data saves the contact
 * to preferences and opens the confirm screen. The back key and the top bar's left icon reopen the
 * item detail screen.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.ad.dst.view.SildingFinishLayout.OnSildingFinishListener;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Goods;
import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.AddUserReceiveInfo;

public class MyShopExchangeActivity extends Activity implements OnClickListener {
	private Context context;
	private ImageView my_shop_exchange_iv;
	private TextView my_shop_exchange_title;
	private TextView my_shop_exchange_score;
	private ImageView my_shop_top_exchange_btn_mins;
	private ImageView my_shop_top_exchange_btn_add;
	private EditText my_shop_top_exchange_btn_num;
	private TextView my_shop_top_exchange_totel_tv;
	private EditText my_shop_top_exchange_pepole_edit;
	private EditText my_shop_top_exchange_phone_edit;
	private EditText my_shop_top_exchange_adds_edit;
	private Button my_shop_top_exchange_btn;
	
	/**
	 * Set only by getExtra. The display, total and submit checks all dereference it.
	 */
	private Goods goodsDetail;
	private TopBar topBar;
	private String uuid;
	/**
	 * Holds the latest submission task so that a repeated submit can cancel the one still running.
	 */
	private MyTask0 mTask0;
	private ReceiveInfo receiveInfo;
	
	private EditText my_shop_top_exchange_addscode_edit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		setContentView(R.layout.activity_my_shop_exchange);
		context = this;
		// Must come before initViewData and initTotalIcon, which read goodsDetail. initView must
		// run before setOnclick and initTotalIcon, which use the views it looks up.
		getExtra();
		initView();
		LinearLayout my_shop_exchange_LinearLayout = (LinearLayout) this
				.findViewById(R.id.my_shop_exchange_LinearLayout);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) this
				.findViewById(R.id.sildingFinishLayout);
		// Swiping the layout away only finishes this screen. Unlike the back key, it does not
		// reopen the detail screen.
		mSildingFinishLayout
				.setOnSildingFinishListener(new OnSildingFinishListener() {

					@Override
					public void onSildingFinish() {
						MyShopExchangeActivity.this.finish();

					}
				});
		// 设置可以滑动的界面
		mSildingFinishLayout.setTouchView(my_shop_exchange_LinearLayout);

		initViewData();
		setOnclick();
		initTotalIcon();

		initTopBar();
	}

	private void initTopBar() {
		topBar = (TopBar) this.findViewById(R.id.topBar);

		// Mirrors onKeyDown's back handling. The detail screen receives the uuid under the key
		// "productUuid", not "uuid".
		topBar.ivLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Bundle bundle = new Bundle();
				bundle.putString("productUuid", uuid);
				IntentUtils.gotoNextActivity(context,
						MyShopGoodsDetailActivity.class, bundle);
				MyShopExchangeActivity.this.finish();

			}
		});

	}

	private void getExtra() {
		Bundle bundle = this.getIntent().getExtras();
		// With no extras, uuid and goodsDetail both stay null.
		if (bundle != null) {
			uuid = bundle.getString("uuid");
			goodsDetail = (Goods) bundle.getSerializable("goods");
		}

	}

	private void initView() {
		my_shop_exchange_iv = (ImageView) findViewById(R.id.my_shop_exchange_iv);
		my_shop_exchange_title = (TextView) findViewById(R.id.my_shop_exchange_title);
		my_shop_exchange_score = (TextView) findViewById(R.id.my_shop_exchange_score);
		my_shop_top_exchange_btn_mins = (ImageView) findViewById(R.id.my_shop_top_exchange_btn_mins);
		my_shop_top_exchange_btn_add = (ImageView) findViewById(R.id.my_shop_top_exchange_btn_add);
		my_shop_top_exchange_btn_num = (EditText) findViewById(R.id.my_shop_top_exchange_btn_edit);

		my_shop_top_exchange_pepole_edit = (EditText) findViewById(R.id.my_shop_top_exchange_pepole_edit);
		my_shop_top_exchange_phone_edit = (EditText) findViewById(R.id.my_shop_top_exchange_phone_edit);
		my_shop_top_exchange_adds_edit = (EditText) findViewById(R.id.my_shop_top_exchange_adds_edit);
		my_shop_top_exchange_totel_tv = (TextView) findViewById(R.id.my_shop_top_exchange_totel_tv);

		my_shop_top_exchange_btn = (Button) findViewById(R.id.my_shop_top_exchange_btn);
		my_shop_top_exchange_addscode_edit = (EditText) findViewById(R.id.my_shop_top_exchange_addscode_edit);
	}

	private void initViewData() {
		// The image URL is the fixed base path with the item's detail picture name appended.
		ImageLoaderConfigUtil.setDisplayImager(R.drawable.goods_test,
				my_shop_exchange_iv, "http://ad.shop.example/adsync/image/"
						+ goodsDetail.getDetailPicture(), true);
		my_shop_exchange_title.setText(goodsDetail.getName());
		my_shop_exchange_score.setText(goodsDetail.getScore() + "积分");

	}

	private void setOnclick() {
		my_shop_top_exchange_btn_add.setOnClickListener(this);
		my_shop_top_exchange_btn_mins.setOnClickListener(this);
		my_shop_top_exchange_btn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == my_shop_top_exchange_btn) {

			// getNum rereads the field on each call. Example: quantity 2, item score "100" and
			// stored score 250 gives 250 >= 200, so with inventory of at least 2 the form checks
			// run. A quantity of 0 always ends in the shortage toast.
			if (getNum() > 0
					&& MyUserData.getSharedPreferences4int(context, "score") >= Integer
					.parseInt(goodsDetail.getScore()) * getNum()
					&& goodsDetail.getInventoryCount() >= getNum()) {

				// Checks run in order, and only the first failing one shows its toast. doTask0
				// runs only when every check passes.
				if (StringUtils.isEmpty(my_shop_top_exchange_phone_edit
						.getText().toString().trim())) {
					UIController.ToastTextShort("请输入手机号", context);
				} else if (StringUtils.isEmpty(my_shop_top_exchange_pepole_edit
						.getText().toString().trim())) {
					UIController.ToastTextShort("请输入收货人", context);
				} else if (!StringUtils.checkAdd(my_shop_top_exchange_adds_edit
						.getText().toString().trim(), 12, 50)) {
					UIController.ToastTextShort("请输入正确的收货地址,12-50个字符之间",
							context);
				} else if (StringUtils.isEmpty(my_shop_top_exchange_adds_edit
						.getText().toString().trim())) {
					UIController.ToastTextShort("请输入收货地址", context);
				} else if (!StringUtils.isPhone(my_shop_top_exchange_phone_edit
						.getText().toString().trim())) {
					UIController.ToastTextShort("请输入正确的手机号", context);
				} else {

					doTask0();

				}

			} else {
				UIController.ToastTextShort("好可惜，积分或者库存不够", context);
			}

		} else if (v == my_shop_top_exchange_btn_add) {
			getNumber(true);
		} else if (v == my_shop_top_exchange_btn_mins) {
			getNumber(false);

		}

	}

	/***
	 * 添加地址信息
	 */
	public void doTask0() {
		// An AsyncTask instance can execute only once, so each submit needs a new task. Cancelling
		// the old one stops its onPostExecute, so two confirm screens are never opened.
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}

	/**
	 * An empty field counts as 0, so plus gives 1. The new value is written back and the total is
	 * redrawn.
	 */
	private void getNumber(boolean flag) {
		String numText = my_shop_top_exchange_btn_num.getText().toString()
				.trim();
		int num = 0;
		if (TextUtils.isEmpty(numText)) {
			num = 0;
		} else {
			num = Integer.parseInt(numText);
		}
		if (flag) {
			num = num + 1;
		} else {
			// At 0 the decrement only toasts and returns, so the quantity never goes negative and
			// the total is left as it was.
			if (num == 0) {
				UIController.ToastTextLong("已经最小了", this);
				return;
			} else {
				num = num - 1;
			}
		}
		my_shop_top_exchange_btn_num.setText(num + "");
		initTotalIcon();
	}

	private int getNum() {
		String numText = my_shop_top_exchange_btn_num.getText().toString()
				.trim();
		int num = 0;
		if (TextUtils.isEmpty(numText)) {
			num = 0;
		} else {
			num = Integer.parseInt(numText);
		}
		return num;
	}

	/**
	 * Computes quantity times the item's per-unit score. Example: quantity 3 and score "150" gives
	 * "总计:450", rendered in the purple font through Html.fromHtml.
	 */
	private void initTotalIcon() {
		String numText = my_shop_top_exchange_btn_num.getText().toString()
				.trim();
		int num = 0;
		if (TextUtils.isEmpty(numText)) {
			num = 0;
		} else {
			num = Integer.parseInt(numText);
		}
		String totel = String.valueOf(Integer.parseInt(goodsDetail.getScore()));
		int totelInt = 0;
		if (TextUtils.isEmpty(totel)) {
			totelInt = 0;
		} else {
			totelInt = Integer.parseInt(totel + "");
		}
		int total = num * totelInt;

		String str1 = null;
		String str2 = "<font color=#a682e1>" + "总计:" + total + "</font>";
		str1 = str2;
		my_shop_top_exchange_totel_tv.setText(Html.fromHtml(str1));

	}

	/***
	 * 添加收货地址异步
	 */
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		private final int num = getNum();

		@Override
		protected Response doInBackground(Object... params) {
			// Builds the request from the user uuid stored in preferences and the trimmed
			// consignee, phone and address fields, then sends it through AddUserReceiveInfo. The
			// Response goes to onPostExecute.
			ReceiveInfo receiveInfo_param = new ReceiveInfo();
			receiveInfo_param.setUesrUuid(MyUserData.getSharedPreferences4str(
					context, "uuid"));
			receiveInfo_param
					.setConsignee(my_shop_top_exchange_pepole_edit.getText()
							.toString().trim());
			receiveInfo_param.setContact(my_shop_top_exchange_phone_edit
					.getText().toString().trim());
			receiveInfo_param
					.setDeliveryAddress(my_shop_top_exchange_adds_edit
							.getText().toString().trim());
			Response get = AddUserReceiveInfo
					.addUserReceiveInfo4Response(receiveInfo_param);
			return get;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// Success needs a non-null response whose code is exactly "200". Any other outcome
			// shows the same toast as a missing data payload.
			if (result != null
					&& !StringUtils.isEmpty(result.getResponseCode())
					&& result.getResponseCode().equals("200")) {
				Bundle bundle = new Bundle();
				if (result.data != null) {

					// The saved ReceiveInfo fields go into four "user_order_*" preference keys so
					// that they outlast this screen. This screen finishes once the confirm screen
					// is started.
					receiveInfo = (ReceiveInfo) result.data;
					MyUserData.setSharedPreferences4str(context,
							"user_order_add",
							receiveInfo.getDeliveryAddress());
					MyUserData.setSharedPreferences4str(context,
							"user_order_name", receiveInfo.getConsignee());
					MyUserData.setSharedPreferences4str(context,
							"user_order_phone", receiveInfo.getContact());
					MyUserData.setSharedPreferences4str(context,
							"user_order_id", receiveInfo.getReceiveUuid());
					bundle.putSerializable("goods", goodsDetail);
					// The quantity is the one captured at submission, when it was checked.
					bundle.putInt("num", num);
					IntentUtils.gotoNextActivity(context,
							MyShopOderConfrimActivity.class, bundle);
					MyShopExchangeActivity.this.finish();
				} else {
					UIController.ToastTextShort("网络异常", context);

				}

			} else {
				UIController.ToastTextShort("网络异常", context);

			}

		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// The detail screen is opened and this one finished before the key event goes on to the
		// superclass.
		case KeyEvent.KEYCODE_BACK:
			Bundle bundle = new Bundle();
			bundle.putString("productUuid", uuid);
			IntentUtils.gotoNextActivity(context,
					MyShopGoodsDetailActivity.class, bundle);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

}
