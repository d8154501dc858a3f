/*
 * Describes the Settings fields to requery and makes each public accessor go through a
 * per-instance EntityProxy. Every static QueryAttribute pairs one inherited field with a Property
 * that reads and writes that field directly, plus a second Property over the matching $..._state
 * field, and records key, nullable, converter and default-value flags. $TYPE gathers all eleven
 * attributes under the type name "Settings", together with a factory and a proxy provider. The
 * getters and setters pass an attribute to $proxy.get or $proxy.set, so callers reach the fields
 * only by way of the proxy, and equals and hashCode defer to it as well.
 */
package pl.draletor.wiko.model;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Entity class represented by {@link Settings} to be persisted in database by requery.
 */
public class SettingsEntity extends Settings implements Persistable {

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Integer> ID = new AttributeBuilder<SettingsEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<SettingsEntity>() {
                // ID is the only attribute flagged as key, and it is not generated, so no key
                // value is assigned for it: each new object keeps the 0 set in Settings until
                // setId runs. get returns the field boxed and getInt returns it as a primitive,
                // and both read the same inherited id field.
                @Override
                public Integer get(SettingsEntity instance) {
                    return instance.id;
                }

                @Override
                public void set(SettingsEntity instance, Integer value) {
                    // Unboxes without a null check, so a null value throws NullPointerException;
                    // this attribute is non-nullable, unlike POOL_SIZE, whose setter skips null.
                    instance.id = value;
                }

                @Override
                public int getInt(SettingsEntity instance) {
                    // getInt and setInt let primitive callers skip boxing while still touching the
                    // same field as get and set.
                    return instance.id;
                }

                @Override
                public void setInt(SettingsEntity instance, int value) {
                    instance.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                // Gives the proxy read and write access to $id_state; every attribute below
                // repeats this pair over its own state field.
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, NotificationAppSet> NOTIFICATION_APPS = new AttributeBuilder<SettingsEntity, NotificationAppSet>("notificationApps", NotificationAppSet.class)
            .setProperty(new Property<SettingsEntity, NotificationAppSet>() {
                // Column values pass through NotificationAppSetConverter, the same converter named
                // by @Convert in Settings, so what is persisted is the converted form, not the
                // object itself.
                @Override
                public NotificationAppSet get(SettingsEntity instance) {
                    return instance.notificationApps;
                }

                @Override
                public void set(SettingsEntity instance, NotificationAppSet value) {
                    // Nullable is true and no check is made, so null is stored as is, replacing
                    // the empty set that Settings creates.
                    instance.notificationApps = value;
                }
            })
            .setPropertyName("notificationApps")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$notificationApps_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$notificationApps_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setConverter(new NotificationAppSetConverter()).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Boolean> SWIMMING_MODE = new AttributeBuilder<SettingsEntity, Boolean>("swimmingMode", boolean.class)
            .setProperty(new BooleanProperty<SettingsEntity>() {
                // This attribute and POOL_SIZE are the only ones with a default value; "false"
                // matches @Column("false") and the field initializer in Settings.
                @Override
                public Boolean get(SettingsEntity instance) {
                    return instance.swimmingMode;
                }

                @Override
                public void set(SettingsEntity instance, Boolean value) {
                    // The attribute is nullable but the field is a primitive, so a null value is
                    // dropped and the field keeps its current value: a field holding true stays
                    // true rather than failing on unboxing null.
                    if (value != null)
                        instance.swimmingMode = value;
                }

                @Override
                public boolean getBoolean(SettingsEntity instance) {
                    return instance.swimmingMode;
                }

                @Override
                public void setBoolean(SettingsEntity instance, boolean value) {
                    instance.swimmingMode = value;
                }
            })
            .setPropertyName("swimmingMode")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$swimmingMode_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$swimmingMode_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setDefaultValue("false").build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Integer> POOL_SIZE = new AttributeBuilder<SettingsEntity, Integer>("poolSize", int.class)
            .setProperty(new IntProperty<SettingsEntity>() {
                // The default "25" comes from @Column("25") and is given to requery as a column
                // default; the accessors add no range check, so any int, including 0 or a negative
                // number, is stored.
                @Override
                public Integer get(SettingsEntity instance) {
                    return instance.poolSize;
                }

                @Override
                public void set(SettingsEntity instance, Integer value) {
                    // Same null guard as SWIMMING_MODE: a null Integer leaves poolSize untouched,
                    // so 25 stays 25 instead of the unboxing throwing.
                    if (value != null)
                        instance.poolSize = value;
                }

                @Override
                public int getInt(SettingsEntity instance) {
                    return instance.poolSize;
                }

                @Override
                public void setInt(SettingsEntity instance, int value) {
                    instance.poolSize = value;
                }
            })
            .setPropertyName("poolSize")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$poolSize_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$poolSize_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setDefaultValue("25").build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Boolean> AUTO_SLEEP = new AttributeBuilder<SettingsEntity, Boolean>("autoSleep", boolean.class)
            .setProperty(new BooleanProperty<SettingsEntity>() {
                // AUTO_SLEEP, PALMING_GESTURES, FIT_SYNC, CLOCK24H_MODE and DIRTY share one shape:
                // a non-nullable primitive boolean with no default value and no null guard in set.
                @Override
                public Boolean get(SettingsEntity instance) {
                    return instance.autoSleep;
                }

                @Override
                public void set(SettingsEntity instance, Boolean value) {
                    // Unboxing throws NullPointerException for a null value; callers holding a
                    // primitive can use setBoolean, which needs no unboxing.
                    instance.autoSleep = value;
                }

                @Override
                public boolean getBoolean(SettingsEntity instance) {
                    return instance.autoSleep;
                }

                @Override
                public void setBoolean(SettingsEntity instance, boolean value) {
                    instance.autoSleep = value;
                }
            })
            .setPropertyName("autoSleep")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$autoSleep_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$autoSleep_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Watchface> WATCHFACE = new AttributeBuilder<SettingsEntity, Watchface>("watchface", Watchface.class)
            .setProperty(new Property<SettingsEntity, Watchface>() {
                // Watchface is an object field marked nullable and has no converter, so null may
                // be stored; Settings starts it at Watchface.DEFAULT.
                @Override
                public Watchface get(SettingsEntity instance) {
                    return instance.watchface;
                }

                @Override
                public void set(SettingsEntity instance, Watchface value) {
                    instance.watchface = value;
                }
            })
            .setPropertyName("watchface")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$watchface_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$watchface_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Boolean> PALMING_GESTURES = new AttributeBuilder<SettingsEntity, Boolean>("palmingGestures", boolean.class)
            .setProperty(new BooleanProperty<SettingsEntity>() {
                // Starts true in Settings and follows the same non-nullable pattern as AUTO_SLEEP.
                @Override
                public Boolean get(SettingsEntity instance) {
                    return instance.palmingGestures;
                }

                @Override
                public void set(SettingsEntity instance, Boolean value) {
                    // A null value throws on unboxing here, as in AUTO_SLEEP.
                    instance.palmingGestures = value;
                }

                @Override
                public boolean getBoolean(SettingsEntity instance) {
                    return instance.palmingGestures;
                }

                @Override
                public void setBoolean(SettingsEntity instance, boolean value) {
                    instance.palmingGestures = value;
                }
            })
            .setPropertyName("palmingGestures")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$palmingGestures_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$palmingGestures_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, DeviceLanguage> DEVICE_LANGUAGE = new AttributeBuilder<SettingsEntity, DeviceLanguage>("deviceLanguage", DeviceLanguage.class)
            .setProperty(new Property<SettingsEntity, DeviceLanguage>() {
                // Nullable object field with no converter; its starting value is whatever
                // DeviceLanguage.getFromLocale returned when the object was built.
                @Override
                public DeviceLanguage get(SettingsEntity instance) {
                    return instance.deviceLanguage;
                }

                @Override
                public void set(SettingsEntity instance, DeviceLanguage value) {
                    instance.deviceLanguage = value;
                }
            })
            .setPropertyName("deviceLanguage")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$deviceLanguage_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$deviceLanguage_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Boolean> FIT_SYNC = new AttributeBuilder<SettingsEntity, Boolean>("fitSync", boolean.class)
            .setProperty(new BooleanProperty<SettingsEntity>() {
                // Starts false in Settings; non-nullable, so set throws on a null Boolean, as in
                // AUTO_SLEEP.
                @Override
                public Boolean get(SettingsEntity instance) {
                    return instance.fitSync;
                }

                @Override
                public void set(SettingsEntity instance, Boolean value) {
                    instance.fitSync = value;
                }

                @Override
                public boolean getBoolean(SettingsEntity instance) {
                    return instance.fitSync;
                }

                @Override
                public void setBoolean(SettingsEntity instance, boolean value) {
                    instance.fitSync = value;
                }
            })
            .setPropertyName("fitSync")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$fitSync_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$fitSync_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Boolean> CLOCK24H_MODE = new AttributeBuilder<SettingsEntity, Boolean>("clock24hMode", boolean.class)
            .setProperty(new BooleanProperty<SettingsEntity>() {
                // Starts true in Settings; non-nullable, with the same accessors as AUTO_SLEEP.
                @Override
                public Boolean get(SettingsEntity instance) {
                    return instance.clock24hMode;
                }

                @Override
                public void set(SettingsEntity instance, Boolean value) {
                    instance.clock24hMode = value;
                }

                @Override
                public boolean getBoolean(SettingsEntity instance) {
                    return instance.clock24hMode;
                }

                @Override
                public void setBoolean(SettingsEntity instance, boolean value) {
                    instance.clock24hMode = value;
                }
            })
            .setPropertyName("clock24hMode")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$clock24hMode_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$clock24hMode_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build();

    /**
     * The generated entity <a href="http://requery.io/introduction/#attributes">attribute</a> meta-data.
     * Used to reference attributes in queries and expressions.
     */
    public static final QueryAttribute<SettingsEntity, Boolean> DIRTY = new AttributeBuilder<SettingsEntity, Boolean>("dirty", boolean.class)
            .setProperty(new BooleanProperty<SettingsEntity>() {
                // dirty is mapped as a column like the others and starts true in Settings, so
                // isDirty on a new object returns true until setDirty(false) is called.
                @Override
                public Boolean get(SettingsEntity instance) {
                    return instance.dirty;
                }

                @Override
                public void set(SettingsEntity instance, Boolean value) {
                    instance.dirty = value;
                }

                @Override
                public boolean getBoolean(SettingsEntity instance) {
                    return instance.dirty;
                }

                @Override
                public void setBoolean(SettingsEntity instance, boolean value) {
                    instance.dirty = value;
                }
            })
            .setPropertyName("dirty")
            .setPropertyState(new Property<SettingsEntity, PropertyState>() {
                @Override
                public PropertyState get(SettingsEntity instance) {
                    return instance.$dirty_state;
                }

                @Override
                public void set(SettingsEntity instance, PropertyState value) {
                    instance.$dirty_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false).build();

    /**
     * The generated entity type meta-data.
     */
    public static final Type<SettingsEntity> $TYPE = new TypeBuilder<>(SettingsEntity.class, "Settings")
            .setBaseType(Settings.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<SettingsEntity>() {
                // requery calls this supplier to make new instances, so each one gets the starting
                // values from Settings and its own proxy. The builder chain runs only after every
                // attribute constant above, because static fields are initialized in textual
                // order; placing $TYPE higher would hand null to addAttribute.
                @Override
                public SettingsEntity get() {
                    return new SettingsEntity();
                }
            })
            .setProxyProvider(new Function<SettingsEntity, EntityProxy<SettingsEntity>>() {
                @Override
                public EntityProxy<SettingsEntity> apply(SettingsEntity settingsEntity) {
                    // Returns the object's own proxy, so requery and the public accessors work
                    // with one and the same EntityProxy per instance.
                    return settingsEntity.$proxy;
                }
            })
            .addAttribute(CLOCK24H_MODE)
            .addAttribute(DIRTY)
            .addAttribute(SWIMMING_MODE)
            .addAttribute(AUTO_SLEEP)
            .addAttribute(PALMING_GESTURES)
            .addAttribute(POOL_SIZE)
            .addAttribute(WATCHFACE)
            .addAttribute(ID)
            .addAttribute(FIT_SYNC)
            .addAttribute(NOTIFICATION_APPS)
            .addAttribute(DEVICE_LANGUAGE)
            .build();

    /**
     * Built once per instance from this and $TYPE; $TYPE is already set because static
     * initialization completes before any instance is constructed. Being transient, it is skipped
     * by Java serialization.
     */
    private final transient EntityProxy<SettingsEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Per-attribute state, one field for each of the eleven attributes, reached only through the
     * setPropertyState accessors above; each starts null until the proxy assigns it.
     */
    private PropertyState $autoSleep_state;
    private PropertyState $clock24hMode_state;
    private PropertyState $deviceLanguage_state;
    private PropertyState $dirty_state;
    private PropertyState $fitSync_state;
    private PropertyState $id_state;
    private PropertyState $notificationApps_state;
    private PropertyState $palmingGestures_state;
    private PropertyState $poolSize_state;
    private PropertyState $swimmingMode_state;
    private PropertyState $watchface_state;

    public int getId() {
        // Reads through the proxy rather than the id field, so the value comes back via the ID
        // attribute's property; the Integer result is unboxed to int.
        return $proxy.get(ID);
    }

    public void setId(int id) {
        // Autoboxes id and hands it to the proxy, which writes the field through the IntProperty
        // held by ID.
        $proxy.set(ID, id);
    }

    public NotificationAppSet getNotificationApps() {
        // May return null, since NOTIFICATION_APPS is nullable and its setter stores null
        // unchanged.
        return $proxy.get(NOTIFICATION_APPS);
    }

    public void setNotificationApps(NotificationAppSet notificationApps) {
        $proxy.set(NOTIFICATION_APPS, notificationApps);
    }

    public boolean isSwimmingMode() {
        // The Boolean from the proxy is unboxed to the primitive return type.
        return $proxy.get(SWIMMING_MODE);
    }

    public void setSwimmingMode(boolean swimmingMode) {
        $proxy.set(SWIMMING_MODE, swimmingMode);
    }

    public int getPoolSize() {
        return $proxy.get(POOL_SIZE);
    }

    public void setPoolSize(int poolSize) {
        // No bounds are checked; the value goes to the proxy unchanged.
        $proxy.set(POOL_SIZE, poolSize);
    }

    public boolean isAutoSleep() {
        return $proxy.get(AUTO_SLEEP);
    }

    public void setAutoSleep(boolean autoSleep) {
        $proxy.set(AUTO_SLEEP, autoSleep);
    }

    public Watchface getWatchface() {
        // Can return null, as WATCHFACE is nullable.
        return $proxy.get(WATCHFACE);
    }

    public void setWatchface(Watchface watchface) {
        $proxy.set(WATCHFACE, watchface);
    }

    public boolean isPalmingGestures() {
        return $proxy.get(PALMING_GESTURES);
    }

    public void setPalmingGestures(boolean palmingGestures) {
        $proxy.set(PALMING_GESTURES, palmingGestures);
    }

    public DeviceLanguage getDeviceLanguage() {
        // Can return null, as DEVICE_LANGUAGE is nullable.
        return $proxy.get(DEVICE_LANGUAGE);
    }

    public void setDeviceLanguage(DeviceLanguage deviceLanguage) {
        $proxy.set(DEVICE_LANGUAGE, deviceLanguage);
    }

    public boolean isFitSync() {
        return $proxy.get(FIT_SYNC);
    }

    public void setFitSync(boolean fitSync) {
        $proxy.set(FIT_SYNC, fitSync);
    }

    public boolean isClock24hMode() {
        return $proxy.get(CLOCK24H_MODE);
    }

    public void setClock24hMode(boolean clock24hMode) {
        $proxy.set(CLOCK24H_MODE, clock24hMode);
    }

    public boolean isDirty() {
        return $proxy.get(DIRTY);
    }

    public void setDirty(boolean dirty) {
        // Passes through the proxy like every other setter, never writing the inherited field
        // directly.
        $proxy.set(DIRTY, dirty);
    }

    @Override
    public boolean equals(Object obj) {
        // Two entities are equal only when their proxies are equal; null or an object of another
        // class fails the instanceof test and gives false.
        return obj instanceof SettingsEntity && ((SettingsEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy, as equals does, so objects that compare equal share a hash code,
        // which HashMap and HashSet rely on.
        return $proxy.hashCode();
    }
}
