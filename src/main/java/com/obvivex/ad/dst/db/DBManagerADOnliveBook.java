/*
 * Manages the ad_booking table, whose rows are video bookings and which is looked up mainly by the
 * systemTime string. insetData treats a time that is already stored as a duplicate; otherwise it
 * fetches the video detail asynchronously and, in the callback, saves a row, filling absent fields
 * with the placeholder 暂无. findALLData and findALLByDate return the rows whose systemTime contains
 * a given date string, and the two delete methods remove rows by videoId or by systemTime bound.
 */
package com.obvivex.ad.dst.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.ad.dst.utills.PlayerUtil;
import com.obvivex.video.async.lib.AsyncGetVideoDetail;
import com.obvivex.video.entities.lib.VideoDetailInfo;
import com.obvivex.video.inter.lib.Inter;
import com.obvivex.video.util.lib.Constants;
import com.syvorix.utils.StringUtils;
import com.obvivex.video.util.lib.UserData;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjrsdk.entity.OnliveBook;

import java.util.ArrayList;
import java.util.Date;

public class DBManagerADOnliveBook {
	private DBHelper helper;
	private SQLiteDatabase db;
	private String tableName = "ad_booking";
	private static DBManagerADOnliveBook instance;
	/**
	 * Used for toasts and for PlayerUtil lookups in insetData; through getInstance it is the first
	 * caller's context.
	 */
	private Context context;
	public DBManagerADOnliveBook(Context context) {
		this.context = context;
		helper = new DBHelper(context);
		db = helper.getWritableDatabase();
	}
	
	public static synchronized DBManagerADOnliveBook getInstance(Context context){
		if(instance == null){
			instance = new DBManagerADOnliveBook(context);
		}
		return instance;
	}
	
	
	/**
	 * Synchronized with both delete methods on this instance. The values are bound by position
	 * after a null _id, so their order must follow the table's column order; this is why channelId
	 * ends up in englishName. On an exception the transaction ends without being marked
	 * successful, so it rolls back and the caller gets no signal.
	 */
	public  synchronized void save(String videoid,String classid,String chaneseName,String englishName,String type,String title,String actor,String img,String derictor,String time) {
		db.beginTransaction();
        try{
            Object[] bindArgs = {videoid,classid,chaneseName,englishName,type,title,actor,img,derictor,time};
            db.execSQL("INSERT INTO "+tableName+" VALUES(null,?,?,?,?,?,?,?,?,?,?)", bindArgs);
            db.setTransactionSuccessful();
        }catch (Exception e){
            e.printStackTrace();
        }
        finally {
            db.endTransaction();
        }

	}
	/**
	 * The argument is compared with systemTime, not with a key column, and must match exactly; the
	 * finally block closes the cursor even though the method returns inside the try.
	 */
	public boolean isExits(String id){
		String sql = "select * from " + tableName + " where systemTime=?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(id)});
		try {
			boolean isHas = cursor.getCount() > 0? true:false; 
			return isHas;
		} finally {
			cursor.close();
		}
	}
	
	
	public ArrayList<OnliveBook> findALLData(){
		// Today's date string from StringUtils is matched as a substring of systemTime through
		// LIKE with % on both sides.
		long sy =  System.currentTimeMillis();
		String time = StringUtils.stringToDateFormat2(sy);
		ArrayList<OnliveBook> bookADList = new ArrayList<OnliveBook>();
		db.beginTransaction();
        try{
            String sql = "select * from ad_booking where systemTime like '%"+time+"%'";
            Cursor cursor = db.rawQuery(sql, null);
  		  while(cursor.moveToNext()){
  			  OnliveBook item = new OnliveBook();
  			  item.setVideoId(cursor.getString(cursor.getColumnIndex("videoId")));
  			  item.setClassId(cursor.getString(cursor.getColumnIndex("classId")));
  			  item.setChaneseName(cursor.getString(cursor.getColumnIndex("chaneseName")));
  			  // The englishName column is read back into channelId, the mirror of what insetData
  			  // stores.
  			  item.setChannelId(cursor.getString(cursor.getColumnIndex("englishName")));
  			  item.setType(cursor.getString(cursor.getColumnIndex("type")));
  			  item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
  			  item.setActor(cursor.getString(cursor.getColumnIndex("actor")));
  			  item.setImg(cursor.getString(cursor.getColumnIndex("imageUrl")));
  			  item.setDerictor(cursor.getString(cursor.getColumnIndex("director")));
  			  item.setTime(cursor.getString(cursor.getColumnIndex("systemTime")));
  			  bookADList.add(item);
  		  }
              cursor.close();

            //设置事务标志为成功，如果没执行下面代码，事务会自动回滚
            db.setTransactionSuccessful();
        }catch (Exception e){
            // on failure the rows read so far are returned
        }
        finally {
            db.endTransaction();
        }

		return bookADList;
	}
	
