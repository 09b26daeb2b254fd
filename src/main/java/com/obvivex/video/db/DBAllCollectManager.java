/*
 * Keeps a list of video ids in the collectall table through one process-wide instance that holds a
 * writable SQLiteDatabase opened by DatabaseHelper. InsertCollectData adds ids, isHasInfors tests
 * whether an id is absent, and queryALLData reads the ids back with the highest _id first. Other
 * methods remove five rows, one id, a comma-separated set of ids, or everything. Each method runs
 * its SQL in its own transaction and prints or drops exceptions instead of throwing, so a failure
 * shows only as unchanged data or a partial result.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBAllCollectManager {

	public static final String TABLE_COLLECT = "collectall";

	public static final String COLUMN_VIDEOID = "videoid";

	// lib单利变量
	private static volatile DBAllCollectManager singleton;

	private DatabaseHelper helper;
	private SQLiteDatabase db;

	private DBAllCollectManager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Double-checked locking: volatile makes a fully built instance visible to other threads, and
	 * the lock stops two threads from creating two helpers. Only the context from the first call
	 * is used.
	 */
	public static DBAllCollectManager getIntance(Context context) {
		if (singleton == null) {
			synchronized (DBAllCollectManager.class) {
				if (singleton == null) {
					singleton = new DBAllCollectManager(context);
				}
			}
		}
		return singleton;
	}
	
	public synchronized void InsertCollectData(String videoid){
		db.beginTransaction();
		try{
			Cursor mcursor = db.query(TABLE_COLLECT, new String[]{"_id",}, null,
					null, null, null, null, null);
			mcursor.close();
			// Values are given by position, so collectall must have two columns with videoid
			// second. A repeated id adds another row, and delectById removes all of those rows
			// together.
			db.execSQL("INSERT INTO collectall VALUES(null,?)",new Object[] {videoid});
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
			db.execSQL("delete from collectall WHERE _id in (select _id from collectall Limit 5)");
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
			db.execSQL("delete from collectall WHERE videoid = ?", new Object[] {videoId});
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
		// Trims the trailing comma. For example "a,b" builds "?,?," and then "?,?", one
		// placeholder per bound id; an empty string still splits into one empty id.
		str = str.substring(0,str.length()-1);
		db.beginTransaction();
		try {
			db.execSQL("delete from collectall WHERE videoid in("+str+")", videos);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	
	
	public ArrayList<String> queryALLData() {
		db.beginTransaction();
		ArrayList<String> arrayList = new ArrayList<String>();
		try {
			String sql = "SELECT * FROM collectall order by _id desc";
			Cursor cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				String videoid = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				arrayList.add(videoid);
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
     * 判断数据表中是否有匹配videoid数据
     * @param videoid
     * @return true if no row matches videoid
     */
    public synchronized boolean isHasInfors(String videoid){
    	db.beginTransaction();
    	// NumCount stays -1 if the query throws, so a failed check returns false, the same result
    	// as finding a match.
    	int NumCount = -1;
    	try {
    		String mSql = "select count(*)  from collectall where videoid=? ";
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
    	return NumCount == 0;
    }
	
	/**
	 * 清空表
	 */
    public synchronized void clearAllData(){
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
