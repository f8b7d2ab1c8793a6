/*
 * Asks the pay-check server whether an order is paid. Each call runs on a new background thread,
 * and every call ends with exactly one OrderEvent on the default EventBus. checkPay and
 * checkPayCourse differ only in the path and query name appended to Commons.PAY_CHECK_URL. Any
 * exception, including a timeout, a bad body or a null id, leaves the answer false, so subscribers
 * cannot tell unpaid from unreachable.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.bratetra.basecomponet.common.config.Commons;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.utils.data.XLog;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import de.greenrobot.event.EventBus;

/**
 * 向服务器查询订单是否已支付，结果以OrderEvent发出；服务器无法访问时视为未支付
 */
public class PayManager {

	public PayManager(Activity activity) {
	}

	public void checkPay(String out_trade_no) {
		check("checkPay?out_trade_no=", out_trade_no);
	}

	public void checkPayCourse(String order_id) {
		check("checkPayCourse?order_id=", order_id);
	}

	private void check(final String query, final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean pay = false;
				try {
					// Each query already ends with "=", and the id is URL-encoded as UTF-8. So
					// checkPay("out-1") requests PAY_CHECK_URL + "checkPay?out_trade_no=out-1",
					// and an id of "a b" is sent as "a+b". A null id makes encode throw, which the
					// catch turns into false.
					HttpURLConnection connection = (HttpURLConnection) new URL(Commons.PAY_CHECK_URL + query + URLEncoder.encode(id, "UTF-8")).openConnection();
					connection.setConnectTimeout(Commons.REQUEST_TIME_OUT);
					connection.setReadTimeout(Commons.RESPONSE_TIME_OUT);
					InputStream in = connection.getInputStream();
					// The "\\A" delimiter matches only at the start of the input, so next()
					// returns the whole body. An empty body makes next() throw, and a missing
					// "pay" field gives false through optBoolean.
					pay = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).optBoolean("pay");
					in.close();
				} catch (Exception e) {
					XLog.i("PayManager", "查询支付结果失败：" + e);
				}
				// This line is reached whether or not the request failed, and it is posted from
				// the worker thread, so default onEvent subscribers run on this background thread,
				// not the main thread.
				EventBus.getDefault().post(new OrderEvent(pay));
			}
		}).start();
	}
}