	/**
	 * The time is bound inside the LIKE pattern, so any % or _ it contains acts as a wildcard; an
	 * underscore, for example, matches any single character.
	 */
	public ArrayList<OnliveBook> findALLByDate(String time){
		ArrayList<OnliveBook> bookADList = new ArrayList<OnliveBook>();
		db.beginTransaction();
        try{
            String sql = "select * from ad_booking where systemTime like ?";
            Cursor cursor = db.rawQuery(sql, new String[]{"%"+time+"%"});
  		  while(cursor.moveToNext()){
  			  OnliveBook item = new OnliveBook();
  			  item.setVideoId(cursor.getString(cursor.getColumnIndex("videoId")));
  			  item.setClassId(cursor.getString(cursor.getColumnIndex("classId")));
  			  item.setChaneseName(cursor.getString(cursor.getColumnIndex("chaneseName")));
  			  item.setChannelId(cursor.getString(cursor.getColumnIndex("englishName")));
  			  item.setType(cursor.getString(cursor.getColumnIndex("type")));
  			  item.setTitle(cursor.getString(cursor.getColumnIndex("title")));
  			  item.setActor(cursor.getString(cursor.getColumnIndex("actor")));
  			  item.setImg(cursor.getString(cursor.getColumnIndex("imageUrl")));
  			  item.setDerictor(cursor.getString(cursor.getColumnIndex("director")));
  			  item.setTime(cursor.getString(cursor.getColumnIndex("systemTime")));
  			  bookADList.add(item);
  		  }
              cursor.close();

            //设置事务标志为成功，如果没执行下面代码，事务会自动回滚
            db.setTransactionSuccessful();
        }catch (Exception e){
            // on failure the rows read so far are returned
        }
        finally {
            db.endTransaction();
        }

		return bookADList;
	}
	
	// 添加预约：已存在则提示，否则获取节目详情后保存
	public void insetData(final String channelId, final String chaneseName, final String videoId , final String classId,final String time, final String titlea) {
		String clumnType = Constants.VideoClassIdType.getVideoType(classId);
		// The duplicate check uses only the time string, so two bookings with the same time count
		// as one even when they are for different channels.
		if (isExits(time)) {
			UIController.ToastTextShort("预约已经添加", context);
		}else{
			// This toast appears as soon as the booking is new, before the detail arrives and
			// before save runs.
			UIController.ToastTextShort("预约成功", context);
			AsyncGetVideoDetail asyncTask = new AsyncGetVideoDetail(context, clumnType, videoId, new Inter.OnVideoDetailInter() {
				@Override
				public void back(VideoDetailInfo detailInfo) {
					String title,actor,director,lpic,type;
					// When the detail is present, each null field becomes 暂无, and the type comes
					// from PlayerUtil using the channel name.
					if (detailInfo != null) {
						if(detailInfo.title == null){
							title = "暂无";
						}else{
							title = detailInfo.title;
						}
						type = PlayerUtil.getInstance(context).getOnliveChannelType(chaneseName);
						if (type == null) {
							type = "暂无";
						}
						if(detailInfo.actor == null){
							actor = "暂无";
						}else{
							actor = detailInfo.actor;
						}
						if(detailInfo.director == null){
							director = "暂无";
						}else{
							director = detailInfo.director;
						}
						if(detailInfo.lpic == null){
							lpic = "暂无";
						}else{
							lpic = detailInfo.lpic;
						}
						
						save(videoId, classId, chaneseName, channelId, type, title, actor, lpic, director, time);
					}else{
						type = PlayerUtil.getInstance(context).getOnliveChannelType(chaneseName);
						if (type == null) {
							type = "暂无";
						}
						save("暂无", "暂无", chaneseName, channelId, type, titlea, "暂无", "暂无", "暂无", time);
					}
				}
			});
			asyncTask.executeAsyncTask(UserData.FULL_TASK_EXECUTOR);
		}	
	}
	
	public void update(String sql){
		db.execSQL(sql);
	}
	
	/**
	 * Removes every booking that has this videoId, not a single row.
	 */
	public synchronized void delete(String id){
		String sql = "delete from " + tableName + " where videoId=?";
		db.beginTransaction(); 
		db.execSQL(sql, new Object[]{String.valueOf(id)});
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	/**
	 * systemTime is a VARCHAR column, so by SQLite's affinity rules the number is compared as text
	 * against each stored string.
	 */
	public synchronized void delete(long id) {
		String sql = "delete from " + tableName + " where systemTime<" + id;
		db.beginTransaction();
		db.execSQL(sql);
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public void closeDB(){
		db.close();
	}
	/**
	 * The cast to int keeps only the low 32 bits of the millisecond count.
	 */
	private int getTime(String time) {
        Date d = StringUtils.toDate(time);
        long longtime = d.getTime();
        return (int) longtime;
    }
}
