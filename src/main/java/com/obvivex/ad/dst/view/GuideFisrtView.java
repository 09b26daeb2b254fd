/*
 * Sizes and fills the first guide page's image once, during construction. The constructor stores
 * its arguments and calls initImageViewBg, which finds the ImageView in the given page view, fixes
 * it to width by height, and sets a bitmap decoded from guide_one at that same size.
 */
package com.obvivex.ad.dst.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvivex.ad.dst.R;
import com.obvivex.yjr.kit.utils.NativeImageLoader;

public class GuideFisrtView {
	private Context context;
	private View view;
	private ImageView imageView;
	private int screenWidth;
	private int screenHeight;
	
	public GuideFisrtView(Context context,View view,int width, int height){
		this.context = context;
		this.view = view;
		this.screenWidth = width;
		this.screenHeight = height;
		initImageViewBg();
	}
	
	private void initImageViewBg(){
		imageView = (ImageView)view.findViewById(R.id.guideFisrtImg);
		// These params assume the image's parent is a RelativeLayout, and the sizes are in pixels.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
		imageView.setLayoutParams(layoutParams);
		imageView.setAdjustViewBounds(true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		Bitmap bitMap = NativeImageLoader.decodeSampledBitmapFromResource(context.getResources(),R.drawable.guide_one,screenWidth, screenHeight);
		imageView.setImageBitmap(bitMap);
	}
}
