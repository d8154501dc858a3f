// Stand-in for the pelmenex BLE SDK's Queue: the task queue's list; the app reads mQueue by
// reflection (no registry serves it).
package com.pelmenex.android_pelmenex_ble.bluetooth.task;

import java.util.LinkedList;

public class Queue<T> {
    private final LinkedList<T> mQueue = new LinkedList<>();

    public synchronized void add(T item) {
        mQueue.addLast(item);
    }

    public synchronized T poll() {
        return mQueue.pollFirst();
    }

    public synchronized void clear() {
        mQueue.clear();
    }
}
