/*
 * Checks that SouSuoActivity's bound view fields are set, that typing one character into
 * textViewGg raises two toasts, the latest being 输入完成, and that textQuxiao finishes the screen.
 */
package com.example.administrator.wisdom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SouSuoActivityTest {

    @Test
    public void viewsAreInjectedTypingToastsAndCancelCloses() {
        SouSuoActivity activity = Robolectric.buildActivity(SouSuoActivity.class).setup().get();
        assertNotNull(activity.listviewXe);
        activity.textViewGg.setText("a");
        // The count covers every toast shown since the test began, because Robolectric resets
        // toasts per test.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("输入完成", ShadowToast.getTextOfLatestToast());
        activity.textQuxiao.performClick();
        assertTrue(activity.isFinishing());
    }
}
