/*
 * Settings screen with a notification switch, a logout button, and links to GengPhone,
 * FuWuActivity and a phone dialer. The user id comes from the "user_info" preferences and the
 * starting switch state from the "note" preferences. Turning the switch on, or confirming the off
 * dialog, starts a thread that posts to NetworkConnectionsUtils.tuiding. That thread stores the
 * reply in result or results and sends 2000 or 1100 to handler, a ResultHandler that adjusts the
 * switch and shows the server's message. The package-private fields are the ones those helper
 * classes read and write.
 */
package com.example.administrator.wisdom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.wisdom.R;
import com.example.administrator.wisdom.utils.EndApp;
import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;
import com.example.administrator.wisdom.utils.StatusBarUtil;

import java.io.IOException;

public class StettingActivity extends Activity{
    /**
     * Preferences file holding the "logininfo" entry that logout removes.
     */
    public static final String SP_NAME = "config.xml";
    private TextView textext_view_texts_pr_ed;//返回键
    Switch view_tops_ed;//设置
    /**
     * Reply to the enable request (juage "1"). A worker thread writes it before sending message
     * 2000, and the handler reads it.
     */
    String result;
    /**
     * The field itself is the fallback in onCreate, so it stays null when the preference is
     * absent.
     */
    String user_id;
    /**
     * Same fallback as user_id: it is null when "note" is absent, which leaves the switch at its
     * layout default.
     */
    private String note;
    /**
     * Reply to the disable request (juage "0"), written before message 1100 is sent and read by
     * the handler.
     */
    String results;
    /**
     * Assigned at the end of onCreate, on the main thread, so the ResultHandler processes its
     * messages there and may touch the switch.
     */
    Handler handler;//得到是否接收信息
    private RelativeLayout button_tun;
    private RelativeLayout text_exe;
    private String reust;
    private LinearLayout layout_textview,haha_persisd;
    private ImageView iv_back;
    private LinearLayout layout_iage;
    private RelativeLayout text_exe_pp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        EndApp.getInstance().addActivity(StettingActivity.this);
        // Both notification requests this screen sends carry this user_id.
        SharedPreferences sps=getSharedPreferences("user_info", Context.MODE_PRIVATE);
        user_id = sps.getString("user_id", user_id);
        SharedPreferences notes=getSharedPreferences("note", Context.MODE_PRIVATE);
        note = notes.getString("note", note);
        Log.i("SharedPreferences", "SharedPreferences +++ "+note);
        //状态栏设置为白色
        StatusBarUtil.initWindow(this, Color.parseColor("#FFFFFF"), false);
        button_tun= findViewById(R.id.button_tun);
        text_exe_pp = findViewById(R.id.text_exe_pp);
        // PhoneDialer receives the activity and handles the tap itself.
        text_exe_pp.setOnClickListener(new PhoneDialer(this));
        textext_view_texts_pr_ed= findViewById(R.id.textext_view_texts_pr_ed);
        view_tops_ed= findViewById(R.id.view_tops_ed);
        haha_persisd= findViewById(R.id.haha_persisd);
        //返回设置界面
        textext_view_texts_pr_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This runs before the checked-change listener is attached below, so setting the starting
        // state sends no request. A note of "1" means off and anything else means on; no note
        // keeps the layout's state.
        if(note != null){
            if(note.equals("1")) {
                view_tops_ed.setChecked(false);
            }else{
                view_tops_ed.setChecked(true);
            }
        }
        haha_persisd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intents=new Intent(StettingActivity.this,GengPhone.class);
                startActivity(intents);
            }
        });
        //退出
        button_tun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出对话框
                AlertDialog.Builder normalDialog =
                        new AlertDialog.Builder(StettingActivity.this);
                normalDialog.setTitle("温馨提示");
                normalDialog.setMessage("您确定要退出吗？");
                // The positive button is labelled cancel and the negative button confirm. Only the
                // negative button drops the login info and logs out.
                normalDialog.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                normalDialog.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //退出  logininfo:信息
                                SharedPreferences logomInfo = StettingActivity.this.getSharedPreferences(SP_NAME,StettingActivity.this.MODE_PRIVATE);
                                SharedPreferences.Editor sharedata=logomInfo.edit();
                                sharedata.remove("logininfo");
                                sharedata.commit();
                                //返回登录界面
                                Intent intent = new Intent();
                                intent.setClass(StettingActivity.this, Loginactivity.class);
                                // NEW_TASK with CLEAR_TASK clears the current task, so pressing
                                // back after logout cannot return to this screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                Toast.makeText(StettingActivity.this,"退出成功",Toast.LENGTH_SHORT).show();
                                finish();//结束
                            }
                        });
                // 显示
                normalDialog.show();
            }
        });
        iv_back = findViewById(R.id.iv_back);
        // Like textext_view_texts_pr_ed, this image only finishes the activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_exe = findViewById(R.id.text_exe);
        text_exe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent ins = new Intent(StettingActivity.this,FuWuActivity.class);
                startActivity(ins);
            }
        });
        //是否开通通知
        view_tops_ed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Kept so the cancel button can reattach this same listener after detaching it.
                final CompoundButton.OnCheckedChangeListener checkedListener = this;
                // Checking sends the enable request at once. Unchecking only opens a confirmation
                // dialog, and the button chosen there decides what follows.
                if(isChecked){
                    // Same request as ResultRunnable, written inline: juage "1" for this user.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                result=OkHttpClientManager.postAsString(NetworkConnectionsUtils.tuiding, new OkHttpClientManager.Param("user_id",user_id),new OkHttpClientManager.Param("juage","1"));//开通功能
                            } catch (IOException e) {
                                // A failed request sends no 2000, so the handler never parses an
                                // older or missing reply.
                                e.printStackTrace();
                                return;
                            }
                            Log.i("OkHttpClientManager", "OkHttpClientManager"+result);
                            // result is already assigned here, so the handler parses this reply.
                            Message message=handler.obtainMessage();
                            message.what=2000;
                            handler.sendMessage(message);
                        }
                    }).start();
                }else{
                    //弹出对话框
                    AlertDialog.Builder normalDialog =
                            new AlertDialog.Builder(StettingActivity.this);
                    normalDialog.setTitle("温馨提示");
                    normalDialog.setMessage("您确定要关闭短信通知吗？关闭通知后,您将接收不到,您和亲人的任何预警短信通知!");
                    normalDialog.setPositiveButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The switch goes back on with its listener detached, so no
                                    // enable request is sent.
                                    view_tops_ed.setOnCheckedChangeListener(null);
                                    view_tops_ed.setChecked(true);
                                    view_tops_ed.setOnCheckedChangeListener(checkedListener);
                                    dialog.dismiss();
                                }
                            });
                    // The confirm button does inline what ConfirmCloseListener and CloseRunnable
                    // do.
                    normalDialog.setNegativeButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request runs on its own thread, and the dialog closes
                                    // without waiting for the reply.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                results=OkHttpClientManager.postAsString(NetworkConnectionsUtils.tuiding, new OkHttpClientManager.Param("user_id",user_id),new OkHttpClientManager.Param("juage","0"));//关闭功能
                                            } catch (IOException e) {
                                                // Like the enable path, a failed request sends
                                                // no 1100.
                                                e.printStackTrace();
                                                return;
                                            }
                                            Log.i("OkHttpClientManager", "OkHttpClientManager"+results);
                                            Message message=handler.obtainMessage();
                                            message.what=1100;
                                            handler.sendMessage(message);
                                        }
                                    }).start();
                                    // The switch was turned off to open this dialog, so this call
                                    // normally causes no new checked-change callback.
                                    view_tops_ed.setChecked(false);
                                    dialog.dismiss();
                                }
                            });
                    // 显示
                    normalDialog.show();
                }
            }
        });
        // Created last, after every listener that posts to it is in place; it is reached only
        // after the user toggles the switch.
        handler = new ResultHandler(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
