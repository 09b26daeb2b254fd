/*
 * Stores video rows in the "history" table, one per video id, each with title, source, subtitle
 * fields and a breakpoint value kept as text. Inserting replaces any earlier row for that id and,
 * once the table has reached 100 rows, trims five; setUpdataDuring later rewrites only the
 * breakpoint of the matching rows. Reads build VideoBaseInfo objects newest-first: one row by id,
 * the latest two, or all of them, each joining subtitle and subtitle id into one subTitle string.
 * A single lazily created instance shares one writable database, and each method runs inside its
 * own transaction.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.video.entities.lib.VideoBasePageInfo.VideoBaseInfo;

import java.util.ArrayList;

/**
 * 
 * @todo 历史缓存数据库
 */
public class DBHistoryManager {
	public static final String TABLE_HISTORY = "history";
	public static final String COLUMN_VIDEOID = "videoid";
	public static final String COLUMN_CLASSID = "classid";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_SOURCE = "source";
	public static final String COLUMN_SUBTITLE = "subtitle";
	public static final String COLUMN_SUBTITLEID = "subtitleid";
	public static final String COLUMN_BREAKPOINT = "breakpoint";

	private static volatile DBHistoryManager singleton;
	private DatabaseHelper helper;
	private SQLiteDatabase db;

	private DBHistoryManager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * The first Context passed in creates the only instance; later calls return it and ignore
	 * their argument.
	 */
	public static DBHistoryManager getIntance(Context ctx) {
		if (singleton == null)
			synchronized (DBHistoryManager.class) {
				if (singleton == null) {
					singleton = new DBHistoryManager(ctx);
				}
			}
		return singleton;
	}

