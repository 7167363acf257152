/*
 * Logs the result of TTAdSdk.start: the error code and message on failure, or, on success, whether
 * the SDK reports that initialization succeeded.
 */
package ttad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class TtInitCallback implements TTAdSdk.Callback {
    @Override
    public final void fail(int code, String msg) {
        Log.i("TTAdManagerHolder", "fail:  code = " + code + " msg = " + msg);
    }

    @Override
    public final void success() {
        Log.i("TTAdManagerHolder", "success: " + TTAdSdk.isInitSuccess());
    }
}
