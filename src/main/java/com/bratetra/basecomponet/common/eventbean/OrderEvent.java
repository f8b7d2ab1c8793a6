/*
 * Immutable event holding one paid flag; PayManager posts it after every pay check.
 */
package com.bratetra.basecomponet.common.eventbean;

/**
 * 订单是否已支付
 */
public class OrderEvent {

	private boolean pay;

	public OrderEvent(boolean pay) {
		this.pay = pay;
	}

	public boolean getPay() {
		return pay;
	}
}
