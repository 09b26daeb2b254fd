/*
 * Public-field holder for a result string and a list of coupons with id, name and picture fields.
 */
package com.obvivex.ad.dst.data;

import java.util.List;

public class CouponsInfo {

	public String result;
	public List<Coupons> myCouponsList;

	public static final class Coupons {
		public String couponId;
		public String couponName;
		public String couponPictureName;
		public String couponPictureUrl;
	}

}
