/*
 * Keeps recently added live-channel rows in the "onlive" table, one per channel id, with type,
 * time, two EPG text fields and an icon. Inserting removes any earlier row for the channel,
 * appends the new one and trims five rows when the table held 50 or more beforehand. queryALLData
 * returns the rows newest-first as ChildChannelDB objects. A single lazily created instance holds
 * one writable database, and each method runs in its own transaction, nested when insert calls the
 * delete helpers.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.video.entities.lib.ChannelClassifyEpgInfo.ChildChannelDB;

import java.util.ArrayList;

/**
 * 
 * @todo 直播历史缓存数据库
 */
public class DBOnliveManager {
	private static volatile DBOnliveManager singleton;
	private DatabaseHelper helper;
	private SQLiteDatabase db;


	public static final String TABLE_ONLIVE = "onlive";
	public static final String COLUMN_CHANNEL_ID = "channelid";
	public static final String COLUMN_CHANNEL_EPG = "channelepg";
	public static final String COLUMN_CHANNEL_EPGZH = "zh_channelepg";
	public static final String COLUMN_CHANNEL_TIME = "channeltime";
	public static final String COLUMN_CHANNEL_ICON = "channelicon";
	public static final String COLUMN_CHANNEL_TYPE = "type";

	private DBOnliveManager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	public static DBOnliveManager getIntance(Context ctx) {
		if (singleton == null)
			synchronized (DBOnliveManager.class) {
				if (singleton == null) {
					singleton = new DBOnliveManager(ctx);
				}
			}
		return singleton;
	}

	/**
	 * 添加直播历史数据
	 */
	public void InsertOnliveData(String type, String channelid, String channeltime, String channelepg,String zh_channelepg, String icon) {
		db.beginTransaction();
		try {
			// Only the row count matters, so the cursor is closed before any write. The cap here
			// is 50 rather than 100.
			Cursor cursor = db.query(TABLE_ONLIVE, new String[] { "_id" }, null, null, null, null, null);
			int count = cursor.getCount();
			cursor.close();
			// Both branches replace the row for channelid; the second also trims. Example: 50 rows
			// and a new channel gives 51, then 46; replacing an existing channel gives 49, then
			// 50, then 45.
			if (count < 50) {
				delectById(channelid);
				// Bound by position in the order channelid, type, time, epg, zh_epg, icon after a
				// null first column, so this order must match the table's column order.
				db.execSQL("INSERT INTO " + TABLE_ONLIVE + " VALUES(null,?,?,?,?,?,?)", new Object[] { channelid, type, channeltime,channelepg,zh_channelepg, icon });
			} else {
				delectById(channelid);
				db.execSQL("INSERT INTO " + TABLE_ONLIVE + " VALUES(null,?,?,?,?,?,?)", new Object[] { channelid, type, channeltime,channelepg,zh_channelepg, icon });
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
	 * 删除最早的5条直播历史数据
	 * */
	public void delectWords() {
		db.beginTransaction();
		try {
			// With no ORDER BY in the subquery, SQLite decides which five _id values are deleted.
			db.execSQL("delete from " + TABLE_ONLIVE + " WHERE _id in (select _id from onlive Limit 5)", new Object[] {});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 通过频道ID删除
	 * 
	 * @param _id
	 */
	public void delectById(String _id) {
		db.beginTransaction();
		try {
			// Matches on the channel id column, not on _id; zero rows are removed when the channel
			// is absent.
			db.execSQL("delete from " + TABLE_ONLIVE + " WHERE channelid = ?", new Object[] { String.valueOf(_id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 查询所有直播历史数据
	 * 
	 * @return
	 */
	public ArrayList<ChildChannelDB> queryALLData() {
		db.beginTransaction();
		ArrayList<ChildChannelDB> data = new ArrayList<ChildChannelDB>();
		try {
			// Descending _id returns the newest channel first; the channelepg column fills title
			// and zh_channelepg fills zh_name.
			Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_ONLIVE + " order by _id desc", null);
			while (cursor.moveToNext()) {
				ChildChannelDB model = new ChildChannelDB();
				model.channelId = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_ID));
				model.time = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_TIME));
				model.title = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_EPG));
				model.type = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_TYPE));
				model.zh_name = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_EPGZH));
				model.icon = cursor.getString(cursor.getColumnIndex(COLUMN_CHANNEL_ICON));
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
	 * 清除所有直播历史数据
	 */
	public void clearAllData() {
		db.beginTransaction();
		try {
			db.delete(TABLE_ONLIVE, null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
