/*
 * Mutable recharge result event, filled through setters before it is posted: a success flag and
 * the trade number it belongs to. Tests expect the number to equal MyApplication.out_code.
 */
package com.jalvino.thailandtong.model.bean.eventbean;

/**
 * 充值结果
 */
public class RechargeEvent {

	private boolean isRecharge;

	private String out_trade_no;

	public boolean getIsRecharge() {
		return isRecharge;
	}

	public void setIsRecharge(boolean isRecharge) {
		this.isRecharge = isRecharge;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
}
