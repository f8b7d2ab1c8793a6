/*
 * On any broadcast, registers the app with WeChat using Commons.WEIXIN_ID, like AppRegister but
 * without logging; the intent is ignored.
 */
package com.jalvino.thailandtong.component.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratetra.basecomponet.common.config.Commons;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeixinRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        WXAPIFactory.createWXAPI(context, null).registerApp(Commons.WEIXIN_ID);
    }

}
