// Stand-in for the pelmenex BLE SDK's NewAgreementBackgroundThreadManager: runs queued band commands one by one,
// on the main looper (no registry serves it).
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import android.os.Handler;
import android.os.Looper;

public class NewAgreementBackgroundThreadManager {

    private static NewAgreementBackgroundThreadManager instance;

    // the app reads this field by reflection
    private final Queue<ITask> queue = new Queue<>();

    public static synchronized NewAgreementBackgroundThreadManager getInstance() {
        if (instance == null) {
            instance = new NewAgreementBackgroundThreadManager();
        }
        return instance;
    }

    public void addTask(ITask task) {
        queue.add(task);
        new Handler(Looper.getMainLooper()).post(this::runNext);
    }

    public void clearQueue() {
        queue.clear();
    }

    private void runNext() {
        ITask task = queue.poll();
        if (task != null) {
            task.execute();
        }
    }
}
