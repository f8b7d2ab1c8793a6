/*
 * Static fields set before a WeChat payment and read back when its result arrives.
 */
package com.jalvino.thailandtong;

import android.app.Application;

public class MyApplication extends Application {

	/** 发起微信支付前设置：支付类型、订单号、课程订单id */
	public static String wx_paytype;
	public static String out_code;
	public static String order_id;
}
