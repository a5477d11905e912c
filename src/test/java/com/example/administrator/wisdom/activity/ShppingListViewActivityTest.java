/*
 * Checks that ShppingListViewActivity, after a plain setup with no sign-in and no network reply,
 * holds a ListSpheaFragment in its lout_pers container, and that tapping back_esps finishes the
 * activity.
 */
package com.example.administrator.wisdom.activity;

import static org.junit.Assert.assertTrue;

import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.fragment.ListSpheaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShppingListViewActivityTest {

    @Test
    public void hostsTheListFragmentAndBackCloses() {
        ShppingListViewActivity activity = Robolectric.buildActivity(ShppingListViewActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.lout_pers) instanceof ListSpheaFragment);
        activity.findViewById(R.id.back_esps).performClick();
        assertTrue(activity.isFinishing());
    }
}
