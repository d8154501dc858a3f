/*
 * Pairs a settings view, refreshed from settings, device state or a possibly absent bracelet, with
 * a presenter that is handed the view on resume and told to stop on pause.
 */
package pl.draletor.wiko.screens.settings;

import android.support.annotation.Nullable;

import pl.draletor.wiko.device.DeviceState;
import pl.draletor.wiko.model.BraceletEntity;
import pl.draletor.wiko.model.SettingsEntity;

public interface SettingsContract {
    interface View {
        void updateUI(SettingsEntity settings);

        void updateUI(DeviceState deviceState);

        /**
         * Null is allowed, so implementations must handle the case where no bracelet is present.
         */
        void updateUI(@Nullable BraceletEntity braceletEntity);
    }

    interface Presenter {
        void resume(View view);
        void pause();
    }
}
