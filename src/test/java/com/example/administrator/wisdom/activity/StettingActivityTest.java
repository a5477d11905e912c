/*
 * Exercises StettingActivity against BackendStandIn. It covers the navigation rows and both back
 * controls, and the log-out and phone dialogs, where the positive button cancels and the negative
 * one confirms. It also covers the notification switch, whose starting state comes from the note
 * preference and whose changes go to tuiding, with the reply shown as a toast.
 */
package com.example.administrator.wisdom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.example.administrator.wisdom.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StettingActivityTest {

    @BeforeClass
    public static void backend() {
        BackendStandIn.start();
    }

    /**
     * Seeds the note preference that the switch reads when the screen is created. As
     * switchShowsTheStoredNote checks, "1" starts the switch off and "0" starts it on.
     */
    private static void storeNote(String note) {
        RuntimeEnvironment.getApplication().getSharedPreferences("note", Context.MODE_PRIVATE)
                .edit().putString("note", note).commit();
    }

    private StettingActivity open() {
        return Robolectric.buildActivity(StettingActivity.class).setup().get();
    }

    @Test
    public void rowsOpenTheirScreensAndBothBackControlsClose() {
        StettingActivity activity = open();
        activity.findViewById(R.id.haha_persisd).performClick();
        // getNextStartedActivity pops the queue, so each assertion sees only the screen started by
        // the click just before it.
        assertEquals(GengPhone.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.text_exe).performClick();
        assertEquals(FuWuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // A fresh screen is needed because the first one is already finishing.
        StettingActivity other = open();
        other.findViewById(R.id.textext_view_texts_pr_ed).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void logOutAsksAndOnlyConfirmDropsLoginInfoAndOpensLoginAsNewTask() {
        SharedPreferences config = RuntimeEnvironment.getApplication()
                .getSharedPreferences(StettingActivity.SP_NAME, Context.MODE_PRIVATE);
        // Seeds logininfo so that its removal can be observed.
        config.edit().putString("logininfo", "user").commit();
        StettingActivity activity = open();
        activity.findViewById(R.id.button_tun).performClick();
        // The positive button is the cancel here, so logininfo must survive.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(config.contains("logininfo"));
        activity.findViewById(R.id.button_tun).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets any posted work finish before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(Loginactivity.class.getName(), login.getComponent().getClassName());
        // assertEquals compares the whole flag set, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(config.contains("logininfo"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneRowDialsTheServiceNumberAndCancelOnlyCloses() {
        StettingActivity activity = open();
        activity.findViewById(R.id.text_exe_pp).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must close the dialog and start nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.text_exe_pp).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL fills in the dialer without placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-01234567", dial.getDataString());
    }

    @Test
    public void switchShowsTheStoredNote() {
        storeNote("1");
        // The switch shows the inverse of the stored note.
        assertFalse(open().view_tops_ed.isChecked());
        storeNote("0");
        assertTrue(open().view_tops_ed.isChecked());
    }

    @Test
    public void switchingOnToastsTheReplyAndStaysOn() throws Exception {
        Replies.signIn("1001");
        StettingActivity activity = open();
        // Switching on needs no confirmation. BackendStandIn answers 开通成功 only for a known user
        // and juage 1.
        activity.view_tops_ed.setChecked(true);
        // Toasts are reset per test, so a non-null latest toast means this reply has been shown.
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.view_tops_ed.isChecked());
    }

    @Test
    public void switchingOnAsAnUnknownUserToastsTheRefusal() throws Exception {
        // 9999 is not among BackendStandIn's users, so tuiding replies 用户不存在.
        Replies.signIn("9999");
        open().view_tops_ed.setChecked(true);
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }

    private StettingActivity switchOff() {
        Replies.signIn("1001");
        // Note 0 starts the switch on, so setChecked(false) is a real change and raises the
        // confirmation dialog.
        storeNote("0");
        StettingActivity activity = open();
        activity.view_tops_ed.setChecked(false);
        return activity;
    }

    @Test
    public void switchingOffAsksAndConfirmTurnsItOff() throws Exception {
        StettingActivity activity = switchOff();
        // The negative button confirms, and BackendStandIn answers 关闭成功 for juage 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Replies.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.view_tops_ed.isChecked());
    }

    @Test
    public void cancellingSwitchOffOnlyClosesTheDialog() throws Exception {
        switchOff();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sleep gives any request a worker might have started time to finish before the looper
        // is idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("OkHttpClientManager").isEmpty());
    }
}
