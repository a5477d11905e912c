/*
 * Builds one activity chosen by system properties and waits a fixed five seconds for its replies.
 * It then prints every visible text in the activity's view tree, plus the latest toast.
 */
package com.example.administrator.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.BackendStandIn;

/**
 * Starts one screen as its host would, against the backend stand-in, signed in as -Duser (1001
 * by default), and prints what it shows once its reply is in:
 * mvn -B test -Dtest=StartScreen -Dscreen=TnBActivity -Dbreath=18 -Dtime=08:30 -DtypeD=0
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        BackendStandIn.start();
        Replies.signIn(System.getProperty("user", "1001"));
        Intent intent = new Intent();
        // Only the properties that are set become extras, so an unset one stays absent from the
        // intent.
        for (String extra : new String[] {"breath", "time", "typeD"}) {
            if (System.getProperty(extra) != null) {
                intent.putExtra(extra, System.getProperty(extra));
            }
        }
        // The name is resolved in this test's package. A class that is not an Activity fails
        // asSubclass with a ClassCastException.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("screen", "StettingActivity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A condition that never holds makes await run all 100 rounds, about five seconds, so slow
        // replies have time to arrive.
        Replies.await(() -> false);
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Checkable views get [on] or [off] after their text.
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println(((TextView) view).getText() + state);
        }
        // Adapter views print each adapter row through getView instead of their laid-out children,
        // so every row appears, not only the ones on screen.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
