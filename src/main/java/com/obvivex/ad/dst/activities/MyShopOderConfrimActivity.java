/*
 * Shows the points-mall order confirmation screen, using the product uuid, Goods object and
 * quantity passed in by the previous screen. It shows the orderer's name, phone and address from
 * shared preferences, and recomputes the points total as the goods score times the quantity
 * whenever the quantity changes. Pressing pay shows a loading dialog and starts MyTask0, which
 * submits the order in the background. The result then replaces the form with a success or failure
 * panel, and after two seconds the app returns to MyShopActivity. The hardware back key and the
 * top-bar back icon both reopen MyShopGoodsDetailActivity with the product uuid.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.utills.LoadingDialogUtil;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Goods;
import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.UserOrderInfo;
import com.obvivex.yjrsdk.response.AddUserReceiveInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 积分商城-------->确认支付页面
 */
public class MyShopOderConfrimActivity extends Activity implements View.OnClickListener {

  private Context context; // 上下文对象
  private LoadingDialogUtil loadDialog;// 加载Dialog工具类

  private TopBar topBar;// 顶部Bar

  // "我的信息"部分控件
  private TextView my_shop_oder_confrim_name; // 姓名
  private TextView my_shop_oder_confrim_phone_title; // 电话
  private TextView my_shop_oder_confrim_adds_title; // 地址

  // "支付信息"部分控件
  private ImageView my_shop_oder_confrim_btn_mins; // 数量减少按钮
  private ImageView my_shop_oder_confrim_btn_add; // 数量增加按钮
  private EditText my_shop_oder_confrim_btn_edit; // 数量显示/编辑框

  private EditText my_shop_oder_confrim_style_edit; // 运费框
  private EditText my_shop_oder_confrim_icon_edit; // 积分显示框

  // "支付"按钮
  private Button my_shop_oder_confrim_btn; // "支付"按钮

  private RelativeLayout my_shop_oder_confrim_relate; // “我的信息”区域总布局

  /**
   * Holds the most recently started submission, so doTask0 can cancel it before starting another.
   */
  private MyTask0 mTask0;// 请求--提交订单--订单预存

  private RelativeLayout my_shop_oder_confrim_liner_up; // 提交后显示成功/失败图片以及对应文字提示的布局
  private LinearLayout my_shop_oder_confrim_liner_down; // 提交前显示的布局，提交后隐藏
  private ImageView my_shop_oder_confrim_liner_up_iv;// 上中间“成功|失败”图片框
  private TextView my_shop_oder_confrim_liner_up_tv; // “成功|失败”文字显示框

