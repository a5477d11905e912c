/*
 * Background job that asks the server to turn the user's notifications on by posting user_id and
 * juage "1" to NetworkConnectionsUtils.tuiding. It stores the reply in the activity's result
 * field. It then sends message 2000 through the activity's handler, which parses the reply on the
 * main thread.
 */
package com.example.administrator.wisdom.activity;

import android.os.Message;
import android.util.Log;

import com.example.administrator.wisdom.utils.NetworkConnectionsUtils;
import com.example.administrator.wisdom.utils.OkHttpClientManager;

import java.io.IOException;

class ResultRunnable implements Runnable{

    ResultRunnable(ResultHandler resultHandler) {
        this.owner = resultHandler;
    }


    @Override
    public void run() {
        try {
            owner.activity.result= OkHttpClientManager.postAsString(NetworkConnectionsUtils.tuiding, new OkHttpClientManager.Param("user_id", owner.activity.user_id),new OkHttpClientManager.Param("juage","1"));//开通功能
        } catch (IOException e) {
            // A failed request sends no 2000, so the handler never parses an older or missing reply.
            e.printStackTrace();
            return;
        }
        Log.i("OkHttpClientManager", "OkHttpClientManager"+owner.activity.result);
        // Sent only after result is assigned, so the handler parses this reply.
        Message message=owner.activity.handler.obtainMessage();
        message.what=2000;
        owner.activity.handler.sendMessage(message);
    }
    final ResultHandler owner;
}
