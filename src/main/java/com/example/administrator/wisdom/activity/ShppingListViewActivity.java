/*
 * Hosts a ListSpheaFragment inside the lout_pers container of the shpping_listview_activity layout
 * and closes itself when the back_esps image is tapped. onCreate sets the layout before calling
 * initView, because initView looks up views and swaps the container's content, and both steps need
 * the inflated layout.
 */
package com.example.administrator.wisdom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.fragment.ListSpheaFragment;

public class ShppingListViewActivity extends FragmentActivity {
    private ListSpheaFragment listSpheaFragment;
    private FrameLayout lout_pers;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shpping_listview_activity);
        initView();
    }

    private void initView() {
        ImageView back_backs_ed = findViewById(R.id.back_esps);
        lout_pers = findViewById(R.id.lout_pers);
        back_backs_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment gets an empty Bundle as its arguments, so it starts with no values passed
        // from this screen.
        listSpheaFragment = new ListSpheaFragment();
        Bundle bundle = new Bundle();
        listSpheaFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in lout_pers before adding this one, and commit
        // schedules the change instead of running it immediately.
        fragmentTransaction.replace (R.id.lout_pers, listSpheaFragment);
        fragmentTransaction.commit();
    }
}
