/*
 * Stores and reads booked ads in the ad_book table, converting rows to and from ADInfo objects.
 * getInstance hands out one shared manager, whose writable handle is opened in the constructor and
 * kept until closeDB. find loads every row and then passes the list through order, which tags each
 * item as today or earlier and returns today's items first.
 */
package com.obvivex.ad.dst.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvivex.ad.dst.constant.Constant;
import com.obvivex.yjr.kit.utils.DateUtil;
import com.obvivex.yjrsdk.entity.ADInfo;

import java.text.ParseException;
import java.util.ArrayList;

public class DBManagerADBook {
	private DBHelper helper;
	private SQLiteDatabase db;
	private String tableName = "ad_book";
	private static DBManagerADBook instance;
	
	public DBManagerADBook(Context context) {
		helper = new DBHelper(context);
		db = helper.getWritableDatabase();
	}
	
	/**
	 * Synchronized so that concurrent first calls build a single instance; the context from the
	 * first call is kept and later ones are ignored.
	 */
	public static synchronized DBManagerADBook getInstance(Context context){
		if(instance == null){
			instance = new DBManagerADBook(context);
		}
		return instance;
	}
	
	public void save(String sql){
		db.beginTransaction();
		db.execSQL(sql);
		db.setTransactionSuccessful();
		db.endTransaction();	
	}
	
	/**
	 * Returns true when at least one row has this id; the int goes straight into the SQL text.
	 */
	public boolean isExits(int id){
		String sql = "select * from " + tableName + " where id=" + id;
		Cursor cursor = db.rawQuery(sql, null);
		boolean isHas = cursor.getCount() > 0? true:false; 
		cursor.close();
		return isHas;
	}
	
	/**
	 * The url is bound as a parameter; String.valueOf turns a null url into the text "null".
	 */
	public boolean isExits(String url){
		String sql = "select * from " + tableName + " where url= ?";
		Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(url)});
		boolean isHas = cursor.getCount() > 0? true:false; 
		cursor.close();
		return isHas;
	}
	
	public ArrayList<ADInfo> find(){
		ArrayList<ADInfo> bookADList = new ArrayList<ADInfo>();
		String sql = "select * from " + tableName;
		Cursor cursor = db.rawQuery(sql, null);
		while(cursor.moveToNext()){
			ADInfo item = new ADInfo();
			item.setId(cursor.getInt(cursor.getColumnIndex("id")));
			item.setContent(cursor.getString(cursor.getColumnIndex("content")));
			item.setPicUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
			item.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
			item.setItemId(cursor.getInt(cursor.getColumnIndex("ItemId")));
			item.setSystemTime(cursor.getLong(cursor.getColumnIndex("systemTime")));
			item.setAdTbTit(cursor.getString(cursor.getColumnIndex("adTitle")));
			item.setUrl(cursor.getString(cursor.getColumnIndex("url")));
			bookADList.add(item);
		}
		cursor.close();
		// Rows arrive in SQLite's order and are regrouped here so that today's ads come first.
		bookADList = (ArrayList<ADInfo>) order(bookADList);
		return bookADList;
	}
	
	/*
	 * 将数组按照日期分类排序
	 */
	public ArrayList<?> order(ArrayList<?> list){
		String formatType = "yyyy-MM-dd";
		String todaysDate = null;
		try {
			// If formatting fails, todaysDate stays null, no item compares equal to it, and every
			// item is marked earlier.
			todaysDate = DateUtil.longToString(System.currentTimeMillis(), formatType);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		ArrayList<ADInfo> ADInfoList = (ArrayList<ADInfo>) list;
    	ArrayList<ADInfo> todayOnliveListTemp = new ArrayList<ADInfo>();
    	ArrayList<ADInfo> earlierOnliveListTemp = new ArrayList<ADInfo>();
    	for (int i=0;i<ADInfoList.size();i++) {
			try {
				// Both sides use the same pattern, so the test is by calendar day, not by the last
				// 24 hours: an ad saved just before midnight counts as earlier one minute later.
				// An item whose time fails to format lands in neither list and is dropped.
				if (DateUtil.longToString(ADInfoList.get(i).getSystemTime(), formatType).equals(todaysDate)) {
					ADInfoList.get(i).setDateSign(Constant.DATE_SIGN_TODAY);
					todayOnliveListTemp.add(ADInfoList.get(i));
				} else {
					ADInfoList.get(i).setDateSign(Constant.DATE_SIGN_EARLIER);
					earlierOnliveListTemp.add(ADInfoList.get(i));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
    	// Today's items are appended before the earlier ones, and each group keeps its input
    	// order; the input A(earlier), B(today), C(today) gives B, C, A.
    	ArrayList<ADInfo> ADInfoListOrder = new ArrayList<ADInfo>();
    	for (int i=0;i<todayOnliveListTemp.size();i++) {
    		ADInfoListOrder.add(todayOnliveListTemp.get(i));
		}
    	for (int i=0;i<earlierOnliveListTemp.size();i++) {
    		ADInfoListOrder.add(earlierOnliveListTemp.get(i));
		}
		return ADInfoListOrder;
	}
	
	/**
	 * The table has no uniqueness constraint on id, so adding the same ad twice stores two rows;
	 * isExits can be checked first.
	 */
	public void add(ADInfo item){
		ContentValues values = new ContentValues();    
		values.put("id",item.getId());  
        values.put("systemTime", item.getSystemTime());    
        values.put("content", item.getContent());   
        values.put("picUrl", item.getPicUrl());   
        values.put("status", item.getStatus());   
        values.put("ItemId", item.getItemId());   
        values.put("adTitle", item.getAdTbTit());   
        values.put("url", item.getUrl());   
        db.insert(tableName, null, values);  
	}
	
	public void update(String sql){
		db.execSQL(sql);
	}
	
	public void delete(int id){
		String sql = "delete from " + tableName + " where id=" + id;
		db.execSQL(sql);
	}
	
	public void closeDB(){
		db.close();
	}
}
