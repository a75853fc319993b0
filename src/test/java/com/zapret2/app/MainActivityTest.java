/*
 * Checks that MainActivity starts under Robolectric without finishing and that app_name resolves
 * to Zapret2.
 */
package com.zapret2.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndResolvesAppStrings() {
        // setupActivity runs create, start and resume before the checks.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertFalse(activity.isFinishing());
        assertEquals("Zapret2", activity.getString(R.string.app_name));
    }
}
