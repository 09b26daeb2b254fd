package com.obvivex.ad.dst.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 缓冲进度圈：灰色圆环上画一段转过progress度的弧，中间显示缓冲百分比。
 */
public class ProgressWheel extends View {

	/** 弧已转过的角度，0~360 */
	private int progress = 0;
	private String text = "";
	private Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF bounds = new RectF();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		rimPaint.setColor(Color.GRAY);
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(4 * density);
		barPaint.setColor(Color.WHITE);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(4 * density);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(14 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * 设置弧的角度（0为空圈）
	 */
	public void setProgress(int progress) {
		this.progress = progress % 361;
		if (progress == 0) {
			text = "";
		}
		invalidate();
	}

	/**
	 * 每次缓冲回调时转动一度，转满一圈从头开始
	 */
	public void incrementProgress() {
		progress = (progress + 1) % 361;
		invalidate();
	}

	/**
	 * 中间显示缓冲百分比，例如 35%
	 */
	public void setProgressPercent(int percent) {
		text = percent + "%";
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float stroke = rimPaint.getStrokeWidth();
		bounds.set(getPaddingLeft() + stroke, getPaddingTop() + stroke,
				getWidth() - getPaddingRight() - stroke, getHeight() - getPaddingBottom() - stroke);
		canvas.drawArc(bounds, 360, 360, false, rimPaint);
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		canvas.drawText(text, getWidth() / 2, getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}
}
