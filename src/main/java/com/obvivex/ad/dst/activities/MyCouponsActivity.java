/*
 * Fetches the signed-in user's coupons with an HTTP GET keyed by the "uuid" stored through
 * MyUserData and lists their images. Gson parses the response into CouponsInfo, whose list goes
 * into myCouponsList. Only a result of "200" installs MyCouponsAdapter, which reads that field for
 * every row. Codes 201–203 and 500, and request failures, leave the list empty with no message;
 * any other code shows a network-error toast.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.data.CouponsInfo;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishLayout;
import com.obvivex.yjr.kit.utils.UIController;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MyCouponsActivity extends Activity {
	
	private ListView coupons_listView;
	private List<CouponsInfo.Coupons> myCouponsList;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private Context context;
	private String uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_coupons);
		// Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
		// per pixel instead of the four of ARGB_8888.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		context=this;
		coupons_listView=(ListView)findViewById(R.id.coupons_listView);
		inflater = LayoutInflater.from(this);
		SildingFinishLayout mSildingFinishLayout = (SildingFinishLayout) findViewById(R.id.sildingFinishLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishLayout.OnSildingFinishListener() {
			@Override
			public void onSildingFinish() {
				finish();
			}
		});
        // Swipe-to-finish listens for gestures over the coupon list.
        mSildingFinishLayout.setTouchView(coupons_listView);
		parseJson();
	}
	
	public void parseJson(){
		// The uuid is read again on every call and joined into the query string as it is, with no
		// URL encoding.
		uuid=MyUserData.getSharedPreferences4str(this, "uuid");
		HttpUtils http=new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, 
				"http://ad.example/servsys/coupons/getMyCoupons"+"?userUuid="+uuid,
				new RequestCallBack<String>() {

			@Override
			public void onLoading(long total, long current, boolean isUploading) {
				
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json=responseInfo.result;
				Gson gson = new Gson();
				CouponsInfo obj = gson.fromJson(json, CouponsInfo.class);
				// The list is stored before the result code is checked, so it holds whatever came
				// back even for codes other than 200, though then no adapter reads it.
				myCouponsList = obj.myCouponsList;
				String result=obj.result;
				// The codes are compared as strings with the constant first, so a null result
				// reaches the final else branch and shows the toast.
				if ("200".equals(result)) {
					ListAdapter adapter=new MyCouponsAdapter();
					coupons_listView.setAdapter(adapter);
				}else if("201".equals(result)){
					
				}else if("202".equals(result)){
					
				}else if("203".equals(result)){
					
				}else if("500".equals(result)){
					
				}else{
					UIController.ToastTextShort("网络错误", context);
				}
			}

			@Override
			public void onStart() {
				
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 0 means no enter animation for the activity underneath, while this one slides out to the
		// right.
		overridePendingTransition(0,R.anim.base_slide_right_out);
	}
	
	/**
	 * Reads myCouponsList live from the outer activity, so rows reflect whatever list the last
	 * successful response stored.
	 */
	private final class MyCouponsAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// This count reads myCouponsList as set by a "200" response, and is zero when that
			// response carried no list.
			return myCouponsList == null ? 0 : myCouponsList.size();
		}

		@Override
		public Object getItem(int position) {
			return myCouponsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses its ViewHolder from the tag and skips the inflate and the
			// lookup.
			if (convertView == null) {
				// Inflating with a null parent means the item root's layout attributes are not
				// resolved against the list.
				convertView = inflater.inflate(R.layout.item_mycoupons, null);
				holder = new ViewHolder();
				holder.img=(ImageView)convertView.findViewById(R.id.mycoupons_img);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			String imageUrl = myCouponsList.get(position).couponPictureUrl;
			// Each call loads the row's picture URL into the held ImageView using the shared cache
			// options.
			ImageLoader.getInstance().displayImage(imageUrl, holder.img, options);
			// Every row view, new or recycled, is set disabled before it is returned.
			convertView.setEnabled(false);
			return convertView;
		}
		
		public class ViewHolder {
			public ImageView img;
		}
		
	}
}
