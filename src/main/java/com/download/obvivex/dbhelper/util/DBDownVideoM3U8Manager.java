/*
 * Stores one row of m3u8 download state per composite key string, a perm3u8 value and a
 * complete_size value, in the download_video_m3u8 table that DatabaseHelper creates. A single
 * lazily built instance keeps one writable database open. Each instance method is synchronized on
 * that instance and wraps its SQL in a transaction that commits only when no exception is thrown;
 * any exception is printed and swallowed. Inserting first deletes earlier rows for the key, so
 * setUpdateDuring and queryDataComplete normally work on a single row per key.
 */
package com.download.obvivex.dbhelper.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBDownVideoM3U8Manager
{
	private SQLiteDatabase db;
	private DatabaseHelper helper;
	public static final String TABLE_DOWN_VIDOE_M3U8 = "download_video_m3u8";
	public static final String COLUMN_VIDEOID = "videoid_classid_subtitleid";//videoid、classid与subtitleid合成的key
	public static final String COLUMN_PERM3U8 = "perm3u8";
	public static final String COLUMN_COMPLETE = "complete_size";
	
	/**
	 * Volatile so that the double-checked locking in getIntance never hands another thread a
	 * partly constructed instance.
	 */
	private volatile static DBDownVideoM3U8Manager singleton;
	
	private DBDownVideoM3U8Manager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Only the first call's context builds the database helper; contexts passed on later calls are
	 * ignored.
	 */
	public static DBDownVideoM3U8Manager getIntance(Context context) {
		if (singleton == null) {
			synchronized (DBDownVideoM3U8Manager.class) {
				if (singleton == null) {
					singleton = new DBDownVideoM3U8Manager(context);
				}
			}
		}
		return singleton;
	}
	
	/**
	 *  查询此key是否没有记录（无记录时返回true）
	 * @param videoId key
	 * @return
	 */
	public synchronized boolean isHasInfors(String videoId) 
	{
		db.beginTransaction();
		// The -1 start value survives only if the query fails, and a failure then makes the method
		// return false, as if records existed.
		int count = -1;
		try {
			String sql = "select count(*)  from download_video_m3u8 where videoid_classid_subtitleid=?";
			Cursor cursor = db.rawQuery(sql,
					new String[] { videoId });
			if (cursor.moveToFirst()) {
				count = cursor.getInt(0);	
			}
			cursor.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		if (count != 0)
			return false;
		return true;
	}
	
	/**
	 * 插入新数据（先删除同key的旧数据）
	 * @param videoid videoid_classid_subtitleid
	 */
	public synchronized void InsertDownVideoM3u8Data(final String videoid, final String perm3u8, final String complete_size) 
	{
		db.beginTransaction();
		try {
			// delectById opens a nested transaction inside this one, so the delete and the insert
			// commit or roll back together.
			delectById(videoid);
			 
			// The null first value lets the autoincrement _id be assigned; the three bound values
			// must follow the table's column order of key, perm3u8, complete_size.
			db.execSQL("INSERT INTO " + DBDownVideoM3U8Manager.TABLE_DOWN_VIDOE_M3U8 + " VALUES(null,?,?,?)", new Object[] { videoid, perm3u8, complete_size});
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
			
	}
	
	/**
	 * 根据key(videoid_classid_subtitleid)删除单个数据
	* @param  videoId
	 */
	public synchronized void delectById(final String videoId)
	{
		db.beginTransaction();
		try {
			db.execSQL("delete from " + DBDownVideoM3U8Manager.TABLE_DOWN_VIDOE_M3U8 + " WHERE " + COLUMN_VIDEOID + " = ?" , new Object[] { String.valueOf(videoId) });
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}
	
	/**
	 * 更新complete_size的
	 */
	public synchronized void setUpdateDuring(final String videoId, final String complete)
	{
		db.beginTransaction();
		try {
			// If no row has this key, the update changes nothing and no row is created.
			db.execSQL("update " + DBDownVideoM3U8Manager.TABLE_DOWN_VIDOE_M3U8 + " set " + COLUMN_COMPLETE + " =?" + " where " + COLUMN_VIDEOID + " =?", new Object[] { String.valueOf(complete), String.valueOf(videoId) });
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		} finally{
			db.endTransaction();
		}
	}
	
	/**
	 * 查询单个的完成的进度
	 * @param videoid
	 * @return 出错时返回null
	 */
	public synchronized String queryDataComplete(final String videoid)
	{
		db.beginTransaction();
		// An empty string is returned when no row matches the key; null is returned only when the
		// query throws.
		String complete_size = "";
		try {
			Cursor c = db.rawQuery("select * from " + DBDownVideoM3U8Manager.TABLE_DOWN_VIDOE_M3U8 + " where " + COLUMN_VIDEOID + " =?", new String[] { String.valueOf(videoid) });
			if (c.moveToFirst()) {
				complete_size = c.getString(c.getColumnIndex(COLUMN_COMPLETE));
			}
			c.close();
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		} finally{
			db.endTransaction();
		}
		return complete_size;
	}
	
	public synchronized void clearAllM3U8Data(){
		 db.beginTransaction();
		 try {
			 db.delete(TABLE_DOWN_VIDOE_M3U8, null, null);
			 db.setTransactionSuccessful();
		 } catch (Exception e){
			 e.printStackTrace();
		 } finally {
			 db.endTransaction();
		 }
	 }

}
