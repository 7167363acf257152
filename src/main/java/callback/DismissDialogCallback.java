package callback;

import app.dialog.PolicyDialog;

/**
 * The OK action of the missing-sensor dialog: closes the dialog it is given.
 */
public class DismissDialogCallback implements Runnable {
    public PolicyDialog dialog;

    @Override
    public void run() {
        dialog.dismiss();
    }
}
