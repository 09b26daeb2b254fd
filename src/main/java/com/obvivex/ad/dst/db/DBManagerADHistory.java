/*
 * Keeps ad history records in the ad_history table and maps each row to an ADInfo object. One
 * shared instance, created by getInstance, owns a writable handle that is opened in the
 * constructor. find reads all rows, and order splits them into same-day and earlier groups by the
 * formatted systemTime, setting each item's date sign and listing same-day items first.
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

public class DBManagerADHistory {
	private DBHelper helper;
	private SQLiteDatabase db;
	private String tableName = "ad_history";
	private static DBManagerADHistory instance;
	
	public DBManagerADHistory(Context context) {
		helper = new DBHelper(context);
		db = helper.getWritableDatabase();
	}
	
	/**
	 * The first call wins: its context opens the database, and contexts passed in later calls are
	 * ignored.
	 */
	public static synchronized DBManagerADHistory getInstance(Context context){
		if(instance == null){
			instance = new DBManagerADHistory(context);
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
	 * Reports whether any row carries this id; delete with the same id removes every such row.
	 */
	public boolean isExits(int id){
		String sql = "select * from " + tableName + " where id=" + id;
		Cursor cursor = db.rawQuery(sql, null);
		boolean isHas = cursor.getCount() > 0? true:false; 
		cursor.close();
		return isHas;
	}
	
	public ArrayList<ADInfo> find(){
		ArrayList<ADInfo> historyADList = new ArrayList<ADInfo>();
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
			historyADList.add(item);
		}
		cursor.close();
		// The cursor is already closed at this point, so all rows are loaded before they are
		// regrouped into a new list.
		historyADList = (ArrayList<ADInfo>) order(historyADList);
		return historyADList;
	}
	
	/*
	 * 将数组按照日期分类排序
	 */
	public ArrayList<?> order(ArrayList<?> list){
		// The pattern drops the time of day, so two timestamps match whenever they fall on the
		// same calendar day.
		String formatType = "yyyy-MM-dd";
		String todaysDate = null;
		try {
			// A ParseException here leaves todaysDate null; equals never matches null, so every
			// item becomes earlier.
			todaysDate = DateUtil.longToString(System.currentTimeMillis(), formatType);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		// The unchecked cast requires every element to be an ADInfo; any other element throws
		// ClassCastException when it is read below.
		ArrayList<ADInfo> ADInfoList = (ArrayList<ADInfo>) list;
    	ArrayList<ADInfo> todayOnliveListTemp = new ArrayList<ADInfo>();
    	ArrayList<ADInfo> earlierOnliveListTemp = new ArrayList<ADInfo>();
    	for (int i=0;i<ADInfoList.size();i++) {
			try {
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
    	// Example: the input order today 09:00, yesterday, today 08:00 comes out as today 09:00,
    	// today 08:00, yesterday.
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
	 * Inserts without checking for an existing id, so calling isExits first avoids duplicate
	 * history rows.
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
