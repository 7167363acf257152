/*
 * An empty start listener for the GDT ad SDK, which ignores both start success and start failure.
 */
package adstart;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtStartListener implements GDTAdSdk.OnStartListener {
    @Override
    public final void onStartFailed(Exception e) {
    }

    @Override
    public final void onStartSuccess() {
    }
}
