/*
 * Main-thread handler that parses the server's reply to a notification switch request and updates
 * the settings screen. Message 1100 reads the close reply from the activity's results field, and
 * 2000 reads the open reply from result. Both replies are parsed with Gson into TakeTuiModelds,
 * and only the status and message fields are used.
 */
package com.example.administrator.wisdom.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.administrator.wisdom.Molde.TakeTuiModelds;
import com.google.gson.Gson;

class DuplicateResultHandler extends Handler {
    DuplicateResultHandler(StettingActivity stettingActivity) {
        this.activity = stettingActivity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what){
            case 1100:
                //接收数据
                TakeTuiModelds takeYJModelds=new Gson().fromJson(activity.results,TakeTuiModelds.class);
                String status=takeYJModelds.status;//状态码
                String message=takeYJModelds.message;//信息
                // Status "0" only shows the server's message, "2" also unchecks the switch, and
                // any other status changes nothing.
                if(status.equals("0")){
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }else if(status.equals("2")){
                    activity.view_tops_ed.setChecked(false);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2000:
                //接收开通数据
                TakeTuiModelds takeTuiModelds=new Gson().fromJson(activity.result, TakeTuiModelds.class);
                String status1=takeTuiModelds.status;//状态码
                String message1=takeTuiModelds.message;//信息
                // Here "1" checks the switch, the mirror of the 1100 case.
                if(status1.equals("0")){
                    Toast.makeText(activity, message1, Toast.LENGTH_SHORT).show();
                }else if(status1.equals("1")){
                    activity.view_tops_ed.setChecked(true);
                    Toast.makeText(activity, message1, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    final StettingActivity activity;
}
