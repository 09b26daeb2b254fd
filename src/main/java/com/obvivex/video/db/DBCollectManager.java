/*
 * Stores full records of collected videos in the collect table and rebuilds them as
 * VideoDetailInfo objects. One shared instance holds a writable SQLiteDatabase from
 * DatabaseHelper. InsertCollectData removes any older row with the same videoid before inserting,
 * so collecting a video again moves it to the newest position, and it trims five rows once the
 * table held 100 before the insert. queryALLData returns rows with the highest _id first.
 * delectById and delectWords open their own transactions, which nest inside the one
 * InsertCollectData already holds.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.video.entities.lib.VideoDetailInfo;

import java.util.ArrayList;

public class DBCollectManager {

	public static final String TABLE_COLLECT = "collect";

	public static final String COLUMN_VIDEOID = "videoid";
	public static final String COLUMN_CLASSID = "classid";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_ACTOR = "actor";
	public static final String COLUMN_DERECTOR = "director";
	public static final String COLUMN_IMAGE = "image";
	public static final String COLUMN_TIME = "time";

	// lib单利变量
	private static volatile DBCollectManager singleton;

	private DatabaseHelper helper;
	private SQLiteDatabase db;

	private DBCollectManager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	public static DBCollectManager getIntance(Context context) {
		if (singleton == null) {
			synchronized (DBCollectManager.class) {
				if (singleton == null) {
					singleton = new DBCollectManager(context);
				}
			}
		}
		return singleton;
	}
	
	public void InsertCollectData(String videoid,String classid,String title,String actor,String director,String image){
		db.beginTransaction();
		try{
			Cursor mcursor = db.query(TABLE_COLLECT, new String[]{"_id",}, null,
					null, null, null, null, null);
			// The count is taken before the same-id delete. Example with 100 rows: a new id goes
			// 100, 101, then 96 after delectWords; an id already stored goes 99, 100, then 95.
			int count = mcursor.getCount();
			mcursor.close();
			if (count < 100) {
				this.delectById(videoid);
				// Seven values are bound by position after the null first column; the time column
				// gets the current epoch milliseconds as a string.
				db.execSQL("INSERT INTO collect VALUES(null,?,?,?,?,?,?,?)",
						new Object[] { videoid, classid, title, actor, director, image, System.currentTimeMillis() + "" });
			} else {
				// 删除旧数据，并插入新数据
				this.delectById(videoid);
				db.execSQL("INSERT INTO collect VALUES(null,?,?,?,?,?,?,?)",
						new Object[] { videoid, classid, title, actor, director, image, System.currentTimeMillis() + "" });
				// This is a nested transaction. If delectWords fails, it ends without marking
				// success, and the enclosing transaction is then rolled back as a whole, undoing
				// the insert as well.
				delectWords();
			}
			db.setTransactionSuccessful();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}

	
	public void delectWords(){
		db.beginTransaction();
		try {
			// The subquery has no ORDER BY, so which five rows are deleted is left to SQLite.
			db.execSQL("delete from collect WHERE _id in (select _id from collect Limit 5)");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	public void delectById(String videoId){
		db.beginTransaction();
		try {
			db.execSQL("delete from collect WHERE videoid = ?", new Object[] {videoId});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	public void delectBySelectId(String videoId){
		String[] videos = videoId.split(",");
		StringBuffer string = new StringBuffer();
		for(int i = 0; i < videos.length; i++){
			string.append("?,");
		}
		String str = string.toString();
		// Example: "7,9" gives the placeholders "?,?" and binds both ids as arguments. A null
		// videoId throws at split, before the try block.
		str = str.substring(0,str.length()-1);
		db.beginTransaction();
		try {
			db.execSQL("delete from collect WHERE videoid in("+str+")", videos);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	
	public ArrayList<VideoDetailInfo> queryALLData() {
		db.beginTransaction();
		ArrayList<VideoDetailInfo> arrayList = new ArrayList<VideoDetailInfo>();
		try {
			String sql = "SELECT * FROM collect order by _id desc";
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				VideoDetailInfo videoDetailInfo = new VideoDetailInfo();
				// The image column is read into bpic and time into updateTime, which therefore
				// holds epoch milliseconds as text.
				videoDetailInfo.id = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				videoDetailInfo.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));
				videoDetailInfo.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
				videoDetailInfo.bpic = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE));
				videoDetailInfo.actor = cursor.getString(cursor.getColumnIndex(COLUMN_ACTOR));
				videoDetailInfo.director = cursor.getString(cursor.getColumnIndex(COLUMN_DERECTOR));
				videoDetailInfo.updateTime = cursor.getString(cursor.getColumnIndex(COLUMN_TIME));
				arrayList.add(videoDetailInfo);
			}
			cursor.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		return arrayList;

	}

	/**
	 * 清空表
	 */
    public void clearAllData(){
    	db.beginTransaction();
    	try {
    		db.delete(TABLE_COLLECT, null, null);
    		db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
    }
}
