/*
 * Shows one advert passed in by intent extras in a list header, with up to nine other adverts
 * fetched from the recommendation URL listed below it. Tapping the header saves the advert to the
 * local ad book and switches the collect label. The buy button opens the link in an in-app or
 * external browser, depending on the stored Taobao flag. Tapping the picture resolves the video id
 * to a play URL on a worker thread and starts the player. Buy and video taps also send a GET log
 * report with the device identifier and the URL-encoded action and title. onNewIntent reloads
 * everything from the new intent, so a reused instance shows the new advert.
 */
package com.obvivex.ad.dst.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvivex.ad.dst.JumpURLActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.adapter.AdvertSameAndRecognizeAdapter;
import com.obvivex.ad.dst.base.BaseFragementActivity;
import com.obvivex.ad.dst.data.AdvertOnliveInfo;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.iter.Inter;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.xmpp.XmppUtils;
import com.obvivex.yjrsdk.entity.ADInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import crack.LeTvCloud;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

/**
 * 广告相同以及广告识别界面
 * 
 */
public class AdvertSameAndRecognizeActivity extends BaseFragementActivity {
	private ImageView advert_recognize_product_img, advert_recognize_img,
			advert_recognize_product_play_img;
	private TextView advert_recognize_product_text,
			advert_recognize_product_btn, advert_recognize_text;
	private LinearLayout advert_and_recognize_head_layout;
	private ListView advert_and_recongnize_listview;
	private AdvertSameAndRecognizeAdapter mAdapter;
	private Context context;
	private List<AdvertOnliveInfo.PushAdListEntity> pushList;
	private DisplayImageOptions options;
	/**
	 * Filled from intent extras in getData; recommendUrl is both the ad book key and the
	 * recommendation request URL.
	 */
	private String advert_picUrl, advert_browserUrl, send_advert, recommendUrl, videoUrl;
	HttpUtils http = new HttpUtils();
	/**
	 * Holds the latest video-resolving worker; it is assigned only in handler case 1.
	 */
	private Thread threads;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advert_and_recognize);
		context = this;
		initView();
		getData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getData read the new extras instead of the ones that launched the
		// activity.
		setIntent(intent);
		getData();
		loadTheSameAdvert();
	}

	private void initView() {
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.pictures_no)
				.showImageForEmptyUri(R.drawable.pictures_no).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Inflated with a null parent and added through addHeaderView, so the header scrolls
		// together with the recommendations.
		View headerView = getLayoutInflater().inflate(
				R.layout.advert_and_recognize_listview_head, null);
		advert_recognize_product_img = (ImageView) headerView
				.findViewById(R.id.advert_recognize_product_img);
		advert_recognize_product_text = (TextView) headerView
				.findViewById(R.id.advert_recognize_product_text);
		advert_recognize_product_btn = (TextView) headerView
				.findViewById(R.id.advert_recognize_product_btn);
		advert_recognize_text = (TextView) headerView
				.findViewById(R.id.advert_recognize_text);
		advert_recognize_img = (ImageView) headerView
				.findViewById(R.id.advert_recognize_img);
		advert_and_recognize_head_layout = (LinearLayout) headerView
				.findViewById(R.id.advert_and_recognize_head_layout);
		advert_recognize_product_play_img = (ImageView) headerView
				.findViewById(R.id.advert_recognize_product_play_img);

		advert_recognize_product_play_img
				.setImageResource(R.drawable.pictures_no);

		advert_and_recongnize_listview = (ListView) findViewById(R.id.advert_and_recongnize_listview);

		advert_and_recognize_head_layout
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Builds a record from the current header advert; recommendUrl is both its
						// stored URL and the duplicate key, so repeated taps store it only once.
						ADInfo adInfo = new ADInfo();
						adInfo.setAdTbTit(send_advert);
						adInfo.setAdTitle(send_advert);
						adInfo.setContent("");
						adInfo.setDateSign("");
						adInfo.setId(0);
						adInfo.setItemId(0);
						adInfo.setPicUrl(advert_picUrl);
						adInfo.setStatus(0);
						adInfo.setUrl(recommendUrl);
						adInfo.setSystemTime(System.currentTimeMillis());
						if (!DBManagerADBook.getInstance(context).isExits(recommendUrl)) {
							DBManagerADBook.getInstance(context).add(adInfo);
						}
						// The label switches to collected even when the record already existed.
						advert_recognize_text.setText("已收藏");
						advert_recognize_img
								.setImageResource(R.drawable.shoucang_press);
					}
				});

		advert_recognize_product_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				logReportData("点击购买", send_advert);

				// Nothing happens without a buy link; the Taobao flag set on the welcome screen
				// picks JumpURLActivity, otherwise an ACTION_VIEW intent hands the URL to whatever
				// app handles it.
				if (advert_browserUrl != null) {
					boolean flag = MyUserData
							.getSharedPreferences4Boolean(context);
					if (flag) {
						Intent intent = new Intent(context,
								JumpURLActivity.class);
						intent.putExtra("url", advert_browserUrl);
						context.startActivity(intent);
					} else {
						Intent intent = new Intent();
						Uri content_url = Uri.parse(advert_browserUrl);
						intent.setAction("android.intent.action.VIEW");
						intent.setData(content_url);
						context.startActivity(intent);
					}
				}
			}
		});
		advert_and_recongnize_listview.addHeaderView(headerView);

		if (mAdapter == null) {
			// threads has not been created at this point, so the adapter is constructed with null.
			mAdapter = new AdvertSameAndRecognizeAdapter(context, threads);
		}
		advert_and_recongnize_listview.setAdapter(mAdapter);
	}

	private void getData() {
		Intent intent = getIntent();
		advert_browserUrl = intent.getStringExtra("advert_browserUrl");
		advert_picUrl = intent.getStringExtra("advert_picUrl");
		send_advert = intent.getStringExtra("send_advert");
		recommendUrl = intent.getStringExtra("recommendUrl");

		final String vuid = intent.getStringExtra("advert_video_url");

		// Double quotes are stripped before the URL is used as a key and request address.
		recommendUrl = recommendUrl.replace("\"", "");

		// The play overlay is shown only for a non-empty video id.
		if (!"".equals(vuid) && vuid != null) {
			advert_recognize_product_play_img.setVisibility(View.VISIBLE);
		} else {
			advert_recognize_product_play_img.setVisibility(View.GONE);
		}

		advert_recognize_product_img
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The id travels as msg.obj to handler case 1, which checks it again for
						// empty or null.
						Message message = handler.obtainMessage();
						message.obj = vuid;
						message.what = 1;
						handler.sendMessage(message);
						logReportData("点击广告视频", send_advert);
					}
				});

		loadTheSameAdvert();
		getRecommendAdvertData(recommendUrl);
	}

	private void loadTheSameAdvert() {
		advert_recognize_product_text.setText(send_advert);
		ImageLoader.getInstance().displayImage(advert_picUrl,
				advert_recognize_product_img, options);
		// The collect label and icon reflect whether the ad book already holds recommendUrl.
		boolean exits = DBManagerADBook.getInstance(context).isExits(
				recommendUrl);
		if (exits == true) {
			advert_recognize_text.setText("已收藏");
			advert_recognize_img.setImageResource(R.drawable.shoucang_press);
		} else {
			advert_recognize_text.setText("收藏");
			advert_recognize_img.setImageResource(R.drawable.shoucang_normal);
		}
	}

	/**
	 * 获取推荐的广告数据
	 */
	private void getRecommendAdvertData(String url) {
		// The response is parsed with Gson into AdvertOnliveInfo; on failure the list is left
		// unchanged.
		http.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String json = responseInfo.result;
						Gson gson = new Gson();
						AdvertOnliveInfo info = gson.fromJson(json,
								AdvertOnliveInfo.class);
						pushList = info.getPushAdList();
						int listsize = pushList.size();
						// Index of the last entry whose title equals the current advert; it stays
						// 0 if none matches, and then the first entry is removed.
						int currentPosition = 0;
						for (int i = 0; i < listsize; i++) {
							String adTitle = pushList.get(i).getAdTitle();
							if (send_advert.equals(adTitle)) {
								currentPosition = i;
							}
						}
						// Checked on the fetched list; an empty list only shows an error toast.
						if (pushList.size() == 0) {
							Toast.makeText(context, "数据出了问题", Toast.LENGTH_SHORT).show();
						} else {
							pushList.remove(currentPosition);
							Collections.shuffle(pushList);
							// listsize is the size before removal: 12 entries become 11, are
							// shuffled, and subList(0, 9) shows the first 9; 9 entries become 8,
							// all shown.
							if (listsize < 10) {
								mAdapter.setData(pushList);
							} else {
								List<AdvertOnliveInfo.PushAdListEntity> removeAll = pushList
										.subList(0, 9);
								mAdapter.setData(removeAll);
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});
	}

	private void logReportData(String actionType, String adID) {
		// The device identifier is the device ID followed directly by the IMEI, with no separator.
		String appID = XmppUtils.getDeviceId(context)
				+ XmppUtils.getIMEI(context);
		String actionTypeUtf = null;
		String adIDUtf = null;
		try {
			// Java always supports UTF-8, so both values are percent-encoded here.
			actionTypeUtf = URLEncoder.encode(actionType, "UTF-8");
			adIDUtf = URLEncoder.encode(adID, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The host comes from the system property obvivex.adlog.host with a fixed default; uid,
		// appKey, appScrect and t are sent empty.
		String logreportUrl = "http://" + System.getProperty("obvivex.adlog.host", "203.0.113.10:81") + "/T2O-API/api/v1/log/report.xml?uid=&deviceId="
				+ appID
				+ "&actionType="
				+ actionTypeUtf
				+ "&adID="
				+ adIDUtf
				+ "&appKey=&appScrect=&t=";

		// A new HttpUtils is used per report; success is only logged and failures are dropped.
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, logreportUrl,
				new RequestCallBack<String>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Log.i("hello", "onSuccess");
					}

					@Override
					public void onFailure(HttpException error, String msg) {

					}
				});

	}

	/**
	 * Runs on the main thread: case 1 starts a worker to resolve the video id, and case 2 shows
	 * the invalid-source toast posted back by that worker's callback.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				final String video_url = (String) msg.obj;
				if ("".equals(video_url) || video_url == null) {
					Toast.makeText(context, "暂无播放源!", Toast.LENGTH_SHORT).show();
				} else {
					// Each tap creates a fresh thread and stores it in threads, replacing the
					// previous reference.
					threads = new Thread(new Runnable() {
						@Override
						public void run() {
							LeTvCloud.getPlayVideoPlayUrl(
									video_url, new Inter.leTvCallback() {
										@Override
										public void leTVSuccess(String url) {
											// An empty or null resolved URL posts message 2 to
											// this handler so the toast is shown from the main
											// thread; a valid URL starts VideoLetvPlayerActivity
											// with it as videoUrl.
											if ("".equals(url)||url==null) {
												handler.sendEmptyMessage(2);
											} else {
												Intent intent = new Intent(
														context,
														VideoLetvPlayerActivity.class);
												intent.putExtra("videoUrl", url);
												context.startActivity(intent);
											}
										}
									});
						}
					});
					threads.start();
				}
				break;
			case 2:
				Toast.makeText(context, "播放源失效!", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

}
