/*
 * A HashSet of NotificationApp values whose toggleApp adds the app when selected is true and
 * removes it otherwise.
 */
package pl.draletor.wiko.model;

import java.util.HashSet;

public class NotificationAppSet extends HashSet<NotificationApp> {
    public void toggleApp(final NotificationApp app, final boolean selected) {
        if (selected) {
            add(app);
        } else {
            remove(app);
        }
    }
}
