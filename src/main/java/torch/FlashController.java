package torch;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * Switches the camera torch through CameraManager. turnOn remembers the camera manager, so a
 * later turnOff (which gets no context) switches the same camera off; turnOff before any turnOn
 * does nothing.
 */
public class FlashController {
    public CameraManager cameraManager;
    public String cameraId;

    public FlashController() {
    }

    public void turnOn(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        setTorch(true);
    }

    public void turnOff() {
        setTorch(false);
    }

    private void setTorch(boolean enabled) {
        if (cameraManager == null) {
            return;
        }
        try {
            if (cameraId == null) {
                String[] ids = cameraManager.getCameraIdList();
                // No camera, no torch.
                if (ids.length == 0) {
                    return;
                }
                cameraId = ids[0];
            }
            cameraManager.setTorchMode(cameraId, enabled);
        } catch (CameraAccessException | RuntimeException e) {
            // A camera in use or without a flash leaves the torch as it is.
            e.printStackTrace();
        }
    }
}
