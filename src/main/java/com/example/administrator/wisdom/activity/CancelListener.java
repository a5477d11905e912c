/*
 * Dialog button listener that only dismisses the dialog it belongs to; the ResultHandler passed in
 * is kept in owner.
 */
package com.example.administrator.wisdom.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener{

    CancelListener(ResultHandler resultHandler) {
        this.owner = resultHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    final ResultHandler owner;
}
