/*
 * Receives WeChat Pay results through the WeChat SDK. The SDK API is created with the app id, and
 * each incoming intent, first or new, goes to handleIntent, which calls back onReq or onResp.
 * onResp acts only on pay responses. It reads the static MyApplication.wx_paytype to decide the
 * follow-up: post a recharge event, or start a server-side payment check through PayManager.
 * Cancel and error paths show a toast and close the activity.
 */
package com.bratetra.bowuguan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.config.constant.WxPaytype;
import com.jalvino.thailandtong.model.bean.eventbean.RechargeEvent;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.bratetra.basecomponet.common.config.Commons;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.presenter.EventManager;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	private Activity activity;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        
    	// Must be created before handleIntent; onNewIntent reuses this instance.
    	api = WXAPIFactory.createWXAPI(this, Commons.WEIXIN_ID);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so a later getIntent() returns this newer one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {

		XLog.i("测试微信支付++", resp.toString());
		// Diagnostic logging only; the real branch on pay type happens inside the success case
		// below.
		if(MyApplication.wx_paytype.equals(WxPaytype.RECHARGE)){
			XLog.i("ycc", "wxxxxcheckpay");
		}
		// Responses of other types fall through without any action or finish().
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					/**充值*/
					if (MyApplication.wx_paytype.equals(WxPaytype.RECHARGE)) {
						// Recharge success: subscribers get the trade number from
						// MyApplication.out_code, then the activity closes itself.
						RechargeEvent rechargeEvent = new RechargeEvent();
						rechargeEvent.setIsRecharge(true);
						rechargeEvent.setOut_trade_no(MyApplication.out_code);
						EventBus.getDefault().post(rechargeEvent);
						ToastUtil.showLongToast(activity, "充值成功");
						WXPayEntryActivity.this.finish();
					} else if (MyApplication.wx_paytype.equals(WxPaytype.PAY_COURSE)) {
						// Course payment: the PayManager check starts and this branch does not
						// call finish() itself.
						PayManager payManager = new PayManager(activity);
						payManager.checkPayCourse(MyApplication.order_id);
					} else {
						// Other payments clear the MyData cache before the payment check, so later
						// reads do not reuse data from before the payment.
						MyDataManager myDataManager = new MyDataManager(activity);
						myDataManager.clearMyDataCache();
						PayManager payManager = new PayManager(activity);
						payManager.checkPay(MyApplication.out_code);
					}
				    break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					// Posts OrderEvent(false) so other listeners see the cancelled order, and
					// refreshes the mine counters before closing.
					EventBus.getDefault().post(new OrderEvent(false));
					EventManager.updateMineNum();
					WXPayEntryActivity.this.finish();
				    ToastUtil.showLongToast(activity, "支付取消");
					break;
				// ERR_COMM and any unlisted code only show a toast and finish.
				case BaseResp.ErrCode.ERR_COMM:
					ToastUtil.showLongToast(activity, "支付错误");
					WXPayEntryActivity.this.finish();
					break;
				default:
					ToastUtil.showLongToast(activity, "未知错误");
					WXPayEntryActivity.this.finish();
					break;
			}
		}
	}

	/**
	 * greenrobot EventBus delivers this on the main thread by its method name. Only getPay() ==
	 * true closes the activity, so the OrderEvent(false) posted on cancel does not trigger it.
	 */
	public void onEventMainThread(OrderEvent payBean){
		if(payBean.getPay()){
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
