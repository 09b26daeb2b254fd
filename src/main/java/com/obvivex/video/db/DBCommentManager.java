/*
 * Keeps a capped cache of video entries in the "comment" table. Inserting replaces any earlier row
 * for the same video id, stamps it with the current time and trims five rows once the table has
 * reached 100. Reads return all rows newest-first as VideoDetailInfo objects. Deletes work by one
 * id, by a comma-separated list of ids, or on the whole table. One lazily created instance holds a
 * single writable database, and every method wraps its SQL in a transaction.
 */
package com.obvivex.video.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.video.entities.lib.VideoDetailInfo;

import java.util.ArrayList;

/**
 * 
 * @todo 评论缓存数据库
 */
public class DBCommentManager {
	public static final String TABLE_COMMENT = "comment";
	public static final String COLUMN_VIDEOID = "videoid";
	public static final String COLUMN_CLASSID = "classid";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_ACTOR = "actor";
	public static final String COLUMN_DERECTOR = "director";
	public static final String COLUMN_IMAGE = "image";
	public static final String COLUMN_TIME = "time";


	private static volatile DBCommentManager singleton;
	private DatabaseHelper helper;
	private SQLiteDatabase db;

	private DBCommentManager(Context context) {
		helper = new DatabaseHelper(context);
		db = helper.getWritableDatabase();
	}

	/**
	 * Double-checked locking: only the first caller's Context builds the helper and database;
	 * Context arguments passed on later calls are ignored.
	 */
	public static DBCommentManager getIntance(Context ctx) {
		if (singleton == null)
			synchronized (DBCommentManager.class) {
				if (singleton == null) {
					singleton = new DBCommentManager(ctx);
				}
			}
		return singleton;
	}

	/**
	 * 添加评论
	 */
	public void InsertCommentData(String videoid, String classid, String title, String actor, String director, String image) {
		Cursor cursor = null;
		db.beginTransaction();
		try {
			cursor = db.query(TABLE_COMMENT, new String[] { "_id" }, null, null, null, null, null, null);
			// The row count is read before the delete and insert, so both branches replace the row
			// in the same way and only a table that held 100 or more rows on entry gets trimmed.
			// Example: 100 rows and a new id gives 101 rows after the insert and 96 after the
			// trim.
			if (cursor.getCount() < 100) {
				// delectById and delectWords open nested transactions, so their deletes commit
				// only when this outer transaction ends successfully.
				delectById(videoid);
				// Values are bound by position: null fills the first column, then the six
				// arguments, then the current epoch milliseconds as text, which is later read back
				// as updateTime.
				db.execSQL("INSERT INTO " + TABLE_COMMENT + " VALUES(null,?,?,?,?,?,?,?)", new Object[] { videoid, classid, title, actor, director, image, System.currentTimeMillis() + "" });
			} else {
				delectById(videoid);
				db.execSQL("INSERT INTO " + TABLE_COMMENT + " VALUES(null,?,?,?,?,?,?,?)", new Object[] { videoid, classid, title, actor, director, image, System.currentTimeMillis() + "" });
				delectWords();
			}

			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
		}
	}

	/**
	 * 删除最早的5条评论
	 * */
	public void delectWords() {
		db.beginTransaction();
		try {
			// The subquery has no ORDER BY, so SQLite decides which five _id values it yields; a
			// table with fewer rows is emptied.
			db.execSQL("delete from " + TABLE_COMMENT + " WHERE _id in (select _id from " + TABLE_COMMENT + " Limit 5)", new Object[] {});
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 通过ID删除评论数据
	 * 
	 * @param _id
	 */
	public void delectById(String _id) {
		db.beginTransaction();
		try {
			db.execSQL("delete from " + TABLE_COMMENT + " WHERE videoid = ?", new Object[] { String.valueOf(_id) });
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 通过逗号分隔的ID批量删除评论数据
	 * 
	 * @param _id
	 */
	public void delectBySelectId(String _id) {

		// Example: "7,8,9" gives three ids and the text "?,?,?,"; the trailing comma is cut below
		// so each id binds to its own placeholder. For input such as "," split returns no
		// elements, and substring(0, -1) throws before any transaction starts.
		String[] ids = _id.split(",");
		StringBuffer string = new StringBuffer();
		for (int i = 0; i < ids.length; i++) {
			string.append("?,");

		}

		String _string = string.toString();
		_string = _string.substring(0, (_string.length()) - 1);
		db.beginTransaction();
		try {
			db.execSQL("delete from " + TABLE_COMMENT + " WHERE videoid in(" + _string + ")", ids);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 查询所有评论数据
	 * 
	 * @return
	 */
	public ArrayList<VideoDetailInfo> queryALLData() {
		db.beginTransaction();
		ArrayList<VideoDetailInfo> data = new ArrayList<VideoDetailInfo>();
		try {
			Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_COMMENT + " order by _id desc", null);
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
	 * 清除所有评论数据
	 */
	public void clearAllData() {
		db.beginTransaction();
		try {
			db.delete(TABLE_COMMENT, null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}
}
