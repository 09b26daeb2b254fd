/*
 * Creates and upgrades the SQLite file test.db, whose four tables are used by the ad_book,
 * ad_history and ad_booking managers plus a programme table. SQLiteOpenHelper calls onCreate when
 * the file does not exist yet, and onUpgrade when the stored version is below DATABASE_VERSION.
 */
package com.obvivex.ad.dst.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {
	 /**
	  * Raising this number makes every existing database run onUpgrade the next time it is opened.
	  */
	 private static final int DATABASE_VERSION = 2;  
     
     private static final String DATABASE_NAME = "test.db";
     
     String creatPrograme ="CREATE TABLE IF NOT EXISTS programe(proPicture VARCHAR,tvIcon VARCHAR,tvName VARCHAR,startTime VARCHAR,name VARCHAR," +
 		"content VARCHAR,programDate VARCHAR,endTime VARCHAR,orderNumber INTEGER,channelId INTEGER,id INTEGER,bookedDate INTEGER)";
     
     String creatAD_book = "CREATE TABLE IF NOT EXISTS ad_book(content VARCHAR,picUrl VARCHAR,adTitle VARCHAR,url VARCHAR,ItemId INTEGER,status INTEGER,id INTEGER," +
 		"systemTime INTEGER)";
     
     /**
      * This is the only table with its own key; inserts pass null for _id so that SQLite assigns
      * it.
      */
     String creatAD_booking = "CREATE TABLE IF NOT EXISTS ad_booking(_id INTEGER PRIMARY KEY AUTOINCREMENT,videoId VARCHAR,classId VARCHAR,chaneseName VARCHAR,englishName VARCHAR," +
 		"type VARCHAR,title VARCHAR,actor VARCHAR,imageUrl VARCHAR,director VARCHAR,systemTime VARCHAR)";
     
     String creatAD_history = "CREATE TABLE IF NOT EXISTS ad_history(content VARCHAR,picUrl VARCHAR,adTitle VARCHAR,url VARCHAR,ItemId INTEGER,status INTEGER,id INTEGER," +
 		"systemTime INTEGER)";
     
     String updatePrograme ="ALTER TABLE programe ADD COLUMN other STRING";
     
     String updateAD_book = "ALTER TABLE ad_book ADD COLUMN other STRING";
     
     String updateAD_booking ="ALTER TABLE ad_booking ADD COLUMN other STRING";
     
     String updateAD_history = "ALTER TABLE ad_history ADD COLUMN other STRING";


	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(creatPrograme);
		db.execSQL(creatAD_book);
		db.execSQL(creatAD_booking);
		db.execSQL(creatAD_history);
	}

	/**
	 * The version arguments are ignored: the same four ALTER statements run on every upgrade, and
	 * each one adds a text column named other.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		db.execSQL(updatePrograme);
		db.execSQL(updateAD_book);
		db.execSQL(updateAD_booking);
		db.execSQL(updateAD_history);
	}

}
