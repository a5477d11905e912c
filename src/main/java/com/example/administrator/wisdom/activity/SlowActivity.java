/*
 * Shows a screen with a list of five placeholder rows that two toggle labels expand to full height
 * or collapse to a fixed height. It also requests data from NetworkConnectionsUtils.yujinged for
 * the saved user. onCreate reads user_id from the user_info preferences, then initView looks up
 * the views. initData wires the clicks, starts the request through inipData and sets MYlAdapter on
 * the ListView. The request runs on a background thread, stores the reply in reust and posts
 * message 2000 to handlers, which parses it into YuJModelds on the main thread.
 */
package com.example.administrator.wisdom.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wisdom.Molde.YuJModelds;
import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.utils.EndApp;
import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;
import com.example.administrator.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class SlowActivity extends Activity {

    private ImageView inagment_view_bp_eps;
    private TextView textview_hell_texe_eps;
    private TextView textse_erp;
    private TextView textview_peis;
    private TextView view_text_size;
    private TextView view_text_size_ed;
    private ListView view_listview;
    private String user_id;
    private String reust;
    private Handler handlers;
    private MYlAdapter mYlAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.slow_activity);

        StatusBarUtil.initWindow(this, Color.parseColor("#2FC995"), false);
        EndApp.getInstance().addActivity(this);
        SharedPreferences sps = getSharedPreferences("user_info", MODE_PRIVATE);
        // If nothing was saved, user_id falls back to its own current value, which is null at this
        // point.
        user_id = sps.getString("user_id", user_id);
        initView();
        initData();
    }

    private void initView() {
        textse_erp = findViewById(R.id.textse_erp);
        textse_erp.setSelected(true);
        inagment_view_bp_eps = findViewById(R.id.inagment_view_bp_eps);
        textview_hell_texe_eps = findViewById(R.id.textview_hell_texe_eps);
        textview_peis = findViewById(R.id.textview_peis);
        view_listview = findViewById(R.id.view_listview);
        view_text_size = findViewById(R.id.view_text_size);
        view_text_size_ed = findViewById(R.id.view_text_size_ed);
    }


    private void initData() {
        inagment_view_bp_eps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlowActivity.this.finish();
            }
        });
        textview_hell_texe_eps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SlowActivity.this.finish();
            }
        });
        inipData();

        textview_peis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SlowActivity.this, XanrXiActivity.class);
                startActivity(intent);
            }
        });
        // Shows the collapse label in place of the expand label and grows the list to fit all its
        // rows.
        view_text_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_text_size.setVisibility(View.GONE);
                view_text_size_ed.setVisibility(View.VISIBLE);
                initShpe();
            }

            //动态设置listViewd的高和宽
            private void initShpe() {
                int totalHeight = 0;
                int nums = mYlAdapter.getCount(); // listview条目数
                for (int i = 0; i < nums; i++) {
                    View itemView = mYlAdapter.getView(i, null, view_listview);
                    itemView.measure(0, 0);
                    totalHeight += itemView.getMeasuredHeight();
                }
                ViewGroup.LayoutParams params = view_listview.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 设置listview宽
                params.height = totalHeight; // 设置listview高


            }
        });
        view_text_size_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_text_size.setVisibility(View.VISIBLE);
                view_text_size_ed.setVisibility(View.GONE);
                initShpeed();
            }
        });
        // initShpe reads mYlAdapter, and it is assigned here during onCreate, before any click on
        // the toggles can arrive.
        mYlAdapter = new MYlAdapter();
        view_listview.setAdapter(mYlAdapter);

    }

    private void inipData() {
        // Posts user_id with a fixed eid of "1". The blocking call runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    reust = OkHttpClientManager.postAsString(
                            NetworkConnectionsUtils.yujinged,
                            new OkHttpClientManager.Param("user_id", user_id),
                            new OkHttpClientManager.Param("eid", "1")

                    );
                    Log.i("Date", "hahahahahh----------" + reust);
                    // The message is tied to handlers, so handleMessage runs on the main thread,
                    // where handlers was created.
                    Message message = handlers.obtainMessage();
                    message.what = 2000;
                    handlers.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        handlers = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 2000:
                        Gson gson = new Gson();
                        YuJModelds yuJModelds = gson.fromJson(reust, YuJModelds.class);
                        break;
                }
            }
        };
    }

    /**
     * Collapses the list back to a fixed height of 95. LayoutParams heights are raw pixels, so the
     * size on screen changes with screen density.
     */
    private void initShpeed() {
        //动态设置listViewd的高和宽
        ViewGroup.LayoutParams layoutParams = view_listview.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = 95;
    }

    /**
     * Always reports five rows, and no data is bound to them. getItem and getItemId both return
     * the position.
     */
    public class MYlAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates ceras_cares only when no recycled view is passed in, and otherwise returns
            // the recycled view unchanged.
            if (convertView == null) {
                convertView = LayoutInflater.from(SlowActivity.this).inflate(R.layout.ceras_cares, null);
            }

            return convertView;
        }
    }
}
