/*
 * Drives SiteActivity against BackendStandIn as user 1001, whose two addresses come from its data
 * file. The list must show the name, phone and address of each row, with the default tag only on
 * the default entry. A missing user must give a toast, tapped rows and buttons must start the
 * expected screens, and back must finish the activity.
 */
package com.example.administrator.wisdom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wisdom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SiteActivityTest {

    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The address reply arrives on a worker thread, so the adapter appears only after await has
     * pumped the main looper. Sign-in comes first so the stored id is already there when the
     * screen is created.
     */
    private static ListView openList() throws Exception {
        Replies.signIn("1001");
        ListView list = Robolectric.buildActivity(SiteActivity.class).setup().get().findViewById(R.id.listview_items);
        Replies.await(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsTheUsersAddressesWithTheDefaultTag() throws Exception {
        ListView list = openList();
        ListAdapter adapter = list.getAdapter();
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, list);
        assertEquals("张伟", text(first, R.id.text_name));
        assertEquals("13800000001", text(first, R.id.text_phone));
        assertEquals("深圳市南山区科技园1号", text(first, R.id.text_home));
        // textvoiew_mo is VISIBLE for the first entry and GONE for the second, so the tag follows
        // each entry's isdefault and not the row's position.
        assertEquals(View.VISIBLE, first.findViewById(R.id.textvoiew_mo).getVisibility());
        View second = adapter.getView(1, null, list);
        assertEquals("李娜", text(second, R.id.text_name));
        assertEquals(View.GONE, second.findViewById(R.id.textvoiew_mo).getVisibility());
    }

    @Test
    public void noUserToastsSystemError() throws Exception {
        // No signIn here: Robolectric starts each test with fresh preferences, so the screen finds
        // no user id.
        Robolectric.buildActivity(SiteActivity.class).setup();
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("系统异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedRowOpensManagementWithItsOwnIdAndDefaultFlag() throws Exception {
        ListView list = openList();
        SiteActivity activity = (SiteActivity) list.getContext();
        ListAdapter adapter = list.getAdapter();
        View first = adapter.getView(0, null, list);
        // Binding row 1 after row 0 checks that the click carries row 0's own data, ua_id 11 and
        // isdefault 1, and not the data of the row bound last.
        adapter.getView(1, null, list);
        list.performItemClick(first, 0, 0);
        Intent management = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManagementActivity.class.getName(), management.getComponent().getClassName());
        assertEquals("11", management.getStringExtra("ua_id"));
        assertEquals("1", management.getStringExtra("isdefault"));
        // Opening ManagementActivity also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void manageAndAddOpenTheirScreensAndBackCloses() throws Exception {
        // No sign-in and no await: these controls start their screens whatever the reply is.
        SiteActivity activity = Robolectric.buildActivity(SiteActivity.class).setup().get();
        activity.findViewById(R.id.guanli_textveiw).performClick();
        assertEquals(AdministrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_text_button).performClick();
        assertEquals(AddActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back_edaed).performClick();
        assertTrue(activity.isFinishing());
    }
}
