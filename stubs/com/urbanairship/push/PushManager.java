// Stand-in for the Urban Airship SDK's push manager (no registry serves the SDK): accepts the
// setting; no push service is contacted.
package com.urbanairship.push;

public class PushManager {

    /**
     * Ignores the flag; Airship stores it.
     */
    public void setUserNotificationsEnabled(boolean enabled) {
    }
}