  private String uuid; // 上个页面传递到本页的产品uuid
  private Goods goodsDetail; // 上页页面传递过来的商品详情
  /**
   * Stays 0 when no quantity was passed in; getNumber overwrites it with each new quantity.
   */
  private int num; // 上个页面传递到本页的消费数量
  private ReceiveInfo receiveInfo; // 本页传递到下页用的获取地址的对象

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_my_shop_oder_confrim);
    context = this;

    loadDialog = new LoadingDialogUtil(context);

    RelativeLayout my_shop_order_RelativeLayout =
        (RelativeLayout) findViewById(R.id.my_shop_order_RelativeLayout);
    SildingFinishLayout mSildingFinishLayout =
        (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
    mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

      @Override
      public void onSildingFinish() {
        finish();
      }
    });
    // The slide-to-close gesture is tracked on this layout, and a completed slide only finishes
    // the activity.
    mSildingFinishLayout.setTouchView(my_shop_order_RelativeLayout);

    // Must run before initView, because initView reads num and dereferences goodsDetail.
    getExtra(); // 获取上个页面传递过来的数据
    initView(); // 初化控件
    setOnclick(); // 初始化控件的点击事件
    initViewData(); // 初始化控件的默认显示文字

    // Runs after initView, because topBar is only looked up there.
    initTopBar();//初始化
  }

  private void initTopBar() {
    // Does the same as the back key in onKeyDown: reopens the detail page for this product, then
    // finishes.
    topBar.ivLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("productUuid", uuid);
        IntentUtils.gotoNextActivity(context, MyShopGoodsDetailActivity.class, bundle);
        finish();
      }
    });
  }

  @Override
  protected void onResume() {
    // Re-reads the three stored strings each time the screen comes back to the foreground, so
    // values saved while another screen was on top are shown.
    initViewData(); // 初始化控件的默认显示文字
    super.onResume();
  }

  /**
   * 获取上个页面传递过来的数据
   */
  private void getExtra() {
    // Without extras, uuid and goodsDetail stay null and num stays 0.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      uuid = bundle.getString("uuid");
      goodsDetail = (Goods) bundle.getSerializable("goods");
      // getInt yields 0 when the key is absent, which initView treats as "no quantity passed".
      num = bundle.getInt("num");
    }
  }

  /**
   * 初始化控件
   */
  private void initView() {

    topBar = (TopBar) findViewById(R.id.topBar);
    // 界面布局
    my_shop_oder_confrim_name = (TextView) findViewById(R.id.my_shop_oder_confrim_name);
    my_shop_oder_confrim_phone_title =
        (TextView) findViewById(R.id.my_shop_oder_confrim_phone_title);
    my_shop_oder_confrim_adds_title = (TextView) findViewById(R.id.my_shop_oder_confrim_adds_title);

    my_shop_oder_confrim_btn_mins = (ImageView) findViewById(R.id.my_shop_oder_confrim_btn_mins);
    my_shop_oder_confrim_btn_add = (ImageView) findViewById(R.id.my_shop_oder_confrim_btn_add);
    my_shop_oder_confrim_btn_edit = (EditText) findViewById(R.id.my_shop_oder_confrim_btn_edit);

    my_shop_oder_confrim_style_edit = (EditText) findViewById(R.id.my_shop_oder_confrim_style_edit);
    my_shop_oder_confrim_icon_edit = (EditText) findViewById(R.id.my_shop_oder_confrim_icon_edit);

    my_shop_oder_confrim_btn = (Button) findViewById(R.id.my_shop_oder_confrim_btn);
    my_shop_oder_confrim_relate = (RelativeLayout) findViewById(R.id.my_shop_oder_confrim_relate);
    my_shop_oder_confrim_liner_up =
        (RelativeLayout) findViewById(R.id.my_shop_oder_confrim_liner_up);
    my_shop_oder_confrim_liner_down =
        (LinearLayout) findViewById(R.id.my_shop_oder_confrim_liner_down);

    my_shop_oder_confrim_liner_up_iv =
        (ImageView) findViewById(R.id.my_shop_oder_confrim_liner_up_iv);
    my_shop_oder_confrim_liner_up_tv =
        (TextView) findViewById(R.id.my_shop_oder_confrim_liner_up_tv);

    // 运费栏，默认免运费
    my_shop_oder_confrim_style_edit.setText("免运费");

    // 根据是否传入数量进行数据绑定
    if (num != 0) {
      // 传入了数量
      my_shop_oder_confrim_btn_edit.setText(num + "");
      // The score is held as a String and parsed here, e.g. score "50" with num 3 shows "150".
      // Without a quantity, the single-item score is shown and the quantity field keeps its layout
      // text.
      my_shop_oder_confrim_icon_edit.setText(Integer.parseInt((goodsDetail.getScore()))
          * num + "");
    } else {
      // 未传入数量
      my_shop_oder_confrim_icon_edit.setText(goodsDetail.getScore());
    }

    // set listener
    my_shop_oder_confrim_btn_mins.setOnClickListener(this);
    my_shop_oder_confrim_btn_add.setOnClickListener(this);
    my_shop_oder_confrim_btn.setOnClickListener(this);

  }

  /**
   * 初始化控件的默认显示文字
   */
  private void initViewData() {
    // 从sharedPreference 中获取订购人信息并显示到控件上
    my_shop_oder_confrim_name.setText(MyUserData.getSharedPreferences4str(context,
        "user_order_name"));
    my_shop_oder_confrim_phone_title.setText(MyUserData.getSharedPreferences4str(context,
        "user_order_phone"));
    my_shop_oder_confrim_adds_title.setText(MyUserData.getSharedPreferences4str(context,
        "user_order_add"));
  }

  /**
   * 设置控件的点击事件
   */
  private void setOnclick() {
    // Only the "my info" area is registered here; the two quantity buttons and the pay button are
    // registered in initView, and all four share onClick.
    my_shop_oder_confrim_relate.setOnClickListener(this);
  }

  /**
   * 所有按钮点击事件
   */
  @Override
  public void onClick(View v) {
    // Dispatch compares view references by identity against the fields assigned in initView.
    if (v == my_shop_oder_confrim_btn_mins) {// 数量减少按钮
      getNumber(false);
    } else if (v == my_shop_oder_confrim_btn_add) {// 数量添加按钮
      getNumber(true);
    } else if (v == my_shop_oder_confrim_btn) {// 支付按钮
      // The dialog is shown here and dismissed in MyTask0.onPostExecute.
      loadDialog.Show();
      doTask0();
    } else if (v == my_shop_oder_confrim_relate) {// "我的信息"区域总布局
      Bundle bundle = new Bundle();
      // Passes the current receiveInfo field under "receiveInfo", whether or not it is null.
      bundle.putSerializable("receiveInfo", receiveInfo);
      // 建立Intent对象，参数为当前的activity和要启动的activity
      Intent mIntent = new Intent(this, MyShopAddsActivity.class);
      // 放入数据包
      mIntent.putExtras(bundle);
      // 启动Activity
      startActivity(mIntent);
      // 切换效果
      overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
  }

  /**
   * 
   * @param flag：true --- 递增 false ----递减
   */
  private void getNumber(boolean flag) {
    // Empty text counts as 0 without a prompt; text that is not a whole number makes
    // Integer.parseInt throw NumberFormatException.
    String number = my_shop_oder_confrim_btn_edit.getText().toString().trim();// editText无数据时，默认0，并不提示
    int nums = 0;
    if (TextUtils.isEmpty(number)) {
      nums = 0;
    } else {
      nums = Integer.parseInt(number);
    }

    if (flag) {
      // 数量增加
      nums++;
    } else {
      // Decreasing stops at 0 with a toast, while increasing has no upper bound in this method.
      if (nums == 0) {
        UIController.ToastTextLong("已经最小了", this);
        return;
      }
      nums--;

    }

    my_shop_oder_confrim_btn_edit.setText(nums + "");
    this.num = nums;
    // Keeps the points field equal to score times quantity, e.g. score "20" going from 2 to 3
    // items shows "60".
    my_shop_oder_confrim_icon_edit.setText(Integer.parseInt((goodsDetail.getScore())) * nums
        + "");
  }

  /**
   * 请求--提交订单--订单预存
   */
  public void doTask0() {
    // cancel(true) asks the running task to stop, and a new instance is always created because an
    // AsyncTask can only be executed once.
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
   * 请求--提交订单--订单预存
   */
  class MyTask0 extends AsyncTask<Object, Object, Response> {

    @Override
    protected Response doInBackground(Object... params) {
      // Builds the order from the stored user uuid ("uuid"), the stored receiver id
      // ("user_order_id"), the quantity text as typed and the product uuid of goodsDetail.
      UserOrderInfo userOrderInfo_param = new UserOrderInfo();

      userOrderInfo_param.setUesrUuid(MyUserData.getSharedPreferences4str(context, "uuid"));
      userOrderInfo_param.setReceiveUuid(MyUserData.getSharedPreferences4str(context,
          "user_order_id"));
      userOrderInfo_param.setProductCount(my_shop_oder_confrim_btn_edit.getText().toString().trim());
      userOrderInfo_param.setProductUuid(goodsDetail.getProductUuid());

      Response response = AddUserReceiveInfo.commitOrder4Response(userOrderInfo_param);
      return response;
    }

    @Override
    protected void onPostExecute(Response result) {
      super.onPostExecute(result);
      loadDialog.Dismiss();
      // Any non-null response with a non-empty code swaps the form for the result panel; code
      // "200" counts as success, and every other code counts as failure.
      if (result != null && !StringUtils.isEmpty(result.getResponseCode())) {
        my_shop_oder_confrim_liner_up.setVisibility(View.VISIBLE);
        my_shop_oder_confrim_liner_down.setVisibility(View.GONE);
        if (result.getResponseCode().equals("200")) {
          // 成功
          my_shop_oder_confrim_liner_up_iv.setImageResource(R.drawable.oder_comfrim_succs);
          // After this text, the stored "score" is reduced by the number in the points field, e.g.
          // 500 stored minus "150" leaves 350, so that field must still hold the total for the
          // submitted quantity.
          my_shop_oder_confrim_liner_up_tv.setText(R.string.my_shop_top_exchange_succs);
          // 兑换成功，修改存留在sharedPreference的积分值
          MyUserData.setSharedPreferences4int(
              context,
              "score",
              MyUserData.getSharedPreferences4int(context, "score")
                  - Integer.parseInt(my_shop_oder_confrim_icon_edit.getText().toString().trim()));

          // 成功提示2秒之后跳转
          final Timer timer = new Timer();
          // The task runs on the Timer's own thread after 2000 ms: it opens MyShopActivity,
          // finishes this screen and cancels the timer so its thread ends.
          TimerTask task = new TimerTask() {

            @Override
            public void run() {
              // 跳转到 MyShopActivity
              IntentUtils.gotoNextActivity(context, MyShopActivity.class);
              finish();
              timer.cancel();
            }
          };
          timer.schedule(task, 2000);
          // Returning here skips the network-error toast below.
          return;

        } else {
          // 失败
          my_shop_oder_confrim_liner_up_iv.setImageResource(R.drawable.oder_comfrim_failt);
          my_shop_oder_confrim_liner_up_tv.setText(R.string.my_shop_top_exchange_fail);

          // 失败提示2秒之后跳转
          final Timer timer = new Timer();
          // Same delayed return to MyShopActivity as the success path, but without changing the
          // stored score.
          TimerTask task = new TimerTask() {

            @Override
            public void run() {
              // 跳转到 MyShopActivity
              IntentUtils.gotoNextActivity(context, MyShopActivity.class);
              finish();
              timer.cancel();
            }
          };
          timer.schedule(task, 2000);
          return;

        }
      }
      // Reached only for a null or empty response.
      UIController.ToastTextShort("网络异常", context);
    }

  }

  /**
   * 重写onKeyDown方法 点击返回按钮时回到商品详情页面
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // Opens the detail page with the product uuid and finishes, then still hands the event to the
    // default key handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Bundle bundle = new Bundle();
      bundle.putString("productUuid", uuid);
      IntentUtils.gotoNextActivity(context, MyShopGoodsDetailActivity.class, bundle);
      finish();
    }

    return super.onKeyDown(keyCode, event);
  }
}
