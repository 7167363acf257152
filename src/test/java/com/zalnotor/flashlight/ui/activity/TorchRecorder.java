package com.zalnotor.flashlight.ui.activity;

import static org.junit.Assert.fail;

import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.List;

/** Records the torch's changes in order: the time in ms and 1 for on, 0 for off; a repeated state is not counted again. */
final class TorchRecorder extends CameraManager.TorchCallback {
    private final List<long[]> changes = new ArrayList<>();

    static TorchRecorder register(CameraManager camera) {
        TorchRecorder recorder = new TorchRecorder();
        camera.registerTorchCallback(recorder, null);
        return recorder;
    }

    @Override
    public synchronized void onTorchModeChanged(String id, boolean on) {
        if (changes.isEmpty() || changes.get(changes.size() - 1)[1] != (on ? 1 : 0)) {
            changes.add(new long[] {System.nanoTime() / 1000000, on ? 1 : 0});
        }
    }

    synchronized int size() {
        return changes.size();
    }

    synchronized int state(int i) {
        return (int) changes.get(i)[1];
    }

    /** How long state i lasted, until change i + 1. */
    synchronized long lasted(int i) {
        return changes.get(i + 1)[0] - changes.get(i)[0];
    }

    void awaitChanges(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        if (size() < count) {
            fail("torch changed " + size() + " times, fewer than " + count);
        }
    }
}
