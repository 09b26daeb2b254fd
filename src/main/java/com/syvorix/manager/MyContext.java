/*
 * Holds one process-wide Context in a static field; getInstance lazily creates the singleton and
 * replaces the stored context on every call.
 */
package com.syvorix.manager;

import android.content.Context;

public class MyContext {

	public static Context  mcontext;
	
	public  static MyContext   myContext;
	
	public  static  MyContext   getInstance(Context  context)
	{
		if(myContext==null)
		{
			myContext=new MyContext();
		}
		
		setMcontext(context);
		
		return  myContext;
	}
	
	public static Context getMcontext() {
		return mcontext;
	}

	public static void setMcontext(Context mcontext) {
		MyContext.mcontext = mcontext;
	}
}
