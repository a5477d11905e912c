/*
 * Confirm button of the close-notifications dialog. It starts a CloseRunnable thread, sets the
 * switch off and dismisses the dialog without waiting for the reply.
 */
package com.example.administrator.wisdom.activity;

import android.content.DialogInterface;

class ConfirmCloseListener implements DialogInterface.OnClickListener{

    ConfirmCloseListener(ResultHandler resultHandler) {
        this.owner = resultHandler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Thread(new CloseRunnable(this)).start();
        owner.activity.view_tops_ed.setChecked(false);
        dialog.dismiss();
    }
    final ResultHandler owner;
}
