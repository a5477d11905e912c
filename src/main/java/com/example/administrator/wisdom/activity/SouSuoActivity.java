/*
 * Shows a search input and a cancel label that closes the screen. onCreate sets the layout before
 * ButterKnife.inject fills the three @InjectView fields through SouSuoActivity$$ViewInjector,
 * because the views come from the inflated layout. The listeners are attached only after that,
 * since they read those fields. The TextWatcher logs each phase of an edit and shows a toast
 * before and after each change.
 */
package com.example.administrator.wisdom.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.utils.ExpandableListViewForScrollView;
import com.example.administrator.wisdom.utils.StatusBarUtil;

public class SouSuoActivity extends Activity {

    @InjectView(R.id.textView_gg)
    EditText textViewGg;
    @InjectView(R.id.text_quxiao)
    TextView textQuxiao;
    @InjectView(R.id.listview_xe)
    ExpandableListViewForScrollView listviewXe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sousuo_activity);
        //设置状态栏颜色
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"),false);
        // This call must stay after setContentView and before any use of textViewGg or textQuxiao,
        // or those fields are still null.
        ButterKnife.inject(this);
        // Android calls all three methods for every edit, including each typed character, so both
        // toasts appear on every keystroke.
        textViewGg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("ContentValues", "beforeTextChanged: 输入过程中执行该方法");
                Toast.makeText(SouSuoActivity.this, "一壶清酒一身尘灰", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("ContentValues", "onTextChanged: 输入前确认执行该方法");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("ContentValues", "afterTextChanged: 输入结束执行该方法");
                Toast.makeText(SouSuoActivity.this, "输入完成", Toast.LENGTH_SHORT).show();
            }
        });

        textQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SouSuoActivity.this.finish();
            }
        });

    }
}
