/*
 * Robolectric test that broadcasting WeChat's refresh action reaches the app's receiver, which
 * must log the exact message under the tag 测试微信支付.
 */
package com.jalvino.thailandtong.component.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

	@Test
	public void weixinRefreshBroadcastRegistersTheApp() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// sendBroadcast only queues delivery; idling the main looper runs the receiver before the
		// log is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("已经执行注册到微信操作", ShadowLog.getLogsForTag("测试微信支付").get(0).msg);
	}
}
