/*
 * Colours the window's status bar and can lay the content out beneath it.
 */
package com.example.administrator.wisdom.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar.
 */
public class StatusBarUtil {
    /**
     * Paints the status bar in color. With behind true the content is laid out under the bar.
     */
    public static void initWindow(Activity activity, int color, boolean behind) {
        Window window = activity.getWindow();
        // Without this flag the window does not draw the bar's background, and setStatusBarColor
        // has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (behind) {
            // This overwrites the decor view's earlier visibility flags instead of adding to them.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
