/*
 * Sends screen views and events to a Google Analytics tracker. Each method turns string resource
 * ids into text through the context and sends a hit only when both preference flags checked by
 * isGaEnabled() are true; otherwise the call does nothing.
 */
package pl.draletor.wiko.controllers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GaController {
    @NonNull private final Tracker tracker;
    @NonNull private final Context context;
    @NonNull private final SharedPreferencesController sharedPreferencesController;

    public GaController(@NonNull final Tracker tracker,
                        @NonNull final Context context,
                        @NonNull final SharedPreferencesController sharedPreferencesController) {
        this.tracker = tracker;
        this.context = context;
        this.sharedPreferencesController = sharedPreferencesController;
    }

    /**
     * Sets the tracker's screen name before sending, so later hits from this tracker also carry
     * that screen name.
     */
    public void sendScreenName(int screenNameId) {
        if (isGaEnabled()) {
            tracker.setScreenName(context.getString(screenNameId));
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public void sendEvent(int categoryId, int actionId, int labelId) {
        if (isGaEnabled()) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(context.getString(categoryId))
                    .setAction(context.getString(actionId))
                    .setLabel(context.getString(labelId))
                    .build());
        }
    }

    /**
     * Same as the id-based overload, except the label is passed as literal text instead of a
     * string resource id.
     */
    public void sendEvent(int categoryId, int actionId, String label) {
        if (isGaEnabled()) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(context.getString(categoryId))
                    .setAction(context.getString(actionId))
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * Both the analytics flag and the CGU flag must be true; if either is false, nothing is sent.
     */
    private boolean isGaEnabled() {
        return sharedPreferencesController.getGaStatus() && sharedPreferencesController.getWikoCGUStatus();
    }
}
