/*
 * Records video ids in the commentall table through one shared instance holding a writable
 * SQLiteDatabase from DatabaseHelper. InsertCommentData appends an id, isHasInfors reports whether
 * an id is absent, and queryALLData lists ids with the highest _id first. The delete methods
 * remove five rows, one id, a comma-separated set, or everything. Every method wraps its work in a
 * transaction and catches exceptions itself, so callers never see a failure directly.
 * queryALLData, InsertCommentData and isHasInfors are synchronized; the delete methods are not.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBAllCommentManager {

	public static final String TABLE_COMMENT = "commentall";

	public static final String COLUMN_VIDEOID = "videoid";

	// lib单利变量
	private static volatile DBAllCommentManager singleton;

	private DatabaseHelper helper;
	private SQLiteDatabase db;

	private DBAllCommentManager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Double-checked creation keeps one instance per process, and later calls ignore their context
	 * argument.
	 */
	public static DBAllCommentManager getIntance(Context context) {
		if (singleton == null) {
			synchronized (DBAllCommentManager.class) {
				if (singleton == null) {
					singleton = new DBAllCommentManager(context);
				}
			}
		}
		return singleton;
	}
	
	public synchronized void InsertCommentData(String videoid){
		db.beginTransaction();
		try{
			Cursor mcursor = db.query(TABLE_COMMENT, new String[]{"_id",}, null,
					null, null, null, null, null);
			mcursor.close();
			// Values are given by position: null for the first column and the id for the second,
			// with no check for an id that is already present.
			db.execSQL("INSERT INTO commentall VALUES(null,?)",new Object[] {videoid});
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
			// Removes five rows picked by a subquery with no ORDER BY, so which five go is left to
			// SQLite, and the table size is not checked first.
			db.execSQL("delete from commentall WHERE _id in (select _id from commentall Limit 5)");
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
			db.execSQL("delete from commentall WHERE videoid = ?", new Object[] {videoId});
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
		// Drops the trailing comma, so three ids give "?,?,?". The ids are bound as arguments and
		// are not spliced into the SQL text.
		str = str.substring(0,str.length()-1);
		db.beginTransaction();
		try {
			db.execSQL("delete from commentall WHERE videoid in("+str+")", videos);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	
	public synchronized ArrayList<String> queryALLData() {
		db.beginTransaction();
		ArrayList<String> arrayList = new ArrayList<String>();
		try {
			String sql = "SELECT * FROM commentall order by _id desc";
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				String videoid = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				arrayList.add(videoid);
			}
			// An exception is swallowed by the empty catch, and the ids read so far are returned.
			cursor.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		return arrayList;

	}
	
    /**
     * 判断数据表中是否有匹配videoid数据
     * @param videoid
     * @return true if no row matches videoid
     */
    public synchronized boolean isHasInfors(String videoid){
    	db.beginTransaction();
    	int NumCount = -1;
    	try {
    		String mSql = "select count(*)  from commentall where videoid=? ";
            Cursor cur = db.rawQuery(mSql, new String[] {videoid});
            if (cur.moveToFirst()) {
            	NumCount = cur.getInt(0);
            }
            cur.close();
            db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
    	// Only a count of exactly zero yields true; a failed query leaves -1 and yields false.
    	return NumCount == 0;
    }
	
	/**
	 * 清空表
	 */
    public void clearAllData(){
    	db.beginTransaction();
    	try {
    		db.delete(TABLE_COMMENT, null, null);
    		db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
    }
	
	
}
