/*
 * Shows the saved user's address list fetched from a server, with buttons to open management, add
 * an address, or open one row. A background thread posts the user_id from the user_info
 * preferences to NetworkConnectionsUtils.dizhi and keeps the raw reply in result. It then sends
 * message 1100 to handler, which parses the reply with Gson on the main thread and fills the
 * ListView through MySiteAdapter. The fetch runs from initView in onCreate and again from every
 * onResume, so a fresh start sends two requests and each return to the screen reloads the list.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.wisdom.Molde.TakeSiteModelds;
import com.example.administrator.wisdom.Molde.TakeSitepeModelds;
import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.utils.EndApp;
import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;
import com.example.administrator.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

import java.util.List;

public class SiteActivity extends Activity {

    private ImageView iv_back_edaed;
    private TextView guanli_textveiw;
    private ListView listview_items;
    private Button button_text_button;
    /**
     * Holds the raw reply text. The fetch thread writes it and handler reads it on message 1100,
     * and each fetch overwrites the previous reply.
     */
    private String result;
    private Handler handler;
    /**
     * Holds the rows from the last reply with status "1". The item click listener indexes into it
     * by position, so it has to match the list that MySiteAdapter is showing.
     */
    private List<TakeSitepeModelds> takeSitepeModeldsdata;
    /**
     * MySiteAdapter.getView overwrites this field and ua_id with the values of the row it drew
     * last. The click listener reads its own per-row values instead.
     */
    private String isdefault;
    private String ua_id;
    private String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_activity);

        //设置状态栏颜色
        StatusBarUtil.initWindow(this, Color.parseColor("#ffffff"),false);
        EndApp.getInstance().addActivity(this);

        SharedPreferences sps = getSharedPreferences("user_info",MODE_PRIVATE);
        // If no user_id was saved, the default is the current field value, which is still null at
        // this point.
        user_id = sps.getString("user_id", user_id);
        iv_back_edaed = findViewById(R.id.iv_back_edaed);
        guanli_textveiw = findViewById(R.id.guanli_textveiw);
        listview_items = findViewById(R.id.listview_items);
        button_text_button = findViewById(R.id.button_text_button);
        initView();
        iv_back_edaed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteActivity.this.finish();
            }
        });
    }

    private void initView() {
        guanli_textveiw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SiteActivity.this,AdministrationActivity.class);
                startActivity(intent);
            }
        });
        button_text_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SiteActivity.this,AddActivity.class);
                startActivity(intent);
            }
        });
        // First load of the list. The blocking postAsString call runs off the main thread, and its
        // reply reaches the UI only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(
                            NetworkConnectionsUtils.dizhi,
                            new OkHttpClientManager.Param("user_id",user_id)
                    );

                    // obtainMessage ties the message to handler, so sendMessage delivers it to
                    // handleMessage on the main thread, the thread where handler was created.
                    Message message = handler.obtainMessage();
                    message.what = 1100;
                    handler.sendMessage(message);
                    Log.i("result","IncomeBean.............................hehe"+result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 1100:
                        Gson gson=new Gson();
                        // Gson maps the reply JSON onto TakeSiteModelds. Status "0" shows an error
                        // toast, status "1" sets a new MySiteAdapter over the new rows, and any
                        // other status leaves the list unchanged.
                        TakeSiteModelds takeZXModelds =  gson.fromJson(result,TakeSiteModelds.class);
                        String status = takeZXModelds.status;
                        if (status.equals("0")){
                            Toast.makeText(SiteActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
                        }else if (status.equals("1")){
                            takeSitepeModeldsdata = takeZXModelds.data;
                            listview_items.setAdapter(new MySiteAdapter(takeSitepeModeldsdata));
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Opens the management screen with the tapped row's ua_id and isdefault and closes this screen.
        listview_items.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SiteActivity.this,ManagementActivity.class);
               String ua_id =  takeSitepeModeldsdata.get(position).ua_id;
                Log.e("text",".........................0+............."+takeSitepeModeldsdata.get(position).ua_id);
                intent.putExtra("isdefault",takeSitepeModeldsdata.get(position).isdefault);
                intent.putExtra("ua_id",ua_id);
                startActivity(intent);
                // Finishing here keeps this screen out of the back stack below ManagementActivity.
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    result = OkHttpClientManager.postAsString(
                            NetworkConnectionsUtils.dizhi,
                            new OkHttpClientManager.Param("user_id",user_id)
                    );

                    Message message = handler.obtainMessage();
                    message.what = 1100;
                    handler.sendMessage(message);
                    Log.i("result","IncomeBean.............................hehe"+result);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Adapter over one reply's rows. getItem returns null, so code that needs a row reads the list
     * by position, as the click listener does, and the item id is simply the position.
     */
    class MySiteAdapter extends BaseAdapter{
        private final List<TakeSitepeModelds> data;

      public MySiteAdapter(List<TakeSitepeModelds> data){
            this.data= data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reuses a recycled row view when one is passed in, and inflates site_manb only when
            // none is.
            if (view == null){
                view = LayoutInflater.from(SiteActivity.this).inflate(R.layout.site_manb,null);
            }
            TextView text_name = view.findViewById(R.id.text_name);
            TextView text_phone = view.findViewById(R.id.text_phone);
            TextView text_home = view.findViewById(R.id.text_home);
            TextView textvoiew_mo = view.findViewById(R.id.textvoiew_mo);
            text_name.setText(data.get(i).consignee);
            text_phone.setText(data.get(i).moblie);
            text_home.setText(data.get(i).address);
            isdefault = data.get(i).isdefault;
            ua_id = data.get(i).ua_id;
            // The textvoiew_mo marker shows when isdefault is "1" and hides for "0". For any other
            // value, a recycled view keeps whatever visibility its last row left.
            if (isdefault.equals("1")){
                textvoiew_mo.setVisibility(View.VISIBLE);
            }else if (isdefault.equals("0")){
                textvoiew_mo.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
