/*
 * Keeps download records for videos in one SQLite table through a single shared instance, whose
 * static helper and database handle are used by every method. Each method opens a transaction on
 * that handle, runs one query or statement with bound arguments, marks the transaction successful
 * and ends it; exceptions are caught there rather than passed to the caller. A record is matched
 * by video id and class id plus either the source column or the subtitleid column. isHasInfors,
 * getUpdateFileName and queryDownLoadData close the database afterwards and raise isDBColse. After
 * that, callers must go through getIntance again before the next call, because getIntance is what
 * reopens the handle.
 */
package com.download.obvivex.dbhelper.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.download.obvivex.entities.DownLoadVideoInfo;

import java.util.ArrayList;

public class DBDownVideoInfoManager {
	/**
	 * Every statement in this class targets this table, and the COLUMN_ constants below name its
	 * columns.
	 */
	public static final String TABLE_DOWN_VIDOE_INFO = "download_video_info";
	
	//视频id
	public static final String COLUMN_VIDEOID = "videoid";
	/**
	 * Second part of the key in every single-record lookup, update and delete.
	 */
	public static final String COLUMN_CLASSID = "classid";
	//标题
	public static final String COLUMN_TITLE = "title";
	//来源
	public static final String COLUMN_SOURCE = "source";
	//副标题
	public static final String COLUMN_SUBTITLE = "subtitle";
	/**
	 * Matched by the series-style methods, several of which receive it through a parameter named
	 * sourceid.
	 */
	public static final String COLUMN_SUBTITLEID = "subtitleid";
	//断点记录
	public static final String COLUMN_BREAKPOINT = "breakpoint";
	//图片路径
	public static final String COLUMN_IMAGEURL = "imageurl";
	//视频文件名字
	public static final String COLUMN_FILENMAE = "filename";
	//m3u8地址
	public static final String COLUMN_URLDOWN = "urldown";
	//视频是否下载完成
	public static final String COLUMN_ISDOWN = "isdown";
	//视频类型
	public static final String COLUMN_VIDEOTYPE = "videotype";
	
	
	//数据库静态实例对象
	private static DatabaseHelper helper;
	//数据库内容
	private static SQLiteDatabase db;
	/**
	 * Volatile so that a thread which sees a non-null value in the unsynchronized first check of
	 * getIntance also sees a fully constructed instance.
	 */
	private volatile static DBDownVideoInfoManager singleton;
	
	/**
	 * Set true right after the closing methods call db.close(). Most other methods set it back to
	 * false on entry, and getIntance reopens the handle only while it is still true.
	 */
	private static boolean isDBColse = false;
	
