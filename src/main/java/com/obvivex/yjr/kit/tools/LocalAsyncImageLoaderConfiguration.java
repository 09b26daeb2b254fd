/*
 * Holds the Android Context for a local asynchronous image loader, stored in one public field.
 */
package com.obvivex.yjr.kit.tools;

import android.content.Context;

public class LocalAsyncImageLoaderConfiguration {


	public Context mContext;
	
}
