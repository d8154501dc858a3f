// Stand-in for the pelmenex BLE SDK's ITask: a queued band command (no registry serves it).
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

public interface ITask {
    void execute();
}
