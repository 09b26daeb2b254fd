package com.obvivex.yjr.kit.view.widget.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvivex.yjr.kit.R;

/**
 * 底部弹出的选项菜单：按 ActionSheetConfig 的文字（和颜色、字号、标题）生成按钮，按钮从1开始编号
 */
public class ActionSheet extends Dialog {

	/**
	 * 选中某个按钮
	 */
	public interface OnActionSheetItemSelected {
		/**
		 * @param whichView 打开菜单时传入的标识
		 * @param whichButton 按钮序号，从1开始
		 */
		void onActionSheetItemSelected(Activity mContext, int whichView, int whichButton);
	}

	public ActionSheet(final Activity context, final int whichView, ActionSheetConfig config,
			final OnActionSheetItemSelected listener, DialogInterface.OnCancelListener cancelListener) {
		super(context, R.style.ActionSheet);
		setContentView(R.layout.widget_actionsheet_wechat_style);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		setOnCancelListener(cancelListener);

		if (config.titleLayout != null) {
			((LinearLayout) findViewById(R.id.ll)).addView(config.titleLayout);
		} else if (config.title != null) {
			TextView tvTitle = (TextView) findViewById(R.id.tv);
			tvTitle.setText(config.title);
			tvTitle.setVisibility(View.VISIBLE);
		}
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		String[] items = config.actionSheetStrings;
		for (int i = 0; items != null && i < items.length; i++) {
			Button button = new Button(context);
			button.setText(items[i]);
			if (config.colors != null && i < config.colors.length) {
				button.setTextColor(config.colors[i]);
			}
			if (config.actionSheetTextSize != null && i < config.actionSheetTextSize.length) {
				button.setTextSize(config.actionSheetTextSize[i]);
			}
			final int whichButton = i + 1;
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (listener != null) {
						listener.onActionSheetItemSelected(context, whichView, whichButton);
					}
				}
			});
			ll.addView(button);
		}
		findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancel();
			}
		});
	}
}
