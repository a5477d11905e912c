/*
 * Dialog button listener that only dismisses its dialog; the PhoneDialer that created it is kept
 * in owner.
 */
package com.example.administrator.wisdom.activity;

import android.content.DialogInterface;

class DialCancelListener implements DialogInterface.OnClickListener{

    DialCancelListener(PhoneDialer phoneDialer) {
        this.owner = phoneDialer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    final PhoneDialer owner;
}
