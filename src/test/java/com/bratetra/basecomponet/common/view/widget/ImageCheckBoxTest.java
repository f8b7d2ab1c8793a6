/*
 * Robolectric test of ImageCheckBox. A new box starts checked, and toggle, setEnable and
 * setChecked must keep getIsChecked and the displayed mipmap in step.
 */
package com.bratetra.basecomponet.common.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bratetra.basecomponet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCheckBoxTest {

	private static void assertIcon(int icon, ImageCheckBox box) {
		// The drawable's shadow reports the resource id it was created from, so icons are compared
		// by resource id, not by pixels.
		assertEquals(icon, shadowOf(box.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void stateAndIconFollowToggleCheckAndEnable() {
		ImageCheckBox box = new ImageCheckBox(RuntimeEnvironment.getApplication());
		assertTrue(box.getIsChecked());
		assertIcon(R.mipmap.icon_flod, box);

		box.toggle();
		assertFalse(box.getIsChecked());
		assertIcon(R.mipmap.icon_open, box);

		// Disabling must show the gray arrow without changing the checked state. Re-enabling must
		// bring back the icon for the current state.
		box.setEnable(false);
		assertFalse(box.getIsChecked());
		assertIcon(R.mipmap.icon_gray_up_arrow, box);

		box.setEnable(true);
		assertIcon(R.mipmap.icon_open, box);

		box.setChecked(true);
		assertTrue(box.getIsChecked());
		assertIcon(R.mipmap.icon_flod, box);
	}
}
