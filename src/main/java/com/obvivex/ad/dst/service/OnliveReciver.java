/*
 * On each tick, formats the current time as a string and compares it with the stored time of each
 * reservation read from the database. The first reservation with an equal string triggers a
 * vibration and a status-bar notification. Tapping that notification opens live playback for the
 * reservation's channel and type.
 */
package com.obvivex.ad.dst.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.RemoteViews;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.db.DBManagerADOnliveBook;
import com.obvivex.video.activity.lib.PlayOnliveVideoActivity;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjrsdk.entity.OnliveBook;

import java.util.ArrayList;

/**
 * 此类是为了接受信号 是否匹配预约的信息
 */
public class OnliveReciver extends BroadcastReceiver {
	
	public static final String ACTION = "com.obvivex.dst.receiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		   long time = System.currentTimeMillis();
		   // Matching is plain string equality, so a reservation fires only on a tick whose
		   // formatted time equals its stored text exactly.
		   String timeStr = StringUtils.stringToDateFormat1(time);
		   System.out.println("进来了");
		   isNowBook(context, timeStr);
		   
	}


	  /**
	   * 是否会产生预约
	   * @param context
	   * @param timeStr
	   * @return
	   */
	  private boolean isNowBook(Context context, String timeStr) {
		  
		  ArrayList<OnliveBook> onliveBooks = DBManagerADOnliveBook.getInstance(context).findALLData();
		  
		  // Only the first match is notified; a second reservation with the same time string on
		  // the same tick is ignored.
		  for (int i = 0; i < onliveBooks.size(); i++) {
			  if (onliveBooks.get(i).getTime().equals(timeStr)) {
				 creatNotify(context, onliveBooks.get(i));
				 return true;
			  }
		  }
		  
		  return false;
	   }


	
	/**
	 * 
	 * 创建通知  
	 */
	@SuppressWarnings("deprecation")
	private void creatNotify(Context mContext, OnliveBook book) {
		
		NotificationManager manager = (NotificationManager) mContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		
		Vibrator mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE); 
		long[] pattern ={0, 400, 100, 400};
		// The pattern waits 0 ms, vibrates 400 ms, pauses 100 ms and vibrates 400 ms; the repeat
		// index -1 plays it once.
		mVibrator.vibrate(pattern, -1);
		
		Intent it = new Intent(mContext, PlayOnliveVideoActivity.class);
		it.addCategory(Intent.CATEGORY_LAUNCHER);
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		it.putExtra("childChannelID", book.getChannelId());
		it.putExtra("onliveinfotype", book.getType());
		// FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending intent, so tapping
		// delivers the newest reservation's channel extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, it, PendingIntent.FLAG_CANCEL_CURRENT);
	
		notification.tickerText = book.getTitle() + "  到点了";
		notification.icon = R.drawable.notifacation_onlive;
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
		
		notification.flags = Notification.FLAG_AUTO_CANCEL; 
		RemoteViews contentView = new RemoteViews(mContext.getPackageName(),R.layout.notification_onlive_book);
		notification.contentView = contentView;
		
		contentView.setTextViewText(R.id.notificationonliveTitle, book.getTitle() );
		contentView.setTextViewText(R.id.notificationonlivePercent, "到点了，点击播放");
		notification.contentView = contentView;
		notification.contentIntent = pendingIntent;
		

		// The id is fixed at 0, so each new reminder replaces the previous one instead of
		// stacking.
		manager.notify(0, notification);
	} 
	
	
	
}
