/*
 * Opens the ObviVex_Database SQLite file and defines its eight tables, each keyed by an
 * AUTOINCREMENT _id. The framework calls onCreate when the file is first made and onUpgrade when
 * the stored version is lower than DB_VERSION. The upgrade drops every table and runs onCreate
 * again, so any version change erases all stored rows.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String DATABASE = "ObviVex_Database"; // 数据库名称

	/**
	 * Raising this number makes existing installs run onUpgrade on their next open, which wipes
	 * every table.
	 */
	private static int DB_VERSION = 15;// 数据库版本

	public DatabaseHelper(Context context) {
		super(context, DATABASE, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// searchHistory表
		db.execSQL("CREATE TABLE IF NOT EXISTS searchHistory"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, word VARCHAR, "
				+ "created_time INTEGER)");
		// onlive表
		db.execSQL("CREATE TABLE IF NOT EXISTS onlive"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, channelid VARCHAR, type VARCHAR,"
				+ "channeltime VARCHAR,channelepg VARCHAR,zh_channelepg VARCHAR,channelicon VARCHAR)");
		


		// 历史表
		db.execSQL("CREATE TABLE IF NOT EXISTS history"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "videoid VARCHAR, classid VARCHAR, title VARCHAR, source VARCHAR"
				+ ", subtitle VARCHAR, subtitleid VARCHAR, breakpoint VARCHAR)");

		// 收藏表
		db.execSQL("CREATE TABLE IF NOT EXISTS collect"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,videoid VARCHAR, classid VARCHAR, title VARCHAR, actor VARCHAR, director VARCHAR, image VARCHAR, time VARCHAR)");

		// 评论
		db.execSQL("CREATE TABLE IF NOT EXISTS comment"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,videoid VARCHAR, classid VARCHAR, title VARCHAR, actor VARCHAR, director VARCHAR, image VARCHAR,time VARCHAR)");
		
		// 收藏全部(表里只存videoId)
		db.execSQL("CREATE TABLE IF NOT EXISTS collectall"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,videoid VARCHAR)");
		
		// 评论全部(表里只存videoId)
		db.execSQL("CREATE TABLE IF NOT EXISTS commentall"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,videoid VARCHAR)");
		
		// 广告记录
		db.execSQL("CREATE TABLE IF NOT EXISTS AdHistory"
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,videoid VARCHAR, classid VARCHAR, title VARCHAR, actor VARCHAR, director VARCHAR, image VARCHAR, time VARCHAR)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS searchHistory");
		db.execSQL("DROP TABLE IF EXISTS onlive");
		db.execSQL("DROP TABLE IF EXISTS history");
		db.execSQL("DROP TABLE IF EXISTS collect");
		db.execSQL("DROP TABLE IF EXISTS collectall");
		db.execSQL("DROP TABLE IF EXISTS comment");
		db.execSQL("DROP TABLE IF EXISTS commentall");
		db.execSQL("DROP TABLE IF EXISTS AdHistory");
		// Rebuilding through onCreate keeps a single schema definition. Any table added to
		// onCreate also needs a DROP line above, or it keeps its old layout across upgrades.
		onCreate(db);
	}

}
