/*
 * An ImageView subclass that holds a float angle for callers to set and read; every constructor
 * chains down to the three-argument super constructor, using a default style of zero.
 */
package com.obvivex.dlna.view.cricle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
	private float angle = 0;

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getAngle() {
		return angle;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public CircleImageView(Context context, int width) {
		this(context, (AttributeSet) null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
}
