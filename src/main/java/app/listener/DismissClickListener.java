package app.listener;

import android.content.DialogInterface;

/**
 * Closes the dialog whose button was clicked (the More tab's no-mail-app dialog).
 */
public class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
