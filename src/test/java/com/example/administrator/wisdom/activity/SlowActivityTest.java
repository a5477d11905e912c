/*
 * Runs SlowActivity against BackendStandIn. As user 1001 with eid 1, it must log the raw warnings
 * reply under tag Date. Its list must grow to five rows' height and shrink back to 95 when the two
 * size controls are tapped, and its other controls must open XanrXiActivity and finish the screen.
 */
package com.example.administrator.wisdom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.example.administrator.wisdom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;

import stub.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SlowActivityTest {

    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    @Test
    public void logsTheWarningsOfTheUserForEidOne() throws Exception {
        Replies.signIn("1001");
        Robolectric.buildActivity(SlowActivity.class).setup();
        Replies.awaitLog("Date");
        // Fetching the same reply directly makes the expected log text independent of the data
        // file. The contains check guards against both sides being the same refusal.
        String expected = OkHttpClientManager.postAsString(NetworkConnectionsUtils.yujinged,
                new OkHttpClientManager.Param("user_id", "1001"), new OkHttpClientManager.Param("eid", "1"));
        assertTrue(expected.contains("呼吸频率偏高"));
        assertEquals("hahahahahh----------" + expected, ShadowLog.getLogsForTag("Date").get(0).msg);
    }

    @Test
    public void listExpandsToFitFiveRowsAndCollapsesAgain() {
        SlowActivity activity = Robolectric.buildActivity(SlowActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.view_listview);
        View row = list.getAdapter().getView(0, null, list);
        // A spec of 0 is UNSPECIFIED in both directions, which gives the row its natural height.
        row.measure(0, 0);
        activity.findViewById(R.id.view_text_size).performClick();
        assertEquals(5 * row.getMeasuredHeight(), list.getLayoutParams().height);
        // The expanded height must exceed the collapsed 95, or the collapse check below would
        // prove nothing.
        assertTrue(list.getLayoutParams().height > 95);
        activity.findViewById(R.id.view_text_size_ed).performClick();
        assertEquals(95, list.getLayoutParams().height);
        activity.findViewById(R.id.textview_peis).performClick();
        assertEquals(XanrXiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.inagment_view_bp_eps).performClick();
        assertTrue(activity.isFinishing());
    }
}