	/**
	 * Private, so getIntance is the only way to create the instance; it fills the static helper
	 * and db fields that all methods share.
	 */
	private DBDownVideoInfoManager(Context context) {
		
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * The context is used only on first creation and later calls ignore it. On later calls the
	 * handle is replaced with a new writable one only when the last closing method left isDBColse
	 * true.
	 */
	public static DBDownVideoInfoManager getIntance(Context context) {
		if (singleton == null) {
			synchronized (DBDownVideoInfoManager.class) {
				if (singleton == null) {
					singleton = new DBDownVideoInfoManager(context);
				}
			}
		} else {
			if (isDBColse) {
				// The flag is not cleared here; the next method call clears it on entry.
				db = helper.getWritableDatabase();
			}
		}

		return singleton;
	}
	
	
	/***
	 * 判断是否还没有该条下载记录（记录数为0时返回true）
	 */
	public synchronized boolean isHasInfors(String videoID, String className,
			String source, String subTitleId) {

		// 事务
		db.beginTransaction();
		// Stays -1 when the query throws, so the method then reports that a record exists.
		int workerAge = -1;
		boolean isWork = true;
		try {
			String selectSql = "select count(*)  from " + TABLE_DOWN_VIDOE_INFO
					+ " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID
					+ "=?" + " and " + COLUMN_SOURCE + "=?" + " and " + COLUMN_SUBTITLEID + "=?";

			Cursor cursor = db.rawQuery(selectSql, new String[] { videoID, className, source, subTitleId });

			// The break makes this run at most once, so it only reads the first row when there is
			// one.
			while (cursor.moveToFirst()) {
				workerAge = cursor.getInt(0);
				break;

			}

			cursor.close();
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
			// 关闭数据库
			db.close();
			// The handle is closed from here on, so the next call must go through getIntance to
			// reopen it.
			isDBColse = true;
		}

		// A count of 0 gives true, while a count of 2 or the -1 left by a failed query gives
		// false.
		if (workerAge != 0) {
			isWork = false;
		}

		return isWork;
	}
	
	/***
	 * 判断用户是否已经(至少下载过一部)下载完成
	 */
	public synchronized boolean isDownLoaded(String videoID, String className,
			String source, String subTitleId) {
		
		isDBColse = false;
		// 事务
		db.beginTransaction();
		String isdown = "";
		try {
			 String selectSql =   "select *  from " + TABLE_DOWN_VIDOE_INFO
				+ " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID
				+ "=?" + " and " + COLUMN_SOURCE + "=?" + " and " + COLUMN_SUBTITLEID + "=?";
		
		Cursor cursor = db.rawQuery(selectSql, new String[] { videoID, className, source, subTitleId });
		while (cursor.moveToFirst()) {
			
			// The column is read as text, so only the stored string matters, not any boolean type.
			isdown = cursor.getString(cursor.getColumnIndex(COLUMN_ISDOWN));
			
			break;
			
		}
		if(cursor!=null){
			cursor.close();
		}
		
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}

		// Only the exact text "true" counts as downloaded; when no row matches, isdown stays ""
		// and the method returns false.
		if (isdown.equals("true")) {
			return true;
		} else {
			return false;
		}
	}
	
	/*****
	 * 插数据
	 */
	public synchronized void InsertDownVideoInfoData(String videoid, String classid,
			String title, String source, String subtitle,
			String subTitleId,
			String breakpoint, String imagerurl, String filename,
			String isDown,String urlM3u8,String videoType) {

		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 插数据表
		try {
			// Runs as a nested transaction inside this one. If the delete fails, its inner
			// transaction is left unmarked and the whole insert rolls back at the outer
			// endTransaction. The monitor is reentrant, so calling this synchronized method here
			// does not block. The effect is one row per videoid, classid and subTitleId; source is
			// not part of this key.
			delectByTVId(videoid, classid, subTitleId);
			// The leading null fills the table's first column, and the twelve bound values fill
			// the rest in declaration order, so the table's column order must match this argument
			// list.
			db.execSQL("INSERT INTO " + TABLE_DOWN_VIDOE_INFO
					+ " VALUES(null,?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {videoid, classid,
					title, source, subtitle, subTitleId,
					breakpoint, imagerurl, filename, isDown,urlM3u8,videoType });
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}
	}
	
	/***电影删除
	 */
	public synchronized void delectByFilmId(String videoid, String classid,
			String source) {
		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 删表数据
		try {

			// Removes every row matching the three values, whatever its subtitleid.
			db.execSQL(
					"delete from " + TABLE_DOWN_VIDOE_INFO + " WHERE "
							+ COLUMN_VIDEOID + " = ? and " + COLUMN_CLASSID + "=? and "
							+ COLUMN_SOURCE + "=?", new Object[] { videoid, classid, source });
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}
	}
	
	
	/***连续剧删除
	 */
	public synchronized void delectByTVId(String videoid, String classid,
			String subTitleId) {
		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 删表数据
		try {

			// Removes every row matching the three values, whatever its source.
			db.execSQL(
					"delete from " + TABLE_DOWN_VIDOE_INFO + " WHERE "
							+ COLUMN_VIDEOID + " = ? and " + COLUMN_CLASSID + "=? and "
							+ COLUMN_SUBTITLEID + "=?", new Object[] { videoid, classid, subTitleId });
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}
	}
	
	
	/***视频id删除
	 */
	public synchronized void delectByVideoId(String videoid) {
		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 删表数据
		try {

			// Removes all rows of the video across every class, source and subtitleid.
			db.execSQL("delete from " + TABLE_DOWN_VIDOE_INFO + " WHERE " + COLUMN_VIDEOID + " = ?", new Object[] { videoid });
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}
	}
	
