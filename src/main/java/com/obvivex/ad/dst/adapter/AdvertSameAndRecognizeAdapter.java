/*
 * Shows pushed ad entries as rows with a picture, title, buy button, bookmark toggle and a play
 * icon that appears only when the entry has a video URL. setData replaces the rows and builds the
 * image options that getView passes to ImageLoader, so it is meant to run before rows are drawn.
 * Tapping a picture posts message 1 to the handler. The handler resolves the video on a new thread
 * through LeTvCloud and then starts VideoLetvPlayerActivity, or it posts message 2 to hide the
 * play icon. Buy taps and video plays are sent to a log server as HTTP GETs by logReportData, and
 * bookmarks go to DBManagerADBook keyed by ad URL.
 */
package com.obvivex.ad.dst.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvivex.ad.dst.JumpURLActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.activities.VideoLetvPlayerActivity;
import com.obvivex.ad.dst.data.AdvertOnliveInfo;
import com.obvivex.ad.dst.db.DBManagerADBook;
import com.obvivex.ad.dst.iter.Inter;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.utills.ViewHolder;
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

import io.vov.vitamio.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AdvertSameAndRecognizeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * These view fields are overwritten on each getView call, so they hold the views of the row
	 * bound last; the bookmark click handler writes through them.
	 */
	private LinearLayout advert_and_recognize_layout;
	private TextView advert_recognize_item_text;
	private ImageView advert_recognize_item_img;
	/**
	 * The caller supplies this thread, but every video tap replaces it with a new thread that is
	 * then started.
	 */
	private Thread threads;
	private ImageView advert_recognize_product_item_play_img;
	private String videoUrl;
	private boolean isCollect;
	private DisplayImageOptions options;
	/**
	 * This is the adapter's own list; setData copies entries into it, so later changes to the
	 * caller's list are not seen until setData runs again.
	 */
	private List<AdvertOnliveInfo.PushAdListEntity> pushList = new ArrayList<AdvertOnliveInfo.PushAdListEntity>();
	private ArrayList<String> videoUrlList = new ArrayList<String>();

	public AdvertSameAndRecognizeAdapter(Context context, Thread threads) {
		this.context = context;
		this.threads = threads;
	}

	/**
	 * Null input leaves the current rows in place, but the image options are still rebuilt and
	 * videoUrlList is still cleared. RGB_565 uses two bytes per pixel instead of four for
	 * ARGB_8888.
	 */
	public void setData(List<AdvertOnliveInfo.PushAdListEntity> pushList) {
		videoUrlList.clear();
		options = new DisplayImageOptions.Builder().cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.showImageOnLoading(R.drawable.pictures_no)// 设置图片下载期间显示的图片
				.showImageForEmptyUri(R.drawable.pictures_no)// 设置图片Uri为空或是错误的时候显示的图片
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.build();
		if (pushList != null) {
			this.pushList.clear();
			notifyDataSetChanged();
			this.pushList.addAll(pushList);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return pushList.size();
	}

	@Override
	public Object getItem(int position) {
		return pushList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated only when no recycled view is given; child views are fetched through
		// ViewHolder.get on every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.advert_and_recognize_item, null);
		}
		final AdvertOnliveInfo.PushAdListEntity pushListEntity = pushList.get(position);
		TextView advert_recognize_product_item_text = ViewHolder.get(convertView,
				R.id.advert_recognize_product_item_text);
		TextView advert_recognize_product_item_btn = ViewHolder.get(convertView,
				R.id.advert_recognize_product_item_btn);
		ImageView advert_recognize_product_item_img = ViewHolder.get(convertView,
				R.id.advert_recognize_product_item_img);
		advert_recognize_item_text = ViewHolder.get(convertView, R.id.advert_recognize_item_text);
		advert_recognize_item_img = ViewHolder.get(convertView, R.id.advert_recognize_item_img);

		advert_recognize_product_item_play_img = ViewHolder.get(convertView,
				R.id.advert_recognize_product_item_play_img);
		advert_and_recognize_layout = ViewHolder.get(convertView, R.id.advert_and_recognize_layout);
		final ImageView playImg = advert_recognize_product_item_play_img;
		// The placeholder is set before displayImage, so a recycled row does not keep showing its
		// old picture while the new one loads.
		advert_recognize_product_item_img.setImageResource(R.drawable.pictures_no);

		advert_recognize_product_item_text.setText(pushListEntity.getAdTitle());

		ImageLoader.getInstance().displayImage(pushListEntity.getPicUrl(), advert_recognize_product_item_img, options);

		String video_url = pushList.get(position).getVideoUrl();

		// The play icon is shown only for a URL that is neither empty nor null; for "" or null it
		// is hidden with GONE and takes no space.
		if (!"".equals(video_url) && video_url != null) {
			advert_recognize_product_item_play_img.setVisibility(View.VISIBLE);
		} else {
			advert_recognize_product_item_play_img.setVisibility(View.GONE);
		}

		// The entity and the play icon travel to the handler as a two-element Object array with
		// what set to 1, matching case 1 below.
		advert_recognize_product_item_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message message = handler.obtainMessage();
				message.obj = new Object[] { pushListEntity, playImg };
				message.what = 1;
				handler.sendMessage(message);
			}
		});

		advert_recognize_product_item_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The report is sent before the URL check, so a tap is logged even when nothing
				// opens; the ad title is what is passed as adID.
				logReportData("点击购买", pushListEntity.getAdTitle());
				// An entry with a null URL only sends the report; otherwise the MyUserData flag
				// chooses JumpURLActivity or an external ACTION_VIEW intent.
				if (pushListEntity.getUrl() != null) {
					if (MyUserData.getSharedPreferences4Boolean(context)) {
						Intent intent = new Intent(context, JumpURLActivity.class);
						intent.putExtra("url", pushListEntity.getUrl());
						context.startActivity(intent);
					} else {
						Intent intent = new Intent();
						Uri content_url = Uri.parse(pushListEntity.getUrl());
						intent.setAction("android.intent.action.VIEW");
						intent.setData(content_url);
						context.startActivity(intent);
					}
				}
			}
		});

		// The bookmark label and icon are read from the store on every bind, keyed by the ad URL.
		if (DBManagerADBook.getInstance(context).isExits(pushListEntity.getUrl())) {
			advert_recognize_item_text.setText("已收藏");
			advert_recognize_item_img.setImageResource(R.drawable.shoucang_press);
		} else {
			advert_recognize_item_text.setText("收藏");
			advert_recognize_item_img.setImageResource(R.drawable.shoucang_normal);
		}

		advert_and_recognize_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This builds an ADInfo from the pushed entity; fields the entity lacks become
				// empty strings or 0. An ad already bookmarked under its URL is not added again.
				ADInfo ADInfo = new ADInfo();
				ADInfo.setAdTbTit(pushListEntity.getAdTitle());
				ADInfo.setAdTitle(pushListEntity.getAdTitle());
				ADInfo.setContent("");
				ADInfo.setDateSign("");
				ADInfo.setId(0);
				ADInfo.setItemId(0);
				ADInfo.setPicUrl(pushListEntity.getPicUrl());
				ADInfo.setStatus(0);
				ADInfo.setUrl(pushListEntity.getUrl());
				ADInfo.setSystemTime(System.currentTimeMillis());
				if (!DBManagerADBook.getInstance(context).isExits(pushListEntity.getUrl())) {
					DBManagerADBook.getInstance(context).add(ADInfo);
				}
				// These setters act on the last-bound row's views; notifyDataSetChanged then
				// rebinds the rows, and each one reads its bookmark state from the store again.
				advert_recognize_item_text.setText("已收藏");
				advert_recognize_item_img.setImageResource(R.drawable.shoucang_press);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}

	// 1: resolve and play the ad video of the entity in msg.obj; 2: the play source is invalid
	Handler handler = new Handler() {
		// A Handler built with no argument is tied to the Looper of the thread that created the
		// adapter, so the toasts and the view change in case 2 run on that thread.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				final Object[] clicked = (Object[]) msg.obj;
				final AdvertOnliveInfo.PushAdListEntity pushListEntity = (AdvertOnliveInfo.PushAdListEntity) clicked[0];
				final ImageView playImg = (ImageView) clicked[1];
				// This is the same empty-or-null test that getView uses for the play icon; an
				// entry without a video only shows a toast.
				if ("".equals(pushListEntity.getVideoUrl()) || pushListEntity.getVideoUrl() == null) {
					Toast.makeText(context, "暂无播放源!", Toast.LENGTH_SHORT).show();
				} else {
					// The play URL is resolved off the handler's thread; on failure the play icon
					// is posted back as message 2 rather than changed here.
					threads = new Thread() {
						@Override
						public void run() {
							LeTvCloud.getPlayVideoPlayUrl(pushListEntity.getVideoUrl(), new Inter.leTvCallback() {
								@Override
								public void leTVSuccess(String videoUrl) {
									// Only a non-empty resolved URL is reported as a video click
									// and passed to the player under the extra key videoUrl.
									if (!"".equals(videoUrl) && videoUrl != null) {
										logReportData("点击广告视频", pushListEntity.getAdTitle());
										Intent intent = new Intent(context, VideoLetvPlayerActivity.class);
										intent.putExtra("videoUrl", videoUrl);
										Log.i("hello", "videoUrl=" + videoUrl);
										context.startActivity(intent);
									} else {
										handler.obtainMessage(2, playImg).sendToTarget();
									}
								}
							});
						};

					};
					threads.start();
				}
				break;
			case 2:
				Toast.makeText(context, "播放源失效!", Toast.LENGTH_SHORT).show();
				// obj can be null when message 2 carries no view; in that case only the toast is
				// shown.
				if (msg.obj != null) {
					((View) msg.obj).setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
		};
	};

	// Reports a user action on an ad to the log server
	private void logReportData(String reportType, String adID) {
		// The device id is two XmppUtils values joined together and put into the query without URL
		// encoding.
		String deciceId = XmppUtils.getDeviceId(context) + XmppUtils.getIMEI(context);
		String reportTypeUtf = null;
		String adIDUtf = null;
		// If encoding throws, both values stay null, and string concatenation writes the text null
		// into the query.
		try {
			reportTypeUtf = URLEncoder.encode(reportType, "UTF-8");
			adIDUtf = URLEncoder.encode(adID, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The host comes from the system property obvivex.adlog.host, with a fixed default; uid,
		// appKey, appScrect and t are sent empty.
		String url = "http://" + System.getProperty("obvivex.adlog.host", "203.0.113.10:81") + "/T2O-API/api/v1/log/report.xml?uid=&deviceId=" + deciceId
				+ "&actionType=" + reportTypeUtf + "&adID=" + adIDUtf + "&appKey=&appScrect=&t=";
		HttpUtils http = new HttpUtils();
		// The request is asynchronous, success is only logged, and a failure is dropped without a
		// retry.
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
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
}
