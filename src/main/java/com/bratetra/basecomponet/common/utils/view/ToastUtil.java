/*
 * Shows a long-duration toast in one call; it must run on a thread with a Looper, normally the
 * main thread.
 */
package com.bratetra.basecomponet.common.utils.view;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
