/*
 * Opens the download database and defines its three tables: m3u8 state, per-thread MP4 progress
 * and download video info. onUpgrade drops all three tables and calls onCreate again, so any
 * version change wipes every stored download record.
 */
package com.download.obvivex.dbhelper.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{
	public final static String DATABASE = "ObviVex_Database_DownLoad";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, which deletes
	 * all download data.
	 */
	private static int DB_VERSION = 2;

	public DatabaseHelper(Context context)
	{
		super(context, DATABASE, null, DB_VERSION);
	}

	/**
	 * IF NOT EXISTS lets onUpgrade call this after its drops without failing on a table that
	 * survived.
	 */
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		//下载m3u8视频信息表
		db.execSQL("CREATE TABLE IF NOT EXISTS download_video_m3u8"
					+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
					+ "videoid_classid_subtitleid VARCHAR, "  
					+ "perm3u8 VARCHAR, "
					+ "complete_size VARCHAR)");
		//下载mp4视频信息表
		db.execSQL("CREATE TABLE IF NOT EXISTS download_video_MP4"
						+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ "videoid_classid_subTitleid VARCHAR, "//videoid、classid与subTitleid合成唯一的key值
						+ "thread_id integer, "
						+ "start_pos integer, "  
						+ "end_pos integer, "
						+ "complete_size integer)");
		//下载的视频信息表
		db.execSQL("CREATE TABLE IF NOT EXISTS download_video_info"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "videoid VARCHAR, " //videoid
				+ "classid VARCHAR, " //classid
				+ "title VARCHAR, "  //标题
				+ "source VARCHAR, "  //来自
				+ "subtitle VARCHAR, "  //分集
				+ "subtitleid VARCHAR, "  //分集id
				+ "breakpoint VARCHAR, "  //断点
				+ "imageurl VARCHAR, "  //图片地址
				+ "filename VARCHAR, "  //下载的本地地址
				+ "isdown VARCHAR, "  //是否完成下载
				+ "urldown VARCHAR, "  //下载地址
				+ "videotype VARCHAR)");  //下载的类型
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		db.execSQL("DROP TABLE IF EXISTS " + DBDownVideoMP4Manager.TABLE_DOWN_VIDOE_MP4);
		db.execSQL("DROP TABLE IF EXISTS " + DBDownVideoM3U8Manager.TABLE_DOWN_VIDOE_M3U8);
		db.execSQL("DROP TABLE IF EXISTS download_video_info");
		
		onCreate(db);
	}
	
}
