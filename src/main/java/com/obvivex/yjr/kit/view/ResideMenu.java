package com.obvivex.yjr.kit.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obvivex.yjr.kit.R;

/**
 * 侧滑菜单：挂到Activity上，打开时页面缩小并移向一侧，露出下面的菜单；菜单打开时点页面即关闭。
 * 方向取值与应用的 Constant.LEFT(1)/RIGHT(2) 一致，不是右即为左。
 */
public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 1;
	public static final int DIRECTION_RIGHT = 2;

	/**
	 * 菜单打开、关闭的回调
	 */
	public interface OnMenuListener {
		void openMenu();

		void closeMenu();
	}

	private ImageView ivBackground;
	private ScrollView svLeftMenu;
	private ScrollView svRightMenu;
	private LinearLayout layoutLeftMenu;
	private LinearLayout layoutRightMenu;
	private View viewActivity;
	private OnMenuListener menuListener;
	private float scaleValue = 0.5f;
	private boolean opened;

	public ResideMenu(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.reside_menu, this, true);
		ivBackground = (ImageView) findViewById(R.id.iv_background);
		svLeftMenu = (ScrollView) findViewById(R.id.sv_left_menu);
		svRightMenu = (ScrollView) findViewById(R.id.sv_right_menu);
		layoutLeftMenu = (LinearLayout) findViewById(R.id.layout_left_menu);
		layoutRightMenu = (LinearLayout) findViewById(R.id.layout_right_menu);
	}

	/**
	 * 把Activity的内容放到菜单上面，菜单放到窗口里
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup viewDecor = (ViewGroup) activity.getWindow().getDecorView();
		viewActivity = viewDecor.getChildAt(0);
		viewDecor.removeViewAt(0);
		addView(viewActivity, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewDecor.addView(this, 0);
	}

	public void setBackground(int imageResource) {
		ivBackground.setImageResource(imageResource);
	}

	public void setMenuListener(OnMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	/**
	 * 打开时页面缩放到的比例
	 */
	public void setScaleValue(float scaleValue) {
		this.scaleValue = scaleValue;
	}

	/**
	 * 把布局加到一侧的菜单里
	 */
	public View addChildView(int direction, int layoutId) {
		LinearLayout menu = direction == DIRECTION_RIGHT ? layoutRightMenu : layoutLeftMenu;
		return LayoutInflater.from(getContext()).inflate(layoutId, menu, true);
	}

	public void openMenu(int direction) {
		boolean right = direction == DIRECTION_RIGHT;
		svLeftMenu.setVisibility(right ? View.GONE : View.VISIBLE);
		svRightMenu.setVisibility(right ? View.VISIBLE : View.GONE);
		if (viewActivity != null) {
			// 页面缩小后移到另一侧，露出菜单
			float shift = getWidth() * (1 - scaleValue / 2) * (right ? -1 : 1);
			viewActivity.animate().scaleX(scaleValue).scaleY(scaleValue).translationX(shift).setDuration(250).start();
		}
		opened = true;
		if (menuListener != null) {
			menuListener.openMenu();
		}
	}

	public void closeMenu() {
		if (viewActivity != null) {
			viewActivity.animate().scaleX(1f).scaleY(1f).translationX(0).setDuration(250).start();
		}
		svLeftMenu.setVisibility(View.GONE);
		svRightMenu.setVisibility(View.GONE);
		opened = false;
		if (menuListener != null) {
			menuListener.closeMenu();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// 菜单打开时，页面上的触摸不交给页面，抬起时关闭菜单
		if (opened && viewActivity != null) {
			float x = ev.getX();
			float left = viewActivity.getX() + viewActivity.getWidth() * (1 - viewActivity.getScaleX()) / 2;
			float right = left + viewActivity.getWidth() * viewActivity.getScaleX();
			if (x >= left && x <= right) {
				if (ev.getAction() == MotionEvent.ACTION_UP) {
					closeMenu();
				}
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
