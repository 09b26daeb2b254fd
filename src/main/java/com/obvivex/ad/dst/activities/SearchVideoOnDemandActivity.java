/*
 * Opens an activity whose only work is to inflate the activity_search_video_on_demand layout as
 * its content.
 */
package com.obvivex.ad.dst.activities;

import android.os.Bundle;

import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;

public class SearchVideoOnDemandActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_video_on_demand);
	}
}
