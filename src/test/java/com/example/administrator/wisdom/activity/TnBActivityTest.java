/*
 * Opens TnBActivity with breath, time and typeD extras against BackendStandIn's xiangqingcha. It
 * checks that the detail reply fills the title, time, result, advice and the four folding texts,
 * and that typeD picks the health label and its background.
 */
package com.example.administrator.wisdom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.wisdom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class TnBActivityTest {

    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    private static TnBActivity open(String breath, String risk) throws Exception {
        // BackendStandIn echoes the form's time back, which is why the time text must equal this
        // extra.
        Intent intent = new Intent().putExtra("breath", breath).putExtra("time", "2026-12-01 08:30").putExtra("typeD", risk);
        TnBActivity activity = Robolectric.buildActivity(TnBActivity.class, intent).setup().get();
        // Waits for the screen's log under tag result, then lets its handler fill in the views.
        Replies.awaitLog("result");
        return activity;
    }

    private static String text(TnBActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String collapsible(TnBActivity activity, int id) {
        // Reads child 0 of the group, which is where CollapsibleTextViews keeps its description
        // text.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void detailFillsTheScreenAndShowsRiskOnItsBackground() throws Exception {
        TnBActivity activity = open("18", "0");
        assertEquals("呼吸检测详情", text(activity, R.id.huxi_xiangqing_pes));
        assertEquals("2026-12-01 08:30", text(activity, R.id.jianceshijian_pes));
        assertEquals("检测到呼吸异常", text(activity, R.id.jieguo_pes));
        assertEquals("建议尽快就医复查", text(activity, R.id.jieguo_pes_aa));
        assertTrue(collapsible(activity, R.id.bingcheng_pes).startsWith("睡眠中出现呼吸暂停"));
        assertEquals("肥胖、上气道狭窄、饮酒、吸烟及仰卧睡姿等。", collapsible(activity, R.id.bingyin_neirong_pes));
        assertEquals("按严重程度分为轻度、中度和重度。", collapsible(activity, R.id.leibieneirong_pes));
        assertEquals("控制体重，戒烟限酒，侧卧睡眠，必要时就医。", collapsible(activity, R.id.jianyi_per_pes));
        TextView health = activity.findViewById(R.id.imagview_ui_ep_pes);
        assertEquals("风险", health.getText().toString());
        // The label's background is checked through the drawable resource it was created from.
        assertEquals(R.mipmap.fenxian_pp, shadowOf(health.getBackground()).getCreatedFromResId());
    }

    @Test
    public void healthLabelNamesHealthyAndUnknown() throws Exception {
        // BackendStandIn passes risk 0 to 2 through as health and treats any other value as 2.
        assertEquals("健康", text(open("16", "1"), R.id.imagview_ui_ep_pes));
        assertEquals("未知", text(open("16", "2"), R.id.imagview_ui_ep_pes));
    }

    @Test
    public void refusedDetailLeavesTheScreenAsLaidOutAndBackCloses() throws Exception {
        // Without breath BackendStandIn refuses with status 0, so no reply field reaches the views
        // and they keep their empty layout text.
        TnBActivity activity = open(null, "0");
        assertEquals("", text(activity, R.id.huxi_xiangqing_pes));
        assertEquals("", text(activity, R.id.imagview_ui_ep_pes));
        activity.findViewById(R.id.flassh_ep).performClick();
        assertTrue(activity.isFinishing());
    }
}
