/*
 * Keeps search history in the searchHistory table through one shared writable database. getIntance
 * builds the single instance. addHistory moves a word to the newest position and trims old rows
 * once fifty or more exist. queryALLData reads the words back newest first, and clearAllData
 * empties the table. Each method runs in its own transaction; delectById and delectWords open
 * nested transactions when addHistory calls them, so their changes commit only when the outer
 * transaction ends successfully.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DBSearchHistoryManager {
	private DatabaseHelper helper;
	private SQLiteDatabase db;
	private static volatile DBSearchHistoryManager singleton;

	/**
	 * Double-checked locking on the volatile field creates the instance once, and the helper keeps
	 * the Context from that first call.
	 */
	public static DBSearchHistoryManager getIntance(Context context) {
		if (singleton == null)
			synchronized (DBSearchHistoryManager.class) {
				if (singleton == null) {
					singleton = new DBSearchHistoryManager(context);
				}
			}
		return singleton;
	}

	private DBSearchHistoryManager(Context context) {
		helper = new DatabaseHelper(context);
		// 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0,
		// mFactory);
		// 所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
		db = helper.getWritableDatabase();
	}

	public static final String TABLE_SEARCH_HISTORY = "searchHistory";
	public static final String COLUMN_WORD = "word";
	public static final String COLUMN_CREATED_TIME = "created_time";

	/**
	 * add history.
	 */
	public void addHistory(String word, long createdTime) {
		db.beginTransaction(); // 开始事务
		ArrayList<String> delList = new ArrayList<String>();
		try {
			// The row count is taken before the word's old copy is removed. With 50 rows and a new
			// word, the insert makes 51 and delectWords leaves 46. If the word was already
			// present, the delete gives 49, the insert 50 and the trim 45.
			Cursor cursor = db.query(TABLE_SEARCH_HISTORY,
					new String[] { "_id" }, null, null, null, null, null);
			int count = cursor.getCount();
			cursor.close();
			if (count < 50) {
				// Deleting any earlier row with the same word keeps each word once, and the insert
				// then gives it the highest _id, which queryALLData lists first.
				delectById(word);
				// The null in the first VALUES slot lets AUTOINCREMENT assign _id; the two
				// parameters fill word and created_time in the column order that DatabaseHelper
				// defines.
				db.execSQL(
						"INSERT INTO " + TABLE_SEARCH_HISTORY + " VALUES(null, ?,?)",
						new Object[] { word, createdTime });
			} else {
				delectById(word);
				db.execSQL(
						"INSERT INTO " + TABLE_SEARCH_HISTORY + " VALUES(null, ?,?)",
						new Object[] { word, createdTime });
				delectWords();
			}
			db.setTransactionSuccessful(); // 设置事务标志为成功，当结束事务时就会提交事务
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

	/**
	 * 根据搜索词删除
	 * 
	 * @param videoId
	 */
	public void delectById(String videoId) {
		db.beginTransaction();
		try {
			db.execSQL("delete from " + TABLE_SEARCH_HISTORY + " WHERE "
					+ COLUMN_WORD + " = ?", new Object[] { videoId });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 删除最早的5条记录
	 */
	public void delectWords() {

		db.beginTransaction();
		try {
			// Removes the rows whose _id the subquery returns, at most five; if the table holds
			// fewer rows, all of them go.
			db.execSQL("delete from " + TABLE_SEARCH_HISTORY + " WHERE "
					+ "_id" + " in (select _id from " + TABLE_SEARCH_HISTORY
					+ " Limit 5)");
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * query all search words, newest first
	 * 
	 * @return ArrayList<String>
	 */
	public ArrayList<String> queryALLData() {
		db.beginTransaction();
		ArrayList<String> persons = new ArrayList<String>();
		try {
			// Descending _id puts the most recently inserted word first. Exceptions are swallowed,
			// so a failure returns whatever words were collected, possibly an empty list.
			Cursor c = db.rawQuery("SELECT * FROM " + TABLE_SEARCH_HISTORY
					+ " order by _id desc", null);
			while (c.moveToNext()) {
				String word = c.getString(c.getColumnIndex(COLUMN_WORD));
				persons.add(word);
			}
			c.close();
			db.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			db.endTransaction();
		}
		return persons;
	}

	/**
	 * clear all search history
	 */
	public void clearAllData() {
		db.beginTransaction(); // 开始事务
		try {
			// A null where-clause deletes every row.
			db.delete(TABLE_SEARCH_HISTORY, null, null);
			db.setTransactionSuccessful(); // 设置事务标志为成功，当结束事务时就会提交事务
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction(); // 结束事务
		}
	}

}
