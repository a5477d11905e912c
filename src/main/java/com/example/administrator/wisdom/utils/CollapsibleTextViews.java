/*
 * Stacks a description TextView over a toggle TextView that starts hidden, and decides in
 * onMeasure, once per armed flag, whether to fold the text to three lines. Tapping the toggle then
 * switches between folded and unfolded.
 */
package com.example.administrator.wisdom.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows a few lines with a 展开 toggle when it is longer, and all of it after a tap,
 * with 收起 to fold it again.
 */
public class CollapsibleTextViews extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 3;
    private final TextView desc;
    private final TextView toggle;
    /** False until the current text has been measured. */
    private boolean flag;
    private boolean collapsed;

    public CollapsibleTextViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        desc = new TextView(context);
        toggle = new TextView(context);
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(this);
        addView(desc);
        addView(toggle);
    }

    /**
     * Unfolds and hides the toggle but leaves the flag alone. After the first text has been
     * measured, a caller must also call setFlag(false), or a new long text is never folded.
     */
    public void setDesc(CharSequence text, TextView.BufferType type) {
        desc.setText(text, type);
        desc.setMaxLines(Integer.MAX_VALUE);
        toggle.setVisibility(GONE);
        collapsed = false;
        requestLayout();
    }

    /**
     * false makes the next layout measure the text again and decide whether it folds.
     */
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!flag) {
            flag = true;
            // Lines are counted only after the first super.onMeasure has laid the text out at this
            // width. For example, five lines fold to three and show 展开, while three lines leave
            // the toggle gone.
            if (desc.getLineCount() > COLLAPSED_LINES) {
                fold(true);
                toggle.setVisibility(VISIBLE);
                // The second measure makes the height match the folded three lines and the now
                // visible toggle.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void onClick(View v) {
        fold(!collapsed);
    }

    private void fold(boolean collapse) {
        collapsed = collapse;
        desc.setMaxLines(collapse ? COLLAPSED_LINES : Integer.MAX_VALUE);
        toggle.setText(collapse ? "展开" : "收起");
    }
}
