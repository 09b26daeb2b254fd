/*
 * Shows one shop item's details and lets the user start exchanging it. onCreate reads the user id
 * and product id from the intent extras, binds the views and starts MyTask0, which fetches the
 * Goods in the background. On success, initViewData fills the views and enables the exchange image
 * only when the item is exchangeable and the stored score is high enough. Clicking that image runs
 * MyTask1, which looks up saved receive info and opens either the order confirm screen or the
 * exchange screen. The back key and the top bar's left button both open MyShopActivity and then
 * finish; sliding the layout just finishes.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.video.util.lib.ImageLoaderConfigUtil;
import com.obvivex.yjr.kit.utils.IntentBaseUtils;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjr.kit.view.dialog.LoadingDialog;
import com.obvivex.yjrsdk.entity.Goods;
import com.obvivex.yjrsdk.entity.ReceiveInfo;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.response.AddUserReceiveInfo;
import com.obvivex.yjrsdk.response.GetGoodsInfo;

/**
 * 商品详情页
 */
public class MyShopGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    private TopBar topBar;
    private ImageView ivGoods, ivExchange;
    private TextView tvGoodsTitle, tvRemainNum, tvDeadLine, tvScore, tvExchangeNum, tvExchangeDesc;
    private Context context;
    /**
     * Each AsyncTask instance can execute only once, so doTask0 and doTask1 replace these with new
     * instances on every run.
     */
    private MyTask0 mTask0;
    private MyTask1 mTask1;
    private ProgressBar loading;
    private String productUuid;
    /**
     * Set by MyTask0 on success. It is read by initViewData and by MyTask1, which sends it on to
     * the next screen.
     */
    private Goods goodsInfo;
    private LoadingDialog loadingDialog;
    /**
     * Filled from the "userId" extra. It stays null when the intent carries no extras.
     */
    private String ueserId;// 用户id

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_shop_goods_detail);

        loading = (ProgressBar) findViewById(R.id.loading);
        context = this;
        loadingDialog = new LoadingDialog(context, R.style.dialog2);
        ScrollView my_shop_goods_scrollView = (ScrollView) findViewById(R.id.my_shop_goods_scrollView);
        SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {

            @Override
            public void onSildingFinish() {
                finish();
            }
        });

        // Passes the scroll view to the sliding layout as its touch view.
        mSildingFinishLayout.setTouchView(my_shop_goods_scrollView);
        // getExtra and initView must run before doTask0, because the task reads productUuid and
        // its result is written into these views.
        getExtra();
        initView();
        initTopBar();
        doTask0();
    }

    /**
     * 设置顶部标题
     */
    private void initTopBar() {
        topBar = (TopBar) findViewById(R.id.topBar);
        topBar.btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtils.gotoNextActivity(context, MyShopActivity.class);
                finish();
            }
        });
    }

    /**
     * Both ids are read only when the intent carries extras; otherwise both fields stay null.
     */
    private void getExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ueserId = bundle.getString("userId");
            productUuid = bundle.getString("productUuid");
        }

    }

    private void initView() {
        ivGoods = (ImageView) findViewById(R.id.ivGoods);
        ivExchange = (ImageView) findViewById(R.id.ivExchange);
        tvGoodsTitle = (TextView) findViewById(R.id.tvGoodsTitle);
        tvRemainNum = (TextView) findViewById(R.id.tvRemainNum);
        tvDeadLine = (TextView) findViewById(R.id.tvDeadLine);
        tvScore = (TextView) findViewById(R.id.tvScore);
        tvExchangeNum = (TextView) findViewById(R.id.tvExchangeNum);
        tvExchangeDesc = (TextView) findViewById(R.id.tvExchangeDesc);
    }

    private void initViewData() {
        // Loads the detail picture by appending its name to a fixed base path, using
        // goods_detail_test as the placeholder.
        ImageLoaderConfigUtil.setDisplayImager(R.drawable.goods_detail_test, ivGoods, "http://ad.example/adsync/image/" + goodsInfo.getDetailPicture(),
                true);
        tvGoodsTitle.setText(goodsInfo.getName());
        tvRemainNum.setText(goodsInfo.getInventoryCount() + "");
        tvDeadLine.setText(goodsInfo.getEndDate());
        tvScore.setText(goodsInfo.getScore());
        tvExchangeNum.setText(goodsInfo.getExchangeCount() + "");
        formatDesc(goodsInfo.getExchangeDesc());
        // getScore must hold a decimal integer string, since Integer.parseInt throws otherwise.
        // For example, canExchange 1 with a stored score of 500 and an item score of "300" enables
        // the button. A stored score of 200 shows the disabled image with no listener, so taps do
        // nothing.
        if (goodsInfo.getCanExchange() == 1 && MyUserData.getSharedPreferences4int(context, "score") >= Integer.parseInt(goodsInfo.getScore())) {
            ivExchange.setBackgroundResource(R.drawable.btn_duihuan_enable);
            ivExchange.setOnClickListener(this);
        } else {
            ivExchange.setBackgroundResource(R.drawable.btn_duihuan_unable);
        }
    }

    /**
     * Joins the paragraphs split on '|' with "\r\n", then splits the whole text on '*'. Even
     * segments become gray text. Odd segments become tel: links shown in purple between '+' signs.
     * With fewer than two segments, the joined text is used as is. For example, "Call *123*"
     * yields gray "Call " and then a link to tel:123.
     */
    private void formatDesc1(String desc) {
        String results = "";
        String[] paraStr = desc.split("[|]");
        for (int i = 0; i < paraStr.length; i++) {
            results += paraStr[i] + "\r\n";
        }

        String[] purpleStr = results.split("[*]");
        String fomartStr = "";
        if (purpleStr.length < 2) {
            fomartStr = results;
        } else {
            for (int j = 0; j < purpleStr.length; j++) {
                if (j % 2 == 0) {
                    fomartStr += "<font color=#8d8d8d>" + purpleStr[j] + "</font>";
                    Log.d("echo", "j==" + j + "fomartStr==" + fomartStr);
                } else {
                    fomartStr += "<a href=\"tel:" + purpleStr[j] + "\">+" + "<font color=#a682e1>" + purpleStr[j] + "</font>" + "+</a>";
                    Log.d("echo", "j====" + j + "fomartStr" + fomartStr);
                }
            }
        }

        tvExchangeDesc.setText(Html.fromHtml(fomartStr));
        tvExchangeDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * desc must be non-null. It is split on '|' into paragraphs, and each paragraph gets its own
     * TextView in llParent.
     */
    private void formatDesc(String desc) {
        LinearLayout ll = (LinearLayout) findViewById(R.id.llParent);
        String[] paraStr = desc.split("[|]");
        // Clearing first keeps the parent from holding paragraphs from an earlier call.
        ll.removeAllViews();
        for (int i = 0; i < paraStr.length; i++) {
            String fomartStr = "";
            // String.split drops trailing empty pieces, so "a*" gives only ["a"] and the whole
            // paragraph is shown gray.
            String[] purpleStr = paraStr[i].split("[*]");
            
            if(purpleStr.length<2){
                fomartStr = "<font color=#8d8d8d>" +fomartStr + purpleStr[0]+ "</font>"; 
            }else{
            // Text between '*' pairs lands at odd indexes. For example, "Call *123* now" splits
            // into ["Call ", "123", " now"], giving gray "Call ", purple "123" and gray " now".
            for (int j = 0; j < purpleStr.length; j++) {
                if (j % 2 == 0) {

                    fomartStr += "<font color=#8d8d8d>" + purpleStr[j] + "</font>";
                    Log.d("echo", "j==" + j + "fomartStr==" + fomartStr);
                    Log.d("echo", "j==" + j + "a==" + fomartStr);
                } else {
                    fomartStr = fomartStr + "<font color=#a682e1>" + purpleStr[j] + "</font>";
                    Log.d("echo", "j" + j + "a" + fomartStr);
                }
            }
            }
            TextView tv = new TextView(this);
            tv.setText(Html.fromHtml(fomartStr));
            ll.addView(tv);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        // Only an exact empty string shows the login prompt. Any other value goes on to the
        // exchange check.
        if ("".equals(ueserId)) {
            Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show();
        } else {
            if (v == ivExchange) {
                // The dialog is shown here and dismissed in MyTask1.onPostExecute. The listener is
                // attached only after goodsInfo has loaded, so the task always sees the item.
                loadingDialog.show();
                doTask1();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * 开启任务
     */
    public void doTask1() {
        // Cancels any earlier exchange request with interruption before starting a new instance.
        if (mTask1 != null) {
            mTask1.cancel(true);
            mTask1 = new MyTask1();
            mTask1.execute();
        } else {
            mTask1 = new MyTask1();
            mTask1.execute();
        }
    }

    /**
     * 开启任务
     */
    public void doTask0() {
        // Same replace-and-restart pattern as doTask1, here for the detail fetch.
        if (mTask0 != null) {
            mTask0.cancel(true);
            mTask0 = new MyTask0();
            mTask0.execute();
        } else {
            mTask0 = new MyTask0();
            mTask0.execute();
        }
    }

    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. The shop list is opened before finishing, and the
        // event is still passed to the superclass.
        if (keyCoder == 4) {
            IntentUtils.gotoNextActivity(context, MyShopActivity.class);
            finish();
        }
        return super.onKeyDown(keyCoder, event);
    }

    /**
     * 获取商品详情
     * 
     */
    class MyTask0 extends AsyncTask<Object, Object, Response> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Response doInBackground(Object... params) {
            // Runs off the UI thread. productUuid may be null when no extras were given.
            Response response = GetGoodsInfo.getGoodsDetail4Response(productUuid);
            return response;
        }

        @Override
        protected void onProgressUpdate(Object... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Response result) {
            super.onPostExecute(result);
            // The progress bar is hidden whatever the outcome. A null response, missing data, or a
            // failed cast to a null Goods all show the "no data" toast.
            loading.setVisibility(View.GONE);
            if (result != null && result.data != null) {
                goodsInfo = (Goods) result.data;
                if (goodsInfo != null) {
                    initViewData();
                } else {
                    UIController.ToastTextShort("没有数据", context);
                }
            } else {
                UIController.ToastTextShort("没有数据", context);
            }
        }

    }

    /**
     * 兑换商品
     * 
     */
    class MyTask1 extends AsyncTask<Object, Object, Response> {

        @Override
        protected Response doInBackground(Object... params) {
            // Looks up receive info for the user uuid kept in shared preferences, not for ueserId.
            Response response = AddUserReceiveInfo.getUserReceiveInfo4Response(MyUserData.getSharedPreferences4str(context, "uuid"));
            return response;
        }

        @Override
        protected void onPostExecute(Response result) {
            super.onPostExecute(result);
            // Both branches below pass the item and its product uuid on to the next screen.
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods", goodsInfo);
            bundle.putString("uuid", productUuid);
            // Dismissed before branching, so the dialog closes on every outcome, errors included.
            loadingDialog.dismiss();
            // Only response code "200" counts as success. A null result, an empty code or any
            // other code shows the network error toast.
            if (result != null && !StringUtils.isEmpty(result.getResponseCode()) && result.getResponseCode().equals("200")) {
                if (result.dataList != null && result.dataList.size() > 0) {
                    // Only the first receive entry is used. Its address, consignee, contact and id
                    // are cached in preferences for the confirm screen, and this activity stays
                    // open underneath.
                    ReceiveInfo receiveInfo = (ReceiveInfo) result.dataList.get(0);
                    MyUserData.setSharedPreferences4str(context, "user_order_add", receiveInfo.getDeliveryAddress());
                    MyUserData.setSharedPreferences4str(context, "user_order_name", receiveInfo.getConsignee());
                    MyUserData.setSharedPreferences4str(context, "user_order_phone", receiveInfo.getContact());
                    MyUserData.setSharedPreferences4str(context, "user_order_id", receiveInfo.getReceiveUuid());
                    Intent mIntent = new Intent(context, MyShopOderConfrimActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                    ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

                } else {
                    // With no saved receive info, the exchange screen opens and this activity
                    // finishes.
                    IntentBaseUtils.gotoNextActivity(context, MyShopExchangeActivity.class, bundle);
                    finish();
                }
            } else {
                UIController.ToastTextShort("网络异常", context);
            }

        }

    }

}
