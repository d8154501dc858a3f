/*
 * Supplies Android platform services to the dependency graph, all built from the one Context
 * handed to the constructor. Each provider after provideContext takes Context as a parameter, so
 * it receives that same stored Context through the graph rather than reading the field.
 */
package pl.draletor.wiko.di;

import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.support.v4.app.NotificationManagerCompat;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {

    /**
     * Kept exactly as given; provideContext returns this reference on every call.
     */
    Context context;

    public AndroidModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    NotificationManagerCompat provideNotificationManagerCompat(Context context) {
        return NotificationManagerCompat.from(context);
    }

    @Provides
    LocationManager provideLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    AudioManager provideAudioManager(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

}
