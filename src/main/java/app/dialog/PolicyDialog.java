package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.zalnotor.flashlight.R;

import app.listener.PolicyDialogHolder;

/**
 * A dialog that a caller may fill with its own content view (the privacy consent dialog) or show
 * as it is: then it tells that the sensors the screen needs are missing, and its OK button runs
 * listener.
 */
public class PolicyDialog extends Dialog {
    public Runnable listener;
    public PolicyDialogHolder holder;

    public PolicyDialog(Context context) {
        super(context);
    }

    public PolicyDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller that set its own content view before show keeps it.
        ViewGroup content = getWindow().findViewById(android.R.id.content);
        if (content.getChildCount() == 0) {
            setContentView(R.layout.dialog_no_sensor);
            findViewById(R.id.no_sensor_ok).setOnClickListener(v -> listener.run());
        }
    }
}