	/***设置用户记录那个文件名字
	 */
	public synchronized void setUpdateFileName(String videoid, String classid,
			String sourceid, String source, String filename) {
		isDBColse = false;
		db.beginTransaction();
		try {
			
			    // The bind order is filename, videoid, classid, source, then sourceid for the
			    // subtitleid column, which differs from the order of the method's own parameters.
			    db.execSQL("update " + TABLE_DOWN_VIDOE_INFO + " set "+COLUMN_FILENMAE+" =? where "+COLUMN_VIDEOID+" =? and " + COLUMN_CLASSID
						+ "=? and "+COLUMN_SOURCE+"=? and " + COLUMN_SUBTITLEID + "=?",
						new Object[] { filename, videoid, classid, source, sourceid });

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}
	
	
	
	
	
	
	
	/***获取用户记录那个文件名字
	 */
	public synchronized String getUpdateFileName(String videoid, String classid,
			String sourceid, String source) {
		
		// Returned as "" when no row matches or the query fails, and as null when the column
		// itself is NULL.
		String filename = "";
		db.beginTransaction();
		try {
			
				String selectSql =   "select *  from " + TABLE_DOWN_VIDOE_INFO
					+ " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID
					+ "=?" + " and " + COLUMN_SUBTITLEID + "=?" + " and " + COLUMN_SOURCE + "=?";
			
			// Bound in SQL order: sourceid goes to subtitleid and source to source.
			Cursor cursor = db.rawQuery(selectSql, new String[] { videoid, classid, sourceid ,source });
			while (cursor.moveToFirst()) {
				
			    filename = cursor.getString(cursor.getColumnIndex(COLUMN_FILENMAE));
				
				break;
				
			}
			if(cursor!=null){
				cursor.close();
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			// 关闭数据库
			db.close();
			// Closed here like isHasInfors, so getIntance must be called again before further use.
			isDBColse = true;
		}
		
		return filename;

	}
	
	
	/***设置用户下载地址
	 */
	public synchronized void setUpdateFileDownUrl(String videoid, String classid,
			String sourceid,String urldown) {
		isDBColse = false;
		db.beginTransaction();
		try {
			
			// Updates every row with these three values, across all sources.
			db.execSQL("update " + TABLE_DOWN_VIDOE_INFO + " set "+COLUMN_URLDOWN+" =? where "+COLUMN_VIDEOID+" =? and " + COLUMN_CLASSID
						+ "=? and " + COLUMN_SUBTITLEID + "=?",
						new Object[] { urldown, videoid, classid, sourceid });

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		
	}
	
	
	/***获取用户下载地址
	 */
	public synchronized String getUpdateFileDownUrl(String videoid, String classid,
			String sourceid) {
		isDBColse = false;
		// Default result when no row matches or the query throws.
		String urlDownLoad = "";
		db.beginTransaction();
		try {
	        String selectSql =   "select *  from " + TABLE_DOWN_VIDOE_INFO
		        + " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID
		        + "=?" + " and " + COLUMN_SUBTITLEID + "=?";
	
	       Cursor cursor = db.rawQuery(selectSql, new String[] { videoid, classid, sourceid });
	       while (cursor.moveToFirst()) {
		
		    urlDownLoad = cursor.getString(cursor.getColumnIndex(COLUMN_URLDOWN));
		
		    break;
		
	          }
			if(cursor!=null){
				cursor.close();
			}
			
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		
		return urlDownLoad;
	}
	
	
	
	/***获取电影的视频类型
	 */
	public synchronized String getFileFilmTypeUrl(String videoid, String classid,
			String source) {
		isDBColse = false;
		String type = "";
		db.beginTransaction();
		try {
	        String selectSql =   "select *  from " + TABLE_DOWN_VIDOE_INFO
		        + " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID
		        + "=?" + " and " + COLUMN_SOURCE + "=?";
	
	       // Matches by source, for records stored the film way.
	       Cursor cursor = db.rawQuery(selectSql, new String[] { videoid, classid, source });
	       while (cursor.moveToFirst()) {
		
	    	  type = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOTYPE));
		
		    break;
		
	          }
			if(cursor!=null){
				cursor.close();
			}
			
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		
		return type;
	}
	
	/***获取连续剧的视频类型
	 */
	public synchronized String getFileTVTypeUrl(String videoid, String classid,
			String sourceid) {
		isDBColse = false;
		String ts = "";
		db.beginTransaction();
		try {
	        String selectSql =   "select *  from " + TABLE_DOWN_VIDOE_INFO
		        + " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID
		        + "=?" + " and " + COLUMN_SUBTITLEID + "=?";
	
	       // Matches by subtitleid, for records stored the series way.
	       Cursor cursor = db.rawQuery(selectSql, new String[] { videoid, classid, sourceid });
	       while (cursor.moveToFirst()) {
		
	    	 ts = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOTYPE));
		
		    break;
		
	          }
			if(cursor!=null){
				cursor.close();
			}
			
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		
		return ts;
	}
	
	
	/***设置用户记录那个文件是否下载
	 */
	public synchronized void setUpdateIsDown(String videoid, String classid,
			String sourceid, String isdown) {
		isDBColse = false;
		db.beginTransaction();
		try {
			
			// isDownLoaded and the count and list queries compare this column with the text
			// "true", so pass exactly "true" to mark a download complete.
			db.execSQL("update " + TABLE_DOWN_VIDOE_INFO + " set "+COLUMN_ISDOWN+" =? where "+COLUMN_VIDEOID+" =? and " + COLUMN_CLASSID
						+ "=? and " + COLUMN_SUBTITLEID + "=?",
						new Object[] { isdown, videoid, classid, sourceid });

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		
	}
	
	public synchronized void setUpdateFilmIsDown(String videoid, String classid,
			String source, String isdown) {
		isDBColse = false;
		db.beginTransaction();
		try {
			
			// Same update as setUpdateIsDown, but keyed by source instead of subtitleid.
			db.execSQL("update " + TABLE_DOWN_VIDOE_INFO + " set "+COLUMN_ISDOWN+" =? where "+COLUMN_VIDEOID+" =? and " + COLUMN_CLASSID
						+ "=? and " + COLUMN_SOURCE + "=?",
						new Object[] { isdown, videoid, classid, source });

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		
	} 
	
	
	/***设置用户下载的断点记录
	 */
	public synchronized void setUpdateTVDuring(String videoid, String classid,
			String sourceid, long during) {
		isDBColse = false;
		db.beginTransaction();
		try {
			
			// The breakpoint is stored as decimal text, so a during of 150000 is written as
			// "150000" and read back by getFileDuring as that string.
			db.execSQL("update " + TABLE_DOWN_VIDOE_INFO + " set "+COLUMN_BREAKPOINT+" =? where "+COLUMN_VIDEOID+" =? and " + COLUMN_CLASSID
						+ "=? and " + COLUMN_SUBTITLEID + "=?",
						new Object[] { String.valueOf(during), videoid, classid, sourceid });

			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}
		
	}
	
	public synchronized void setUpdateFilmDuring(String videoid, String classid,
			String sourceid, long during) {
		isDBColse = false;
		db.beginTransaction();
		try {
			
			// Despite its name, sourceid is bound against the source column here.
			db.execSQL("update " + TABLE_DOWN_VIDOE_INFO + " set "+COLUMN_BREAKPOINT+" =? where "+COLUMN_VIDEOID+" =? and " + COLUMN_CLASSID
						+ "=? and " + COLUMN_SOURCE + "=?",
						new Object[] { String.valueOf(during), videoid, classid, sourceid });

			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}
		
	}
	
	/**
	 * Needs all four key values to match. It returns "" when none match, and null when the
	 * breakpoint column is NULL.
	 */
	public synchronized String getFileDuring(String videoid,
			String classid, String sourceId, String source) {
		isDBColse = false;
		String during = "";
		db.beginTransaction();
		try {
			String selectSql = "select *  from " + TABLE_DOWN_VIDOE_INFO
					+ " where " + COLUMN_VIDEOID + "=?" + " and " + COLUMN_CLASSID + "=?"
					+ " and " + COLUMN_SUBTITLEID + "=?" + " and "+COLUMN_SOURCE+"=?";

			Cursor cursor = db.rawQuery(selectSql, new String[] { videoid,
					classid, sourceId ,source});
			while (cursor.moveToFirst()) {

				during = cursor.getString(cursor
						.getColumnIndex(COLUMN_BREAKPOINT));

				break;

			}
			if (cursor != null) {
				cursor.close();
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

		return during;

	}
	
	public synchronized int queryDataByVideoIdCount(String videoid) {

		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 查询表数据

		int workerAge = -1;

		try {

			// Counts only rows whose isdown is exactly 'true'. The result is 0 when there are none
			// and -1 when the query fails.
			String selectSql =  "select count(*)  from " + TABLE_DOWN_VIDOE_INFO + " where " + COLUMN_VIDEOID + "=? and " + COLUMN_ISDOWN + "='true'"; 
				
		   Cursor cursor = db.rawQuery(selectSql, new String[] { videoid });

			while (cursor.moveToFirst()) {
				workerAge = cursor.getInt(0);
				break;

			}

			cursor.close();
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}

		return workerAge;

	}
	
	
	
	/*****
	 * 查询数据
	 */
	public synchronized ArrayList<DownLoadVideoInfo> queryDataByVideoId(String videoid) {

		// Unlike queryALLData, this method returns null on failure instead of a partial list.
		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 查询表数据

		ArrayList<DownLoadVideoInfo> list = new ArrayList<DownLoadVideoInfo>();
		
		try {
			
			// null 按字符串 "null" 查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_DOWN_VIDOE_INFO + " where "+ COLUMN_VIDEOID +" =? and " + COLUMN_ISDOWN + " ='true'",
					new String[] { String.valueOf(videoid) });
			
			// moveToNext starts before the first row, so every matching row is read.
			while (cursor.moveToNext()) {

				DownLoadVideoInfo videoInfo = new DownLoadVideoInfo();

				// Columns are looked up by name, so their order in the table does not matter here,
				// unlike in the INSERT.
				videoInfo.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));

				videoInfo.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));

				videoInfo.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));

				videoInfo.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));

