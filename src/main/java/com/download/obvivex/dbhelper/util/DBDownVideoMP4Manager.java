/*
 * Keeps per-thread MP4 download progress in the download_video_MP4 table: each row holds a
 * composite key, a thread id, start and end positions and a completed size. A single lazily built
 * instance shares one writable database, and each instance method is synchronized and runs inside
 * a transaction that commits only if no exception occurs. saveInfos appends one row per
 * DownloadMp4Info, getInfos reads them back for a key, and updateComplete changes the completed
 * size of one thread's row. InsertDownVideoMP4Data replaces every row of a key with a single row,
 * and delectById and clearAllMP4Data remove rows.
 */
package com.download.obvivex.dbhelper.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.download.obvivex.entities.DownloadMp4Info;

import java.util.ArrayList;
import java.util.List;

public class DBDownVideoMP4Manager
{
	private SQLiteDatabase db;
	private DatabaseHelper helper;
	public static final String TABLE_DOWN_VIDOE_MP4 = "download_video_MP4";
	public static final String COLUMN_VIDEOID = "videoid_classid_subTitleid";//videoid、classid与subTitleid合成的key
	public static final String COLUMN_THREAD_ID = "thread_id";//下载线程ID
	public static final String COLUMN_START_POS = "start_pos";//开始的位置
	public static final String COLUMN_END_POS = "end_pos";//结束的位置
	public static final String COLUMN_COMPLETE = "complete_size";//完成的位置
	
	private volatile static DBDownVideoMP4Manager singleton;
	
	private DBDownVideoMP4Manager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Only the first call's context is used; later calls return the same instance whatever context
	 * they pass.
	 */
	public static DBDownVideoMP4Manager getIntance(Context context) {
		if (singleton == null) {
			synchronized (DBDownVideoMP4Manager.class) {
				if (singleton == null) {
					singleton = new DBDownVideoMP4Manager(context);
				}
			}
		}
		return singleton;
	}
	
	/**
	 *  查询此key是否没有记录（无记录时返回true）
	 * @param videoid key
	 * @return
	 */
	public synchronized boolean isHasInfors(final String videoid) 
	{
		db.beginTransaction();
		// Stays -1 only when the query throws, so an error makes isHasInfors report that records
		// exist.
		int count = -1;
		try {
			String sql = "select count(*)  from download_video_MP4 where videoid_classid_subTitleid=?";
			Cursor cursor = db.rawQuery(sql, 
					new String[] { videoid });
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
	 * Rows are appended without deleting existing ones, so saving the same list twice leaves
	 * duplicate rows for each thread. All rows of the list commit together or none do.
	 */
	public synchronized void saveInfos(List<DownloadMp4Info> infos){
		db.beginTransaction();
		try {
			for(DownloadMp4Info info : infos){
				db.execSQL("INSERT INTO " + DBDownVideoMP4Manager.TABLE_DOWN_VIDOE_MP4 + " VALUES(null,?,?,?,?,?)",
						new Object[]{info.getVideoId(), info.getThreadId(), info.getStartPos(), info.getEndPos(), info.getCompeleteSize() });
			}
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		} finally{
			db.endTransaction();
		}
	}
	
	/**
	 * 插入新数据（先删除同key的旧数据）
	 * @param videoid videoid_classid_subTitleid
	 */
	public synchronized void InsertDownVideoMP4Data(final String videoid, final String thread_id, final String start_pos, final String end_pos, final String complete) 
	{
		db.beginTransaction();
		try {
			// This deletes every thread row of the key, so afterwards the key has exactly the one
			// row inserted below, whatever number of threads it had before.
			delectById(videoid);
			
			// The null value lets _id autoincrement; the five bound values follow the table's
			// column order.
			db.execSQL("INSERT INTO " + DBDownVideoMP4Manager.TABLE_DOWN_VIDOE_MP4 + " VALUES(null,?,?,?,?,?)",
					new Object[]{videoid, thread_id, start_pos, end_pos, complete });
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
		
	}
	
	/**
	 * 根据key(videoid_classid_subTitleid)删除单个数据
	* @param  videoId
	 */
	public synchronized void delectById(final String videoId)
	{
		db.beginTransaction();
		try {
			db.execSQL("delete from " + DBDownVideoMP4Manager.TABLE_DOWN_VIDOE_MP4 + " WHERE " + COLUMN_VIDEOID + " = ?" , new Object[] { String.valueOf(videoId) });
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
	}
	
	/**
	 * Returns an empty list when the key has no rows or the query fails, never null.
	 */
	public synchronized List<DownloadMp4Info> getInfos(final String videoId)
	{
		db.beginTransaction();
		List<DownloadMp4Info> list = new ArrayList<DownloadMp4Info>();
		try {
			String sql = "select thread_id, start_pos, end_pos,complete_size,videoid_classid_subTitleid from download_video_MP4 where videoid_classid_subTitleid=?";
			Cursor cursor = db.rawQuery(sql, new String[] { videoId });
			 
			while (cursor.moveToNext()) {
				// The select names its columns explicitly, so indexes 0 to 4 map to thread_id,
				// start_pos, end_pos, complete_size and the key, in that order, for the
				// constructor.
				DownloadMp4Info info = new DownloadMp4Info(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3),cursor.getString(4));
				list.add(info);
			}
			cursor.close();
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		}finally{
			db.endTransaction();
		}
		return list;
	}
	
	
	/**
	 * 更新某条线程的完成量
	 */
	public synchronized void updateComplete(int threadId,
			int compeleteSize,String videoId) {
		db.beginTransaction();
		try {
			// Both thread_id and the key are matched, so only that thread's row of that video
			// changes; with no match, nothing happens.
			String sql = "update download_video_MP4 set complete_size=? where thread_id=? and videoid_classid_subTitleid=?";
			Object[] bindArgs = { compeleteSize, threadId,videoId};
			db.execSQL(sql, bindArgs);
			db.setTransactionSuccessful();
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
	 
	 public synchronized void clearAllMP4Data(){
		 db.beginTransaction();
		 try {
			 db.delete(TABLE_DOWN_VIDOE_MP4, null, null);
			 db.setTransactionSuccessful();
		 } catch (Exception e){
			 e.printStackTrace();
		 } finally {
			 db.endTransaction();
		 }
	 }
}
