/*
 * Background job that asks the server to turn the user's notifications off by posting user_id and
 * juage "0" to NetworkConnectionsUtils.tuiding. The reply goes into the activity's results field.
 * Message 1100 then tells the activity's handler to parse that reply on the main thread.
 */
package com.example.administrator.wisdom.activity;

import android.os.Message;
import android.util.Log;

import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;

import java.io.IOException;

class CloseRunnable implements Runnable{

    CloseRunnable(ConfirmCloseListener listener) {
        this.listener  = listener;
    }

    @Override
    public void run() {
        try {
            // The activity is reached through the listener and its ResultHandler. This call blocks
            // on the network, so it must stay on this worker thread.
            listener.owner.activity.results= OkHttpClientManager.postAsString(NetworkConnectionsUtils.tuiding, new OkHttpClientManager.Param("user_id", listener.owner.activity.user_id),new OkHttpClientManager.Param("juage","0"));//关闭功能
        } catch (IOException e) {
            // A failed request sends no 1100, so the handler never parses an older or missing reply.
            e.printStackTrace();
            return;
        }
        Log.i("OkHttpClientManager", "OkHttpClientManager"+listener.owner.activity.results);
        Message message=listener.owner.activity.handler.obtainMessage();
        message.what=1100;
        listener.owner.activity.handler.sendMessage(message);
    }
    final ConfirmCloseListener listener;

}
