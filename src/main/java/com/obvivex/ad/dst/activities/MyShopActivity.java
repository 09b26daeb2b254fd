/*
 * Shows the user's shop: a grid of goods and, above it, a banner gallery of ads with a row of dots
 * marking the current ad. onCreate reads the "userId" and "dialog" extras and wires the
 * slide-to-close layout, the grid clicks and the top bar, then starts MyTask0. That task fetches
 * the goods and fills the grid, and whether or not it finds goods it then starts MyTaskAD.
 * MyTaskAD's result builds the gallery and its dots. Leaving by slide or by the back key opens
 * HomeActivity's side menu, unless the "dialog" extra was "fromDialog".
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.GoodsADImageAdapter;
import com.obvivex.ad.dst.adapter.GoodsGridAdapter;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.view.GuideGallery;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.TopBar;
import com.obvivex.yjrsdk.entity.Goods;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ShopAD;
import com.obvivex.yjrsdk.response.GetGoodsInfo;
import com.obvivex.yjrsdk.response.GetMyShopADInfo;

import java.util.ArrayList;

public class MyShopActivity extends BaseActivity implements View.OnClickListener {
	private GridView gridView;
	private Context context;
	private TopBar topBar;
	public GuideGallery images_ga;
	private String uuid;
	private ProgressBar loading;
	/**
	 * Each task reference is kept so doTask0 and doTaskAD can cancel the previous run before
	 * starting a new one.
	 */
	private MyTask0 mTask0;
	private MyTaskAD mTaskAD;
	private ArrayList<ShopAD> shopADList;
	/**
	 * Holds the "dialog" extra; the value "fromDialog" makes leaving skip opening the home menu.
	 */
	private String fromOtherActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_shop);
		
		context = this;
		
		gridView = (GridView) findViewById(R.id.grid);
		loading = (ProgressBar) findViewById(R.id.loading);
		getExtra();
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
		mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				if("fromDialog".equals(fromOtherActivity)){
					finish();
				}else{
				HomeActivity.mResideMenu.openMenu();
				finish();
				}
			}
		});
		mSildingFinishLayout.setTouchView(gridView);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clicks are ignored until MyTask0 has stored a non-empty list; position indexes
				// goodsList because the grid adapter is built from that same list.
				if(goodsList==null||goodsList.size()<=0){return;}
				Intent mIntent = new Intent(context,MyShopGoodsDetailActivity.class);
				Bundle bundle = new Bundle();
				// The detail screen receives the product uuid and the user id that this screen got
				// from its own extras.
				bundle.putString("productUuid", goodsList.get(position).getProductUuid());
				bundle.putString("userId", uuid);
				mIntent.putExtras(bundle);
				context.startActivity(mIntent);
				((Activity)context).overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
			}
		});

		images_ga = (GuideGallery) findViewById(R.id.image_wall_gallery);
		initTopBar();
		// Only the goods request starts here; MyTaskAD is chained from MyTask0's onPostExecute.
		doTask0();// 读取商品数据
	}

	/*
	 * 初始化topbar
	 */
	private void initTopBar() {
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.btnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// uuid comes from the "userId" extra and is null when there were no extras; an
				// empty value is treated as not logged in.
				if(!StringUtils.isEmpty(uuid)){
					IntentUtils.gotoNextActivity(context, ScoreTodayWorkActivity.class);
				}else{
					UIController.ToastTextShort("未登录", context);
				}
			}
		});
		// Unlike the slide and back paths, the left button opens the menu without checking
		// fromDialog.
		topBar.btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HomeActivity.mResideMenu.openMenu();
				finish();
			}
		});
	}
	
	private void getExtra() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			uuid = bundle.getString("userId");
			fromOtherActivity = bundle.getString("dialog");
		}
	}
	
	private void initGallery() {
		// Index 0 marks the first dot as current, which matches positon's starting value in
		// changePointView.
		int index = 0;
		images_ga.initData();
		BitmapFactory.decodeResource(getResources(),R.drawable.arrow_up_two);
		GoodsADImageAdapter imageAdapter = new GoodsADImageAdapter(context,shopADList);
		images_ga.setAdapter(imageAdapter);
		// The dots follow the picture the gallery selects, not the last view it built.
		images_ga.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The modulo wraps gallery positions past the list size onto an ad index: with 3
				// ads, position 7 highlights dot 1. shopADList is non-empty here because
				// initGallery only runs when MyTaskAD found at least one ad.
				changePointView(position % shopADList.size());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);
		pointLinear.setBackgroundColor(Color.argb(200, 135, 135, 152));
		// One dot is added per ad, in list order, so dot i stands for ad i.
		for (int i = 0; i < shopADList.size(); i++) {
			ImageView pointView = new ImageView(this);
			if (i == index) {
				pointView.setBackgroundResource(R.drawable.feature_point_cur);
			} else {
				pointView.setBackgroundResource(R.drawable.feature_point);
			}
			pointLinear.addView(pointView);
		}
	}
	/**
	 * Index of the dot currently drawn as selected; changePointView resets it before moving the
	 * highlight.
	 */
	private int positon = 0;
	/**
	 * Turns the previously selected dot back to normal, highlights the dot at cur and records cur.
	 * If either child is missing, for example before the dots are added, it returns and leaves
	 * positon unchanged.
	 */
	public void changePointView(int cur) {
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.gallery_point_linear);

		View view = pointLinear.getChildAt(positon);
		View curView = pointLinear.getChildAt(cur);
		if (view == null || curView == null){
			return;
		}
		ImageView pointView = (ImageView) view;
		ImageView curPointView = (ImageView) curView;
		pointView.setBackgroundResource(R.drawable.feature_point);
		curPointView.setBackgroundResource(R.drawable.feature_point_cur);
		positon = cur;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		images_ga.setTimeFlag(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		images_ga.setTimeCondition(false);
	}

	@Override
	public void onClick(View arg0) {

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * cancel(true) on a running AsyncTask stops its onPostExecute from being called, so only the
	 * newest task updates the screen.
	 */
	public void doTask0(){
		if (mTask0 != null) {
			mTask0.cancel(true);
			mTask0 = new MyTask0();
			mTask0.execute();
		} else {
			mTask0 = new MyTask0();
			mTask0.execute();
		}
	}
	public void doTaskAD(){
		if (mTaskAD != null) {
			mTaskAD.cancel(true);
			mTaskAD = new MyTaskAD();
			mTaskAD.execute();
		} else {
			mTaskAD = new MyTaskAD();
			mTaskAD.execute();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// The back key always finishes, opens the menu first unless the screen came from the
			// dialog, and still passes the event on to super.
			if(!"fromDialog".equals(fromOtherActivity)){
				HomeActivity.mResideMenu.openMenu();
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Set by MyTask0 and null until its first result arrives; read by the grid click handler.
	 */
	private ArrayList<Goods> goodsList;
	
	
	class MyTask0 extends AsyncTask<Object, Object, Response> {
		@Override
		protected Response doInBackground(Object... params) {
			// Runs on a background thread; onPostExecute then runs on the UI thread, where the
			// views are touched.
			Response response = GetGoodsInfo.getGoodsList4Response();
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			loading.setVisibility(View.GONE);
			// Any non-null dataList is accepted here with no response-code check, unlike MyTaskAD,
			// which requires "200".
			if(result!=null&&result.dataList!=null ){
			    goodsList = (ArrayList<Goods>) result.dataList;
			    if(goodsList.size()>0){
			    	gridView.setAdapter(new GoodsGridAdapter(goodsList, context));
			    	doTaskAD();
			    	return;
			    }
			}
			// The ad request starts even when there are no goods, and the "no data" toast follows
			// it.
			doTaskAD();
				UIController.ToastTextShort("没有数据", context);
		}
	}
	class MyTaskAD extends AsyncTask<Object, Object, Response> {
		@Override
		protected Response doInBackground(Object... params) {
			Response response = GetMyShopADInfo.getMyShopAD4Response();
			return response;
		}

		@Override
		protected void onPostExecute(Response result) {
			super.onPostExecute(result);
			// Both tasks hide the same progress bar, so it disappears when the first result
			// arrives.
			loading.setVisibility(View.GONE);
			if(result!=null&&!StringUtils.isEmpty(result.getResponseCode()) &&result.getResponseCode().equals("200") && result.dataList!=null ){
			    shopADList = (ArrayList<ShopAD>) result.dataList;
			    if(shopADList.size()>0){
			    	initGallery();
			    	return;
			    }
			}
			UIController.ToastTextShort("没有数据", context);
		}
	}
}
