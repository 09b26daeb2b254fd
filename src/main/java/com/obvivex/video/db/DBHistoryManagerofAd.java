/*
 * Keeps a capped cache of video entries in the "AdHistory" table, one row per video id, with
 * title, actor, director, image and an insert time. Each insert first removes any row for the same
 * id, appends the new row stamped with the current epoch milliseconds, and trims five rows once
 * 100 or more rows existed beforehand. queryALLData returns the rows newest-first as
 * VideoDetailInfo objects, and the delete methods act on one id, on a comma-separated id list, or
 * on the whole table. One lazily created instance owns a writable database, and each method runs
 * in a transaction, nested when insert calls the delete helpers.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.video.entities.lib.VideoDetailInfo;

import java.util.ArrayList;

/**
 * 
 * @todo 广告历史缓存数据库
 */
public class DBHistoryManagerofAd {
	public static final String TABLE_ADHistory = "AdHistory";
	public static final String COLUMN_VIDEOID = "videoid";
	public static final String COLUMN_CLASSID = "classid";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_ACTOR = "actor";
	public static final String COLUMN_DERECTOR = "director";
	public static final String COLUMN_IMAGE = "image";
	public static final String COLUMN_TIME = "time";

	private static volatile DBHistoryManagerofAd singleton;
	private DatabaseHelper helper;
	private SQLiteDatabase db;

	private DBHistoryManagerofAd(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * volatile plus the second null check inside the lock ensure that only one instance is built,
	 * using the first caller's Context.
	 */
	public static DBHistoryManagerofAd getIntance(Context ctx) {
		if (singleton == null)
			synchronized (DBHistoryManagerofAd.class) {
				if (singleton == null) {
					singleton = new DBHistoryManagerofAd(ctx);
				}
			}
		return singleton;
	}

	/**
	 * 添加广告历史数据
	 */
	public void InsertADHistoryData(String videoid, String classid, String title, String actor, String director, String image) {
		db.beginTransaction();
		try {
			// The cursor is used only for its row count and is closed at once, before the writes
			// that follow.
			Cursor cursor = db.query(TABLE_ADHistory, new String[] { "_id" }, null, null, null, null, null, null);
			int count = cursor.getCount();
			cursor.close();
			// Both branches delete and insert in the same way; when 100 or more rows existed, five
			// are also removed. Example: 100 rows and a new id gives 101 rows, then 96.
			if (count < 100) {
				delectById(videoid);
				// Columns are bound by position: null goes in the first column, and the time is
				// the current epoch milliseconds as text, later read back as updateTime.
				db.execSQL("INSERT INTO " + TABLE_ADHistory + " VALUES(null,?,?,?,?,?,?,?)", new Object[] { videoid, classid, title, actor, director, image, System.currentTimeMillis() + "" });
			} else {
				delectById(videoid);
				db.execSQL("INSERT INTO " + TABLE_ADHistory + " VALUES(null,?,?,?,?,?,?,?)", new Object[] { videoid, classid, title, actor, director, image, System.currentTimeMillis() + "" });
				delectWords();
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 删除最早的5条广告历史数据
	 * */
	public void delectWords() {
		db.beginTransaction();
		try {
			// Which five _id values the unordered subquery returns is left to SQLite.
			db.execSQL("delete from " + TABLE_ADHistory + " WHERE _id in (select _id from " + TABLE_ADHistory + " Limit 5)", new Object[] {});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 通过ID删除
	 * 
	 * @param _id
	 */
	public void delectById(String _id) {
		db.beginTransaction();
		try {
			db.execSQL("delete from " + TABLE_ADHistory + " WHERE videoid = ?", new Object[] { String.valueOf(_id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 通过逗号分隔的ID批量删除广告历史数据
	 * 
	 * @param _id
	 */
	public void delectBySelectId(String _id) {

		String[] ids = _id.split(",");
		StringBuffer string = new StringBuffer();
		for (int i = 0; i < ids.length; i++) {
			string.append("?,");

		}

		String _string = string.toString();
		// Drops the trailing comma, so "1,2" becomes "?,?"; if split returns no ids, substring(0,
		// -1) throws before the transaction begins.
		_string = _string.substring(0, (_string.length()) - 1);
		db.beginTransaction();
		try {
			db.execSQL("delete from " + TABLE_ADHistory + " WHERE videoid in(" + _string + ")", ids);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 查询所有广告历史数据
	 * 
	 * @return
	 */
	public ArrayList<VideoDetailInfo> queryALLData() {
		db.beginTransaction();
		ArrayList<VideoDetailInfo> data = new ArrayList<VideoDetailInfo>();
		try {
			// Newest rows come first by descending _id; the image column fills bpic and the time
			// column fills updateTime.
			Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_ADHistory + " order by _id desc", null);
			while (cursor.moveToNext()) {
				VideoDetailInfo model = new VideoDetailInfo();
				model.id = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				model.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));
				model.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
				model.bpic = cursor.getString(cursor.getColumnIndex(COLUMN_IMAGE));
				model.actor = cursor.getString(cursor.getColumnIndex(COLUMN_ACTOR));
				model.director = cursor.getString(cursor.getColumnIndex(COLUMN_DERECTOR));
				model.updateTime = cursor.getString(cursor.getColumnIndex(COLUMN_TIME));
				data.add(model);
			}

			cursor.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}

		return data;
	}

	

	/**
	 * 清除所有广告历史数据
	 */
	public void clearAllData() {
		db.beginTransaction();
		try {
			db.delete(TABLE_ADHistory, null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
