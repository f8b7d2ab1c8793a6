/*
 * Robolectric tests of WXPayEntryActivity, the screen that receives WeChat's payment result. Each
 * test sets MyApplication.wx_paytype and builds the intent WeChat would send. It then creates the
 * activity and checks the EventBus events posted, the toast shown and whether the activity
 * finishes. A PayCheckServer subclass, started for each test, answers with the paid flag and
 * records each request, so tests can change the server's answer and see which check was made.
 * Events from any thread are collected into a queue that awaitEvent drains with a timeout.
 */
package com.bratetra.bowuguan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bratetra.basecomponet.common.config.Commons;
import com.bratetra.basecomponet.common.eventbean.MineNumEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.config.constant.WxPaytype;
import com.jalvino.thailandtong.model.bean.eventbean.RechargeEvent;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import stubs.PayCheckServer;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Events can arrive from PayManager's worker thread as well as the main thread, so this needs
	 * a thread-safe queue.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
	/**
	 * Written on the server's handler thread and read on the test thread.
	 */
	private final List<String> checks = new CopyOnWriteArrayList<String>();
	/**
	 * Volatile, so a change made on the test thread is seen by the server's handler thread.
	 */
	private volatile boolean paid;
	private final PayCheckServer server = new PayCheckServer() {
		@Override
		protected boolean isPaid(String check, String query) {
			// Records, for example, "checkPayCourse" + "?" + "order_id=course-1", which is the
			// form the tests assert.
			checks.add(check + "?" + query);
			return paid;
		}
	};

	@Before
	public void setUp() throws Exception {
		// The server is up before any activity is created, because the activity's pay check can
		// start as soon as create() runs.
		server.start();
		EventBus.getDefault().register(this);
		// These are the order numbers the tests expect to appear in pay checks and events.
		MyApplication.out_code = "out-1";
		MyApplication.order_id = "course-1";
	}

	@After
	public void tearDown() {
		// Unregistering stops this test instance from collecting events that later tests post on
		// the shared default EventBus.
		EventBus.getDefault().unregister(this);
		server.stop();
	}

	/**
	 * Catch-all subscriber: EventBus matches supertypes by default, so every posted event reaches
	 * onEvent(Object), on the thread that posted it.
	 */
	public void onEvent(Object event) {
		events.add(event);
	}

	/** The intent that WeChat sends back with a result. */
	private Intent result(BaseResp resp) {
		// The SDK's MMessageActV2.send starts the target activity, and the started intent is taken
		// back from the shadow application, so its extras are exactly those the SDK writes.
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = WXPayEntryActivity.class.getName();
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		MMessageActV2.send(app, args);
		Intent intent = shadowOf(app).getNextStartedActivity();
		// The token extra is set to the message value before the intent is handed to the activity.
		intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		return intent;
	}

	private Intent payResult(int errCode) {
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		return result(resp);
	}

	private ActivityController<WXPayEntryActivity> launch(Intent intent) {
		// Only onCreate runs, which is enough for the activity to handle the intent; it is never
		// started or resumed.
		return Robolectric.buildActivity(WXPayEntryActivity.class, intent).create();
	}

	private <T> T awaitEvent(Class<T> type) throws InterruptedException {
		// Waits up to 10 s for each next event. Events of other types are dropped, not requeued,
		// and each skip restarts the wait.
		for (Object event; (event = events.poll(10, TimeUnit.SECONDS)) != null; ) {
			if (type.isInstance(event)) {
				// Runs the main-thread tasks queued so far, so work posted in reaction to the
				// event, such as a toast or finish(), is done before the caller asserts.
				shadowOf(Looper.getMainLooper()).idle();
				return type.cast(event);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	public void rechargePaidPostsRechargeEventAndFinishes() throws Exception {
		MyApplication.wx_paytype = WxPaytype.RECHARGE;
		WXPayEntryActivity activity = launch(payResult(BaseResp.ErrCode.ERR_OK)).get();

		// The event must be a success carrying out_code "out-1" as its trade number.
		RechargeEvent event = awaitEvent(RechargeEvent.class);
		assertTrue(event.getIsRecharge());
		assertEquals("out-1", event.getOut_trade_no());
		assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void coursePaidClosesOnlyWhenTheServerSaysPaid() throws Exception {
		MyApplication.wx_paytype = WxPaytype.PAY_COURSE;
		// With paid still false, the server answers {"pay":false}. The activity must check the
		// course by order_id and stay open.
		WXPayEntryActivity unpaid = launch(payResult(BaseResp.ErrCode.ERR_OK)).get();
		assertFalse(awaitEvent(OrderEvent.class).getPay());
		assertEquals("checkPayCourse?order_id=course-1", checks.get(0));
		assertFalse(unpaid.isFinishing());

		// Same OK result, but now the server reports paid, so finishing depends on the server's
		// answer, not on errCode.
		paid = true;
		WXPayEntryActivity activity = launch(payResult(BaseResp.ErrCode.ERR_OK)).get();
		assertTrue(awaitEvent(OrderEvent.class).getPay());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void orderPaidClearsMyDataCacheAndChecksTheOrder() throws Exception {
		// "order" matches neither WxPaytype constant; the test expects this type to be checked
		// with checkPay and out_code.
		MyApplication.wx_paytype = "order";
		// The file is created at the same path MyDataManager builds, so its absence afterwards
		// shows the activity cleared it. createNewFile returning true also proves no file was left
		// from before.
		File cache = new File(app.getFilesDir() + Commons.JSON_CACHE_DIR, MyDataManager.MY_DATA_CACHE_NAME);
		cache.getParentFile().mkdirs();
		assertTrue(cache.createNewFile());
		launch(payResult(BaseResp.ErrCode.ERR_OK));

		// The event only marks that the check has finished; its value is not asserted here.
		awaitEvent(OrderEvent.class);
		assertFalse(cache.exists());
		assertEquals("checkPay?out_trade_no=out-1", checks.get(0));
	}

	@Test
	public void serverOutOfReachCountsAsUnpaid() throws Exception {
		// With no listener, the connection fails and PayManager's catch posts an unpaid
		// OrderEvent, so the activity must stay open.
		server.stop();
		MyApplication.wx_paytype = "order";
		WXPayEntryActivity activity = launch(payResult(BaseResp.ErrCode.ERR_OK)).get();
		assertFalse(awaitEvent(OrderEvent.class).getPay());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cancelAndErrorsShowAToastAndFinish() throws Exception {
		MyApplication.wx_paytype = WxPaytype.RECHARGE;
		// A cancel is expected to post an unpaid OrderEvent and a MineNumEvent as well as its
		// toast.
		WXPayEntryActivity activity = launch(payResult(BaseResp.ErrCode.ERR_USER_CANCEL)).get();
		assertFalse(awaitEvent(OrderEvent.class).getPay());
		awaitEvent(MineNumEvent.class);
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		// No event is awaited here; the toast is asserted straight after create(), so for these
		// error codes it must be shown during onCreate.
		activity = launch(payResult(BaseResp.ErrCode.ERR_COMM)).get();
		assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());

		activity = launch(payResult(BaseResp.ErrCode.ERR_SENT_FAILED)).get();
		assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resultForOpenScreenIsHandledAndOtherResponsesChangeNothing() {
		MyApplication.wx_paytype = WxPaytype.RECHARGE;
		// An auth response is a result that is not a payment result, and the activity must ignore
		// it: no toast, no event, and it stays open.
		SendAuth.Resp auth = new SendAuth.Resp();
		auth.errCode = BaseResp.ErrCode.ERR_OK;
		ActivityController<WXPayEntryActivity> controller = launch(result(auth));
		assertNull(ShadowToast.getLatestToast());
		assertTrue(events.isEmpty());
		assertFalse(controller.get().isFinishing());

		// newIntent delivers a second result to the same live activity, so results arriving
		// through onNewIntent must be handled too.
		controller.newIntent(payResult(BaseResp.ErrCode.ERR_COMM));
		assertEquals("支付错误", ShadowToast.getTextOfLatestToast());
		assertTrue(controller.get().isFinishing());
	}
}
