package com.obvivex.video.view.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 播放界面的音量条
 */
public class LocalSeekBar extends SeekBar {

	public LocalSeekBar(Context context) {
		super(context);
	}

	public LocalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
