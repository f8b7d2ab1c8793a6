/*
 * Values compared with MyApplication.wx_paytype to choose how a payment result is handled.
 */
package com.jalvino.thailandtong.config.constant;

/**
 * 微信支付类型
 */
public class WxPaytype {

	public static final String RECHARGE = "recharge";

	public static final String PAY_COURSE = "pay_course";
}
