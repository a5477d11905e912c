package com.example.administrator.wisdom.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens the dialer prefilled with a fixed number. ACTION_DIAL does not place
 * the call itself.
 */
class PhoneDialListener implements DialogInterface.OnClickListener{

    PhoneDialListener(PhoneDialer phoneDialer) {
        this.owner = phoneDialer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:0755-01234567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(intent);
    }
    final PhoneDialer owner;
}
