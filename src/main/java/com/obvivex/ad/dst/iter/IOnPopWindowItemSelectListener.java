/*
 * Callback through which a pop-up window reports the position of a clicked item.
 */
package com.obvivex.ad.dst.iter;

public interface IOnPopWindowItemSelectListener {
	void onItemClick(int position);
}