	/**
	 * 添加历史数据
	 */
	public void InsertHistroyData(String videoid, String classid, String title, String source, String subtitle, String subtitleid, String breakpoint) {
		db.beginTransaction();
		try {
			// Only the row count is needed, so the cursor is closed in its own finally block
			// before any writes, even if getCount throws.
			Cursor cursor = db.query(TABLE_HISTORY, new String[] { "_id" }, null, null, null, null, null, null);
			int count;
			try {
				count = cursor.getCount();
			} finally {
				cursor.close();
			}
			// The count comes from before the delete, so the trim runs whenever 100 or more rows
			// existed on entry, even when an existing id is being replaced. Example: 100 rows with
			// the id already present becomes 99 after the delete, 100 after the insert and 95
			// after delectWords.
			if (count < 100) {
				// delectById nests its transaction inside this one, so its delete is undone
				// together with the insert if anything below throws.
				delectById(videoid);
				// Positional insert: the first column is left null and the seven arguments fill
				// the rest in table order, so this argument order must match the column order.
				db.execSQL("INSERT INTO " + TABLE_HISTORY + " VALUES(null,?,?,?,?,?,?,?)", new Object[] { videoid, classid, title, source, subtitle, subtitleid, breakpoint });
			} else {
				delectById(videoid);
				db.execSQL("INSERT INTO " + TABLE_HISTORY + " VALUES(null,?,?,?,?,?,?,?)", new Object[] { videoid, classid, title, source, subtitle, subtitleid, breakpoint });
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
	 * 删除最早的5条历史数据
	 * */
	public void delectWords() {
		db.beginTransaction();
		try {
			// Without ORDER BY the five deleted _id values are whichever the subquery yields
			// first; with fewer than five rows all of them go.
			db.execSQL("delete from " + TABLE_HISTORY + " WHERE _id in (select _id from history Limit 5)", new Object[] {});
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
			// Deletes every row with this video id, or none if nothing matches; a null argument is
			// bound as the text "null" by String.valueOf.
			db.execSQL("delete from " + TABLE_HISTORY + " WHERE videoid = ?", new Object[] { String.valueOf(_id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 通过逗号分隔的ID批量删除历史数据
	 * 
	 * @param _id
	 */
	public void delectBySelectId(String _id) {

		// Example: "4,5" gives two ids and "?,?," trimmed to "?,?", so each id gets its own bound
		// placeholder. An input that splits into no elements, such as ",", leaves empty text, and
		// substring(0, -1) throws outside the try block.
		String[] ids = _id.split(",");
		StringBuffer string = new StringBuffer();
		for (int i = 0; i < ids.length; i++) {
			string.append("?,");

		}

		String _string = string.toString();
		_string = _string.substring(0, (_string.length()) - 1);
		db.beginTransaction();
		try {
			db.execSQL("delete from " + TABLE_HISTORY + " WHERE videoid in(" + _string + ")", ids);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 
	 * 更新断点
	 */
	public void setUpdataDuring(String id, long breakpoint) {
		db.beginTransaction();
		try {
			// The breakpoint is stored as its decimal text, e.g. 12500 becomes "12500"; every row
			// with this video id is updated, and none if the id is absent.
			db.execSQL("update " + TABLE_HISTORY + " set " + COLUMN_BREAKPOINT + " = ? where " + COLUMN_VIDEOID + " = ?", new Object[] { String.valueOf(breakpoint), String.valueOf(id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 以Key查询
	 * 
	 * @return
	 */
	public VideoBaseInfo queryHistoryByKey(String key) {
		db.beginTransaction();
		// Created before the query so that a missing row still yields an object whose fields were
		// never set, while an exception yields null instead.
		VideoBaseInfo model = new VideoBaseInfo();
		try {
			Cursor cursor = db.rawQuery("select * from " + TABLE_HISTORY + " where videoid = ?", new String[] { String.valueOf(key) });
			if (cursor.moveToFirst()) {

				model.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				model.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));
				model.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
				model.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));
				String subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				String subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));

				// Joins the two columns with a dash, e.g. "Ep" and "3" give "Ep-3"; Java string
				// concatenation turns a null column into the text "null".
				model.subTitle = subTitle + "-" + subTitleId;

				model.breakPoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));

			}
			cursor.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			db.endTransaction();
		}

		return model;
	}

	/**
	 * 查询所有历史数据
	 * 
	 * @return
	 */
	public ArrayList<VideoBaseInfo> queryALLData() {
		db.beginTransaction();
		ArrayList<VideoBaseInfo> data = new ArrayList<VideoBaseInfo>();
		try {
			// Descending _id puts the most recently inserted row first; an exception is swallowed
			// and the rows read so far are returned.
			Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_HISTORY + " order by _id desc", null);
			while (cursor.moveToNext()) {
				VideoBaseInfo model = new VideoBaseInfo();
				model.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				model.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));
				model.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
				model.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));
				String subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				String subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));

				model.subTitle = subTitle + "-" + subTitleId;

				model.breakPoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));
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
	 * 查询最近两条历史数据
	 * 
	 * @return
	 */
	public ArrayList<VideoBaseInfo> queryTwoData() {
		db.beginTransaction();
		ArrayList<VideoBaseInfo> data = new ArrayList<VideoBaseInfo>();
		try {
			// Same row mapping as queryALLData, but LIMIT 2 keeps only the two highest _id values.
			Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_HISTORY + " order by _id desc LIMIT 2", null);
			while (cursor.moveToNext()) {
				VideoBaseInfo model = new VideoBaseInfo();
				model.videoId = cursor.getString(cursor.getColumnIndex(COLUMN_VIDEOID));
				model.classId = cursor.getString(cursor.getColumnIndex(COLUMN_CLASSID));
				model.title = cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
				model.source = cursor.getString(cursor.getColumnIndex(COLUMN_SOURCE));
				String subTitle = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLE));
				String subTitleId = cursor.getString(cursor.getColumnIndex(COLUMN_SUBTITLEID));

				model.subTitle = subTitle + "-" + subTitleId;

				model.breakPoint = cursor.getString(cursor.getColumnIndex(COLUMN_BREAKPOINT));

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
	 * 清除所有历史数据
	 */
	public void clearAllData() {
		db.beginTransaction();
		try {
			db.delete(TABLE_HISTORY, null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
