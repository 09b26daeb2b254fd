package com.obvivex.ad.dst.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 所有Fragment的基类；宿主都是BaseMainLibActivity（FragmentActivity），使用support包（r7）的Fragment。
 */
public class BaseFragment extends Fragment {

	/**
	 * support r7的Fragment还没有嵌套Fragment，子Fragment交给宿主Activity的FragmentManager管理。
	 * 子Fragment的容器在本Fragment的布局里，提交是异步的，执行时本Fragment的布局已挂到Activity上，
	 * 所以按容器id能找到；本Fragment被隐藏时，它布局里的子Fragment也跟着不可见。
	 */
	public FragmentManager getChildFragmentManager() {
		return getFragmentManager();
	}
}
