/*
 * Registers each activity on the default EventBus in onCreate and unregisters it in onDestroy, so
 * subclasses get events only while they are created. Unregistering happens before super.onDestroy.
 */
package com.bratetra.basecomponet.common.view.activity;

import android.app.Activity;
import android.os.Bundle;

import de.greenrobot.event.EventBus;

/**
 * 注册到EventBus，子类以onEvent...方法接收事件
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