				videoInfo.subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				
				videoInfo.subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));

				videoInfo.breakpoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));

				videoInfo.imagerUrl = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGEURL));

				videoInfo.filename = cursor.getString(cursor.getColumnIndex(COLUMN_FILENMAE));
				
				videoInfo.urlString = cursor.getString(cursor.getColumnIndex(COLUMN_URLDOWN));
				
				videoInfo.isDown = cursor.getString(cursor.getColumnIndex(COLUMN_ISDOWN));
				
				videoInfo.videoType =  cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOTYPE));

				list.add(videoInfo);

			}

			cursor.close();
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
			
			// Returning inside try still runs the finally block, so the transaction is ended
			// before the list reaches the caller.
			return list;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			// 结束事务
			db.endTransaction();
		}
		return null;

	}
	
	
	
	/*****
	 * 查询数据
	 */
	public synchronized ArrayList<DownLoadVideoInfo> queryDataByClassId(String classid) {

		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 查询表数据

		ArrayList<DownLoadVideoInfo> list = new ArrayList<DownLoadVideoInfo>();
		
		try {
			
			// null 按字符串 "null" 查询
			Cursor cursor = db.rawQuery("select * from " + TABLE_DOWN_VIDOE_INFO + " where "+ COLUMN_CLASSID +" =?",
					new String[] { String.valueOf(classid) });

			// With moveToFirst and the break below, the list holds at most the first matching row.
			while (cursor.moveToFirst()) {

				DownLoadVideoInfo videoInfo = new DownLoadVideoInfo();

				videoInfo.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));

				videoInfo.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));

				videoInfo.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));

				videoInfo.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));

				videoInfo.subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				
				videoInfo.subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));

				videoInfo.breakpoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));

				videoInfo.imagerUrl = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGEURL));

				videoInfo.filename = cursor.getString(cursor.getColumnIndex(COLUMN_FILENMAE));
				
				videoInfo.urlString = cursor.getString(cursor.getColumnIndex(COLUMN_URLDOWN));
				
				videoInfo.isDown = cursor.getString(cursor.getColumnIndex(COLUMN_ISDOWN));
				
				videoInfo.videoType =  cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOTYPE));
				
				list.add(videoInfo);

				break;

			}

			cursor.close();
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			// The finally block still ends the transaction before null is returned.
			return null;
		} finally {
			// 结束事务
			db.endTransaction();
		}

		return list;

	}
	
	
	/***************************************************/
	/*****
	 * 按下载状态查询数据
	 */
	public synchronized ArrayList<DownLoadVideoInfo> queryDownLoadData(String videoIsDown) {

		// 事务
		db.beginTransaction();
		// 查询表数据

		ArrayList<DownLoadVideoInfo> list = new ArrayList<DownLoadVideoInfo>();

		// This method does not reset isDBColse on entry and closes the handle at the end.
		try {
			// null 按字符串 "null" 查询
			Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_DOWN_VIDOE_INFO + " where "+ COLUMN_ISDOWN +" =?",
					new String[] { String.valueOf(videoIsDown) });

			while (cursor.moveToNext()) {

				DownLoadVideoInfo videoInfo = new DownLoadVideoInfo();

				videoInfo.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));

				videoInfo.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));

				videoInfo.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));

				videoInfo.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));

				videoInfo.subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				
				videoInfo.subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));

				videoInfo.breakpoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));

				videoInfo.imagerUrl = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGEURL));

				videoInfo.filename = cursor.getString(cursor.getColumnIndex(COLUMN_FILENMAE));
				
				videoInfo.urlString = cursor.getString(cursor.getColumnIndex(COLUMN_URLDOWN));
				
				videoInfo.isDown = cursor.getString(cursor.getColumnIndex(COLUMN_ISDOWN));
				
				videoInfo.videoType =  cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOTYPE));

				list.add(videoInfo);

			}

			cursor.close();
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// 出错时返回已读取的数据
		} finally {
			// 结束事务
			db.endTransaction();
			// 关闭数据库
			db.close();
			// Set after the close so that the next getIntance call reopens the handle.
			isDBColse = true;
		}

		return list;

	}
	
	
	/***************************************************/
	/*****
	 * 查询所有的数据
	 */
	public synchronized ArrayList<DownLoadVideoInfo> queryALLData() {
		
		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 查询表数据

		ArrayList<DownLoadVideoInfo> list = new ArrayList<DownLoadVideoInfo>();
		
		try {
			// No placeholders are used, so the selection arguments are null.
			Cursor cursor = db.rawQuery("SELECT * FROM "+ TABLE_DOWN_VIDOE_INFO, null);
			
			while (cursor.moveToNext()) {
				
				DownLoadVideoInfo videoInfo = new DownLoadVideoInfo();
				
				videoInfo.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				
				videoInfo.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));
				
				videoInfo.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
				
				videoInfo.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));
				
				videoInfo.subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				
				videoInfo.subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));
				
				videoInfo.breakpoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));
				
				videoInfo.imagerUrl = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGEURL));
				
				videoInfo.filename = cursor.getString(cursor.getColumnIndex(COLUMN_FILENMAE));
				
				videoInfo.urlString = cursor.getString(cursor.getColumnIndex(COLUMN_URLDOWN));
				
				videoInfo.isDown = cursor.getString(cursor.getColumnIndex(COLUMN_ISDOWN));
				
				videoInfo.videoType =  cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOTYPE));
				
				list.add(videoInfo);
				
			}
			
			cursor.close();
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// 出错时返回已读取的数据
		} finally {
			// 结束事务
			db.endTransaction();
		}
		
		return list;
		
	}

	
	/***
	 * 清除数据库所有数据
	 * 
	 * */

	public synchronized void clearAllData() {

		isDBColse = false;
		// 事务
		db.beginTransaction();
		// 删表数据
		try {

			// A null where clause deletes every row but keeps the table.
			db.delete(TABLE_DOWN_VIDOE_INFO, null, null);
			// 设置事务处理成功，不设置会自动回滚不提交
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束事务
			db.endTransaction();
		}

	}

	
	
}
