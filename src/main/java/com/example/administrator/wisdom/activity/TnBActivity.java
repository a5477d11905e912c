/*
 * Shows server details for the record named by the breath, time and typeD intent extras. initView
 * sends them, with eid "1" and ill "4", to NetworkConnectionsUtils.xiangqingcha on a worker
 * thread. The reply is kept in results, and message 2000 hands it to the handlers Handler. That
 * handler parses the reply into a QXMorlde and, when status is "1", fills the title, risk label,
 * advice, time, result and four collapsible text blocks. initData only wires the flassh_ep image
 * to finish.
 */
package com.example.administrator.wisdom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wisdom.Molde.QXMorlde;
import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.utils.CollapsibleTextViews;
import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;
import com.example.administrator.wisdom.utils.StatusBarUtil;
import com.google.gson.Gson;

public class TnBActivity extends Activity {
    private String user_id;
    private Handler handlers;
    private CollapsibleTextViews bingcheng_pes,bingyin_neirong_pes,leibieneirong_pes,jianyi_per_pes,bingyin_neirong;
    private TextView imagview_ui_ep_pes,jieguo_pes,jianceshijian_pes,huxi_xiangqing_pes,jieguo_pes_aa;
    private ImageView flassh_ep;
    /**
     * results holds the raw reply. breath, time and typeD are the intent extras sent in the
     * request, with typeD sent as risk.
     */
    private String results,breath,time,typeD;
    /**
     * Sent unchanged as the ill parameter of the detail request.
     */
    private String ill="4";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tnb_activity);
        //改变状态栏颜色
        StatusBarUtil.initWindow(this, Color.parseColor("#ffffff"), false);
        SharedPreferences sps=getSharedPreferences("user_info", Context.MODE_PRIVATE);
        user_id = sps.getString("user_id", user_id);
        breath = getIntent().getStringExtra("breath");
        time=getIntent().getStringExtra("time");
        typeD=getIntent().getStringExtra("typeD");
        // initView must run first because it looks up flassh_ep, which initData attaches the back
        // listener to.
        initView();
        initData();
    }

    private void initView() {
        flassh_ep= findViewById(R.id.flassh_ep);
        imagview_ui_ep_pes= findViewById(R.id.imagview_ui_ep_pes);
        huxi_xiangqing_pes= findViewById(R.id.huxi_xiangqing_pes);
        jianceshijian_pes= findViewById(R.id.jianceshijian_pes);
        jieguo_pes= findViewById(R.id.jieguo_pes);
        jieguo_pes_aa= findViewById(R.id.jieguo_pes_aa);
        bingcheng_pes= findViewById(R.id.bingcheng_pes);
        bingyin_neirong_pes= findViewById(R.id.bingyin_neirong_pes);
        leibieneirong_pes= findViewById(R.id.leibieneirong_pes);
        jianyi_per_pes= findViewById(R.id.jianyi_per_pes);
        bingyin_neirong= findViewById(R.id.bingyin_neirong);
        //子线程去拿数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    results= OkHttpClientManager.postAsString(NetworkConnectionsUtils.xiangqingcha,new OkHttpClientManager.Param("breath",breath),new OkHttpClientManager.Param("time",time),new OkHttpClientManager.Param("eid","1"),new OkHttpClientManager.Param("risk",typeD),new OkHttpClientManager.Param("ill",ill));
                    Log.i("result", "IncomeBean.............................hehe"+results);
                    Message message= handlers.obtainMessage();
                    message.what=2000;
                    handlers.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Created in onCreate on the main thread, so handleMessage runs there and may update the
        // views.
        handlers=new Handler(){
            private String grade;
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    case 2000:
                        // Parsed from results, which the worker thread assigned before sending
                        // 2000.
                        QXMorlde homeMorlde= new Gson().fromJson(results,QXMorlde.class);
                        String classify=homeMorlde.classify;//类别
                        String clinic=homeMorlde.clinic;//分类内容
                        String illmessage=homeMorlde.illmessage;//病症
                        String illtitle=homeMorlde.illtitle;//呼吸状态
                        String message=homeMorlde.message;//检测结果
                        String pathogeny=homeMorlde.pathogeny;//病因内容
                        String status=homeMorlde.status;//状态码
                        String suggest=homeMorlde.suggest;//预防建议
                        String time=homeMorlde.time;//检测时间
                        String title=homeMorlde.title;//标题
                        String health=homeMorlde.health;//风险 吉凶

                        String offer=homeMorlde.offer;//建议
                        // Only status "1" updates the views; any other status leaves the screen as
                        // laid out.
                        if(status.equals("1")){
                            huxi_xiangqing_pes.setText(title);
                            // health "0" shows the risk label with its own background, "1" and "2"
                            // change only the text, and any other value leaves the label
                            // untouched.
                            if(health.equals("0")){
                                imagview_ui_ep_pes.setText("风险");
                                imagview_ui_ep_pes.setBackgroundResource(R.mipmap.fenxian_pp);
                            }else if(health.equals("1")){
                                imagview_ui_ep_pes.setText("健康");
                            }else if(health.equals("2")){
                                imagview_ui_ep_pes.setText("未知");
                            }
                            // offer goes to jieguo_pes_aa and message to jieguo_pes, both plain
                            // TextViews.
                            jieguo_pes_aa.setText(offer);
                            jianceshijian_pes.setText(time);
                            jieguo_pes.setText(message);
                            // Each collapsible view gets setFlag(false) before setDesc, in the
                            // same order for all four blocks.
                            bingcheng_pes.setFlag(false);
                            bingcheng_pes.setDesc(illmessage, TextView.BufferType.NORMAL);//病症

                            bingyin_neirong_pes.setFlag(false);
                            bingyin_neirong_pes.setDesc(pathogeny, TextView.BufferType.NORMAL);//病因

                            leibieneirong_pes.setFlag(false);
                            leibieneirong_pes.setDesc(clinic, TextView.BufferType.NORMAL);//分类内容

                            jianyi_per_pes.setFlag(false);
                            jianyi_per_pes.setDesc(suggest, TextView.BufferType.NORMAL);
                        }
                        break;
                }
            }
        };
    }

    private void initData() {
        // flassh_ep acts as this screen's back button.
        flassh_ep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
