/*
 * Maps a sleep record onto requery's metadata model. Seven static QueryAttributes each pair an
 * inherited RawSleep field with direct field accessors and a PropertyState slot, and $TYPE
 * registers them under the type name RawSleep with a factory and a proxy provider. Each instance
 * owns an EntityProxy, and every public getter and setter routes through it so requery tracks
 * loaded and modified values. The constructor hooks the proxy's post-load event to the inherited
 * afterLoad method, so that method runs each time the store finishes filling an instance. Equality
 * and hashing come from the proxy.
 */
package pl.draletor.wiko.model;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.PostLoadListener;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Extends RawSleep so the accessors below can use its fields directly, and implements requery's
 * Persistable marker.
 */
public class RawSleepEntity extends RawSleep implements Persistable {
    /**
     * Identifier attribute that the store does not generate and that is declared nullable; its
     * accessor touches the field directly because the proxy calls it, and going through getKey
     * would loop back into the proxy.
     */
    public static final QueryAttribute<RawSleepEntity, String> KEY = new AttributeBuilder<RawSleepEntity, String>("key", String.class)
            .setProperty(new Property<RawSleepEntity, String>() {
                @Override
                public String get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.key;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, String key) {
                    rawSleepEntity.key = key;
                }
            }).setPropertyName("key").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$key_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$key_state = propertyState;
                }
            }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Nullable text attribute; setLazy(false) means it is fetched with the rest of the entity
     * rather than on first access.
     */
    public static final QueryAttribute<RawSleepEntity, String> DATA = new AttributeBuilder<RawSleepEntity, String>("data", String.class)
            .setProperty(new Property<RawSleepEntity, String>() {
                @Override
                public String get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.data;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, String data) {
                    rawSleepEntity.data = data;
                }
            }).setPropertyName("data").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$data_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$data_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * The calendar date is held as three separate int attributes, YEAR, MONTH and DAY, each
     * non-nullable and using IntProperty so the proxy can skip boxing.
     */
    public static final QueryAttribute<RawSleepEntity, Integer> YEAR = new AttributeBuilder<RawSleepEntity, Integer>("year", Integer.TYPE)
            .setProperty(new IntProperty<RawSleepEntity>() {
                @Override
                public int getInt(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.year;
                }

                @Override
                public void setInt(RawSleepEntity rawSleepEntity, int value) {
                    rawSleepEntity.year = value;
                }

                @Override
                public Integer get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.year;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, Integer value) {
                    rawSleepEntity.year = value;
                }
            }).setPropertyName("year").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$year_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$year_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Any int is stored as given; nothing in these accessors checks for a calendar range.
     */
    public static final QueryAttribute<RawSleepEntity, Integer> MONTH = new AttributeBuilder<RawSleepEntity, Integer>("month", Integer.TYPE)
            .setProperty(new IntProperty<RawSleepEntity>() {
                @Override
                public int getInt(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.month;
                }

                @Override
                public void setInt(RawSleepEntity rawSleepEntity, int value) {
                    rawSleepEntity.month = value;
                }

                @Override
                public Integer get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.month;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, Integer value) {
                    rawSleepEntity.month = value;
                }
            }).setPropertyName("month").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$month_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$month_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Enum-typed attribute with only a boxed Property, since an enum has no primitive form;
     * nullable, unlike the date and time attributes.
     */
    public static final QueryAttribute<RawSleepEntity, DeviceType> DEVICE_TYPE = new AttributeBuilder<RawSleepEntity, DeviceType>("deviceType", DeviceType.class)
            .setProperty(new Property<RawSleepEntity, DeviceType>() {
                @Override
                public DeviceType get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.deviceType;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, DeviceType deviceType) {
                    rawSleepEntity.deviceType = deviceType;
                }
            }).setPropertyName("deviceType").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$deviceType_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$deviceType_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Third part of the date, following the same IntProperty pattern as YEAR and MONTH.
     */
    public static final QueryAttribute<RawSleepEntity, Integer> DAY = new AttributeBuilder<RawSleepEntity, Integer>("day", Integer.TYPE)
            .setProperty(new IntProperty<RawSleepEntity>() {
                @Override
                public int getInt(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.day;
                }

                @Override
                public void setInt(RawSleepEntity rawSleepEntity, int value) {
                    rawSleepEntity.day = value;
                }

                @Override
                public Integer get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.day;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, Integer value) {
                    rawSleepEntity.day = value;
                }
            }).setPropertyName("day").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$day_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$day_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Declared with Long.TYPE and a LongProperty so the proxy can read and write the primitive
     * long without boxing; non-nullable to match the field.
     */
    public static final QueryAttribute<RawSleepEntity, Long> START_TIME = new AttributeBuilder<RawSleepEntity, Long>("startTime", Long.TYPE)
            .setProperty(new LongProperty<RawSleepEntity>() {
                @Override
                public long getLong(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.startTime;
                }

                @Override
                public void setLong(RawSleepEntity rawSleepEntity, long value) {
                    rawSleepEntity.startTime = value;
                }

                @Override
                public Long get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.startTime;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, Long value) {
                    rawSleepEntity.startTime = value;
                }
            }).setPropertyName("startTime").setPropertyState(new Property<RawSleepEntity, PropertyState>() {
                @Override
                public PropertyState get(RawSleepEntity rawSleepEntity) {
                    return rawSleepEntity.$startTime_state;
                }

                @Override
                public void set(RawSleepEntity rawSleepEntity, PropertyState propertyState) {
                    rawSleepEntity.$startTime_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Must follow every attribute declaration: static fields initialize top to bottom, and an
     * earlier $TYPE would register null attributes. setBaseType links the class back to RawSleep,
     * and setCacheable allows the store's entity cache.
     */
    public static final Type<RawSleepEntity> $TYPE = new TypeBuilder<>(RawSleepEntity.class, "RawSleep").setBaseType(RawSleep.class).setCacheable(
            true).setReadOnly(false).setImmutable(false).setStateless(false).setView(false).setProxyProvider(
            new Function<RawSleepEntity, EntityProxy<RawSleepEntity>>() {
                @Override
                public EntityProxy<RawSleepEntity> apply(RawSleepEntity rawSleepEntity) {
                    // Returns the instance's own proxy, so the store and the public accessors
                    // share one state record.
                    return rawSleepEntity.$proxy;
                }
            }).setFactory(new Supplier<RawSleepEntity>() {
        @Override
        public RawSleepEntity get() {
            // New instances made here run the constructor, so every entity the store builds also
            // gets its post-load listener registered.
            return new RawSleepEntity();
        }
    }).addAttribute(MONTH).addAttribute(START_TIME).addAttribute(DEVICE_TYPE).addAttribute(YEAR).addAttribute(DATA).addAttribute(DAY).addAttribute(
            KEY).build();
    /**
     * Built against $TYPE, which class initialization completes before any instance exists;
     * transient keeps it out of Java serialization, and final keeps the entity bound to one proxy.
     */
    private final transient EntityProxy<RawSleepEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Per-attribute state slots, private and reached only through the setPropertyState accessors
     * above; each is null until the proxy assigns a state.
     */
    private PropertyState $key_state;
    private PropertyState $data_state;
    private PropertyState $year_state;
    private PropertyState $month_state;
    private PropertyState $deviceType_state;
    private PropertyState $day_state;
    private PropertyState $startTime_state;

    /**
     * Field initializers run before this body, so $proxy already exists when the listener is
     * added.
     */
    public RawSleepEntity() {
        // Registered once per instance, on that instance's own proxy, so it fires after the store
        // loads this entity.
        $proxy.modifyListeners().addPostLoadListener(new PostLoadListener<RawSleepEntity>() {
            @Override
            public void postLoad(RawSleepEntity instance) {
                // Calls afterLoad on the enclosing entity rather than on the instance argument;
                // since the listener sits only on this object's proxy, the call lands on the
                // entity just loaded.
                RawSleepEntity.this.afterLoad();
            }
        });
    }

    /**
     * Reads through the proxy rather than the inherited field, so requery's state handling applies
     * before KEY's accessor reads the value.
     */
    public String getKey() {
        return $proxy.get(KEY);
    }

    public void setKey(String key) {
        $proxy.set(KEY, key);
    }

    /**
     * May return null, because DATA is nullable.
     */
    public String getData() {
        return $proxy.get(DATA);
    }

    public void setData(String data) {
        $proxy.set(DATA, data);
    }

    /**
     * The proxy returns a boxed Integer, unboxed here into int.
     */
    public int getYear() {
        return $proxy.get(YEAR);
    }

    public void setYear(int year) {
        $proxy.set(YEAR, year);
    }

    public int getMonth() {
        return $proxy.get(MONTH);
    }

    public void setMonth(int month) {
        $proxy.set(MONTH, month);
    }

    public DeviceType getDeviceType() {
        return $proxy.get(DEVICE_TYPE);
    }

    public void setDeviceType(DeviceType deviceType) {
        $proxy.set(DEVICE_TYPE, deviceType);
    }

    public int getDay() {
        return $proxy.get(DAY);
    }

    public void setDay(int day) {
        $proxy.set(DAY, day);
    }

    public long getStartTime() {
        return $proxy.get(START_TIME);
    }

    /**
     * Boxes the value for the generic proxy call, which writes the field through START_TIME's
     * accessor and updates $startTime_state.
     */
    public void setStartTime(long startTime) {
        $proxy.set(START_TIME, startTime);
    }

    /**
     * Equal only when the other object is a RawSleepEntity whose proxy compares equal to this
     * one's, so the comparison rules are those of EntityProxy.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RawSleepEntity && ((RawSleepEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Uses the same proxy as equals, so equal entities always share a hash code.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}
