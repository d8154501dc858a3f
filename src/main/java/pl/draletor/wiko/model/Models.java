/*
 * Builds the single requery entity model, named "default", from the $TYPE of each of thirteen
 * entity classes.
 */
package pl.draletor.wiko.model;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

public class Models {
    /**
     * An entity type belongs to this model only once its $TYPE is added here.
     */
    public static final EntityModel DEFAULT = new EntityModelBuilder("default")
            .addType(RawGpsEntity.$TYPE)
            .addType(AlarmsEntity.$TYPE)
            .addType(UserProfileEntity.$TYPE)
            .addType(SynchronizationStatusEntity.$TYPE)
            .addType(RawSleepEntity.$TYPE)
            .addType(SleepEntity.$TYPE)
            .addType(SettingsEntity.$TYPE)
            .addType(HeartRateEntity.$TYPE)
            .addType(HourlyHeartRateEntity.$TYPE)
            .addType(SportEntity.$TYPE)
            .addType(CurrDataEntity.$TYPE)
            .addType(BraceletEntity.$TYPE)
            .addType(PrimeHeartRateEntity.$TYPE)
            .build();

    /**
     * The private constructor keeps this holder of the static model from being instantiated.
     */
    private Models() {
    }
}
