/*
 * Shows a new confirmation dialog on each tap of the service-phone row, built on the
 * StettingActivity passed in. Both button listeners receive this object.
 */
package com.example.administrator.wisdom.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * The service-phone row: it asks whether to call. The positive button is labelled cancel and the
 * negative button opens the dialer, like the screen's other dialogs.
 */
class PhoneDialer implements View.OnClickListener{

    PhoneDialer(StettingActivity stettingActivity) {
        this.activity = stettingActivity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity);
        normalDialog.setTitle("温馨提示");
        normalDialog.setMessage("您确定要拨打客服电话吗？");
        normalDialog.setPositiveButton("取消", new DialCancelListener(this));
        normalDialog.setNegativeButton("拨打", new PhoneDialListener(this));
        normalDialog.show();
    }
    /**
     * The screen the dialog is built on; it is set once, in the constructor.
     */
    final StettingActivity activity;
}
