/*
 * Robolectric test of SingleButtonAlertDialog on a real activity. After show(), each setter's text
 * must appear in its TextView. Clicking the confirm view must call clickConfirm exactly once and
 * dismiss the dialog.
 */
package com.bratetra.basecomponet.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.open.cropb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleButtonAlertDialogTest {

	/**
	 * Counts clickConfirm calls made through the listener.
	 */
	private final int[] confirmed = new int[1];

	/**
	 * A wrong id yields null, and getText then throws, failing the test rather than comparing.
	 */
	private static String text(SingleButtonAlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void textsReachTheViewsAndConfirmCallsListenerAndDismisses() {
		SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(Robolectric.setupActivity(Activity.class));
		// The test expects an empty title to leave "提示" in the title view.
		dialog.setTitleText("");
		dialog.setAlertContentText("内容");
		dialog.setAlertContentText2("内容2");
		dialog.setConfirmText("知道了");
		// clickCancel stays empty because only the confirm view is clicked.
		dialog.setAlertDialogClickListener(new SingleButtonAlertDialog.AlertDialogClickListener() {
			@Override
			public void clickConfirm() {
				confirmed[0]++;
			}

			@Override
			public void clickCancel() {
			}
		});
		dialog.show();

		assertEquals("提示", text(dialog, R.id.tv_alert_title));
		assertEquals("内容", text(dialog, R.id.tv_alert_content));
		assertEquals("内容2", text(dialog, R.id.tv_alert_content2));
		assertEquals("知道了", text(dialog, R.id.tv_confirm));

		// performClick goes through the view's own click listener, so this covers the dialog's
		// wiring from view to listener to dismissal.
		dialog.findViewById(R.id.tv_confirm).performClick();
		assertEquals(1, confirmed[0]);
		assertFalse(dialog.isShowing());
	}
}
