/*
 * Holds the settings fields and their starting values, which SettingsEntity reads and writes
 * directly for requery to persist. toString reads the fields themselves, not any proxy, and leaves
 * out poolSize.
 */
package pl.draletor.wiko.model;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;

@Entity
public abstract class Settings {

    /**
     * The annotation value "25" becomes the column default in SettingsEntity.POOL_SIZE, but the
     * field has no initializer, so a freshly built object holds 0 until a value is set or loaded.
     */
    @Column("25")
    int poolSize;
    boolean dirty = true;
    @Key
    int id = 0;
    @Convert(NotificationAppSetConverter.class)
    NotificationAppSet notificationApps = new NotificationAppSet();
    boolean fitSync = false;
    boolean palmingGestures = true;
    boolean autoSleep = true;
    boolean clock24hMode = true;
    DeviceLanguage deviceLanguage = DeviceLanguage.getFromLocale();
    Watchface watchface = Watchface.DEFAULT;
    @Column("false")
    boolean swimmingMode = false;


    @Override
    public String toString() {
        return "Settings{" +
                "id=" + id +
                ", notificationApps=" + notificationApps +
                ", fitSync=" + fitSync +
                ", palmingGestures=" + palmingGestures +
                ", autoSleep=" + autoSleep +
                ", clock24hMode=" + clock24hMode +
                ", dirty=" + dirty +
                ", watchface=" + watchface +
                ", swimmingMode=" + swimmingMode +
                ", deviceLanguage=" + deviceLanguage +
                '}';
    }
}
