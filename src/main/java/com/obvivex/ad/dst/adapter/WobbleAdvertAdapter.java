/*
 * Binds ADInfo ads to rows that show a title, a picture, a play marker for ads with a video, a buy
 * button and a collect toggle. setData copies the caller's list and also builds the image display
 * options. Tapping a picture posts a SUCCESS message to the handler, which starts a background
 * thread to resolve the playable address through LeTvCloud. It then opens VideoLetvPlayerActivity,
 * or posts ON_FAIL so a toast explains the failure. Buying and playing each send a GET report
 * through logReportData, and collected ads are stored in DBManagerADBook, keyed by their URL.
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

public class WobbleAdvertAdapter extends BaseAdapter{
	/**
	 * The adapter keeps its own list, so later changes to the list passed to setData do not show
	 * until setData is called again.
	 */
	private List<ADInfo> ADInfoList = new ArrayList<ADInfo>();
	private DisplayImageOptions options;
	private Context context;
	/**
	 * These view fields are overwritten on every getView call and so refer to the row bound most
	 * recently.
	 */
	private TextView advert_recognize_item_text;
	private ImageView advert_recognize_item_img;
	private LinearLayout advert_and_recognize_layout;
	private Thread threads;
	private ImageView advert_recognize_product_item_play_img;
	private boolean isCollect;
	/**
	 * Message codes for the handler; the picture click sends the literal 1, which equals SUCCESS.
	 */
	private final int SUCCESS = 1;
	private final int ON_FAIL = 2;
	public void setData(List<ADInfo> pushList) {
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageOnLoading(R.drawable.pictures_no)
				.showImageForEmptyUri(R.drawable.pictures_no).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// A null list keeps the current rows without refreshing, while an empty list clears every
		// row.
		if (pushList != null) {
			this.ADInfoList.clear();
			this.ADInfoList.addAll(pushList);
			notifyDataSetChanged();
		}
	}
	public WobbleAdvertAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return ADInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return ADInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
        	switch (msg.what) {
			case SUCCESS:
	        	ADInfo adInfoListEntity = (ADInfo) msg.obj;
	        	// A video URL that is null or empty shows a toast instead of starting a thread.
	        	if (!"".equals(adInfoListEntity.getVideoUrl())&&adInfoListEntity.getVideoUrl()!=null) {
	        		// Resolve the playable video address off the UI thread
	        		threads = new Thread() {
	        			@Override
	        			public void run() {
	        				LeTvCloud.getPlayVideoPlayUrl(adInfoListEntity.getVideoUrl(),new Inter.leTvCallback() {
	    						@Override
	    						public void leTVSuccess(String videoAdUrl) {
	    							// An empty or null resolved address sends ON_FAIL, so the
	    							// toast is shown from the handler rather than from the
	    							// callback.
	    							if (!"".equals(videoAdUrl)&&videoAdUrl!=null) {
	    								// The view is reported before the player opens, and the
	    								// resolved address goes to the player under the extra key
	    								// "videoUrl".
	    								logReportData("点击广告视频", adInfoListEntity.getAdTitle());
	    								Intent intent = new Intent(context,VideoLetvPlayerActivity.class);
	    								intent.putExtra("videoUrl", videoAdUrl);
	    								context.startActivity(intent);
									}else {
										handler.sendEmptyMessage(ON_FAIL);
									}
	    						}
	        				});
        				}
        			};
        			threads.start();
				}else {
					Toast.makeText(context, "暂无播放源!", Toast.LENGTH_SHORT).show();
				}
				break;
			case ON_FAIL:
				Toast.makeText(context, "播放源失效!", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
        };
	};
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.advert_and_recognize_item, null);
		}
		final ADInfo adInfoListEntity = ADInfoList.get(position);
		TextView advert_recognize_product_item_text = (TextView) ViewHolder
				.get(convertView, R.id.advert_recognize_product_item_text);
		TextView advert_recognize_product_item_btn = (TextView) ViewHolder
				.get(convertView, R.id.advert_recognize_product_item_btn);
		ImageView advert_recognize_product_item_img = (ImageView) ViewHolder
				.get(convertView, R.id.advert_recognize_product_item_img);

		advert_recognize_item_text = (TextView) ViewHolder.get(convertView,
				R.id.advert_recognize_item_text);
		advert_recognize_item_img = (ImageView) ViewHolder.get(convertView,
				R.id.advert_recognize_item_img);
		advert_and_recognize_layout = (LinearLayout) ViewHolder.get(
				convertView, R.id.advert_and_recognize_layout);
		advert_recognize_product_item_play_img = (ImageView) ViewHolder.get(convertView, R.id.advert_recognize_product_item_play_img);
		
		// Resetting to the placeholder first keeps a recycled row from briefly showing the
		// previous ad's picture while the new one loads.
		advert_recognize_product_item_img.setImageResource(R.drawable.pictures_no);
		
		String video_url = ADInfoList.get(position).getVideoUrl();
		// The play marker shows only for ads whose video URL is neither null nor empty, the same
		// test the handler applies.
		if (!"".equals(video_url)&&video_url!=null) {
			advert_recognize_product_item_play_img.setVisibility(View.VISIBLE);
		}else {
			advert_recognize_product_item_play_img.setVisibility(View.GONE);
		}
		advert_recognize_product_item_text.setText(adInfoListEntity
				.getAdTitle());
		ImageLoader.getInstance().displayImage(
				adInfoListEntity.getPicUrl(),
				advert_recognize_product_item_img, options);

		advert_recognize_product_item_btn
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						logReportData("购买广告", adInfoListEntity.getAdTitle());
						// The click is reported even when the URL is null, and then nothing opens.
						if (adInfoListEntity.getUrl() != null) {
							// The stored boolean preference chooses the in-app JumpURLActivity;
							// otherwise the URL goes to any app that handles a VIEW intent.
							if (MyUserData.getSharedPreferences4Boolean(context)) {
								Intent intent = new Intent(context,
										JumpURLActivity.class);
								intent.putExtra("url",
										adInfoListEntity.getUrl());
								context.startActivity(intent);
							}
							else {
								Intent intent = new Intent();
								Uri content_url = Uri.parse(adInfoListEntity.getUrl());
								intent.setAction("android.intent.action.VIEW");
								intent.setData(content_url);
								context.startActivity(intent);
							}
						}
					}
				});
		
		advert_recognize_product_item_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // The click only queues the ad; all video resolution happens when the handler
		        // processes the message.
		        Message message = handler.obtainMessage();
		        message.obj = adInfoListEntity;
		        message.what = 1;
		        handler.sendMessage(message);
			}
		});
		
		/**
		 * ----------------------------收藏商品--------------------------------
		 */
		if (DBManagerADBook.getInstance(context).isExits(adInfoListEntity.getUrl())) {
			advert_recognize_item_text.setText("已收藏");
			advert_recognize_item_img.setImageResource(R.drawable.shoucang_press);
		} else {
			advert_recognize_item_text.setText("收藏");
			advert_recognize_item_img.setImageResource(R.drawable.shoucang_normal);
		}

		advert_and_recognize_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the title, picture and URL are copied; the other fields are set to zero or
				// empty, with the current time as the timestamp.
				ADInfo advertInfo = new ADInfo();
				advertInfo.setAdTbTit(adInfoListEntity.getAdTitle());
				advertInfo.setAdTitle(adInfoListEntity.getAdTitle());
				advertInfo.setContent("");
				advertInfo.setDateSign("");
				advertInfo.setId(0);
				advertInfo.setItemId(0);
				advertInfo.setPicUrl(adInfoListEntity.getPicUrl());
				advertInfo.setStatus(0);
				advertInfo.setUrl(adInfoListEntity.getUrl());
				advertInfo.setSystemTime(System.currentTimeMillis());
				// Checking first prevents a second row for the same URL, so repeated taps add only
				// one entry.
				if (!DBManagerADBook.getInstance(context).isExits(adInfoListEntity.getUrl())) {
					DBManagerADBook.getInstance(context).add(advertInfo);
				}
				advert_recognize_item_text.setText("已收藏");
				advert_recognize_item_img.setImageResource(R.drawable.shoucang_press);
				// Re-binding runs the database check again, so every row showing an ad with this
				// URL switches to the collected state.
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
	
	//广告、商品请求上报
	private void logReportData(String reportType,String adID) {
		// The device identifier sent is the device id and the IMEI joined together.
		String deciceId = XmppUtils.getDeviceId(context)+XmppUtils.getIMEI(context);
		String reportTypeUtf = null;
		String adIDUtf = null;
		// If encoding fails, both values stay null and concatenation writes the text "null" into
		// the query.
		try {
			reportTypeUtf = URLEncoder.encode(reportType, "UTF-8");
			adIDUtf = URLEncoder.encode(adID, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// The host comes from the system property obvivex.adlog.host, with a fixed default; uid,
		// appKey, appScrect and t are sent empty.
		String path = "http://" + System.getProperty("obvivex.adlog.host", "203.0.113.10:81") + "/T2O-API/api/v1/log/report.xml?uid=&"+ "deviceId="
		+deciceId+"&actionType="+reportTypeUtf+"&adID="+adIDUtf+"&appKey=&appScrect=&t=";
		
		HttpUtils http = new HttpUtils();
		// The request runs asynchronously: success is only logged, and a failure is ignored.
		http.send(HttpRequest.HttpMethod.GET,path, new RequestCallBack<String>() {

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
