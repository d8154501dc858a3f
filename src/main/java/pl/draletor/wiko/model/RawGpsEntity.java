/*
 * Maps a GPS sample record onto requery's metadata model so it can be stored and queried. Each
 * static QueryAttribute pairs one inherited RawGps field with direct field accessors and with its
 * own PropertyState slot. $TYPE gathers all eight attributes under the type name RawGps, together
 * with a factory and a proxy provider. Every instance owns one EntityProxy built from $TYPE, and
 * the public getters and setters go through that proxy rather than the fields, so requery's state
 * tracking sees each read and write. Equality and hashing are delegated to the same proxy.
 */
package pl.draletor.wiko.model;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.DoubleProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Extends RawGps so the attribute accessors below can read and write its fields in place, and
 * implements requery's Persistable marker so the entity store accepts it.
 */
public class RawGpsEntity extends RawGps implements Persistable {
    /**
     * Identifier attribute: setKey(true) makes it the key, and setGenerated(false) means the store
     * does not produce the value, so it comes from whatever was set through setKey. It is
     * nullable, unlike the primitive-backed attributes below.
     */
    public static final QueryAttribute<RawGpsEntity, String> KEY = new AttributeBuilder<RawGpsEntity, String>("key", String.class)
            .setProperty(new Property<RawGpsEntity, String>() {
                @Override
                public String get(RawGpsEntity rawGpsEntity) {
                    // Reads the field directly because the proxy calls this accessor, and calling
                    // getKey here would loop back into the proxy.
                    return rawGpsEntity.key;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, String key) {
                    rawGpsEntity.key = key;
                }
            }).setPropertyName("key").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                // The state slot lets the proxy record, per attribute, whether the value was
                // loaded or modified; each attribute has its own field, so states never mix.
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$key_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$key_state = propertyState;
                }
            }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Declared with Long.TYPE, the primitive long class, and a LongProperty so the proxy can move
     * the value through getLong and setLong without boxing, while the boxed get and set still
     * serve generic callers; non-nullable to match the primitive field.
     */
    public static final QueryAttribute<RawGpsEntity, Long> START_TIME = new AttributeBuilder<RawGpsEntity, Long>("startTime", Long.TYPE)
            .setProperty(new LongProperty<RawGpsEntity>() {
                @Override
                public long getLong(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.startTime;
                }

                @Override
                public void setLong(RawGpsEntity rawGpsEntity, long value) {
                    rawGpsEntity.startTime = value;
                }

                @Override
                public Long get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.startTime;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, Long value) {
                    rawGpsEntity.startTime = value;
                }
            }).setPropertyName("startTime").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$startTime_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$startTime_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Same primitive pattern as START_TIME, for a double; setNullable(false) fits a field that
     * cannot hold null.
     */
    public static final QueryAttribute<RawGpsEntity, Double> LATITUDE = new AttributeBuilder<RawGpsEntity, Double>("latitude", Double.TYPE)
            .setProperty(new DoubleProperty<RawGpsEntity>() {
                @Override
                public double getDouble(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.latitude;
                }

                @Override
                public void setDouble(RawGpsEntity rawGpsEntity, double value) {
                    rawGpsEntity.latitude = value;
                }

                @Override
                public Double get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.latitude;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, Double value) {
                    rawGpsEntity.latitude = value;
                }
            }).setPropertyName("latitude").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$latitude_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$latitude_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Enum-typed attribute with only the boxed Property, since an enum has no primitive form; it
     * is nullable, so a field left null is accepted.
     */
    public static final QueryAttribute<RawGpsEntity, DeviceType> DEVICE_TYPE = new AttributeBuilder<RawGpsEntity, DeviceType>("deviceType", DeviceType.class)
            .setProperty(new Property<RawGpsEntity, DeviceType>() {
                @Override
                public DeviceType get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.deviceType;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, DeviceType deviceType) {
                    rawGpsEntity.deviceType = deviceType;
                }
            }).setPropertyName("deviceType").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$deviceType_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$deviceType_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    public static final QueryAttribute<RawGpsEntity, Double> LONGITUDE = new AttributeBuilder<RawGpsEntity, Double>("longitude", Double.TYPE)
            .setProperty(new DoubleProperty<RawGpsEntity>() {
                @Override
                public double getDouble(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.longitude;
                }

                @Override
                public void setDouble(RawGpsEntity rawGpsEntity, double value) {
                    rawGpsEntity.longitude = value;
                }

                @Override
                public Double get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.longitude;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, Double value) {
                    rawGpsEntity.longitude = value;
                }
            }).setPropertyName("longitude").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$longitude_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$longitude_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Int-valued attribute backed by IntProperty, following the same unboxed accessor pattern as
     * the double attributes.
     */
    public static final QueryAttribute<RawGpsEntity, Integer> LON_TAG = new AttributeBuilder<RawGpsEntity, Integer>("lonTag", Integer.TYPE)
            .setProperty(new IntProperty<RawGpsEntity>() {
                @Override
                public int getInt(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.lonTag;
                }

                @Override
                public void setInt(RawGpsEntity rawGpsEntity, int value) {
                    rawGpsEntity.lonTag = value;
                }

                @Override
                public Integer get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.lonTag;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, Integer value) {
                    rawGpsEntity.lonTag = value;
                }
            }).setPropertyName("lonTag").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$lonTag_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$lonTag_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Double attribute with the same getDouble and setDouble pair as LATITUDE and LONGITUDE.
     */
    public static final QueryAttribute<RawGpsEntity, Double> SPEED = new AttributeBuilder<RawGpsEntity, Double>("speed", Double.TYPE)
            .setProperty(new DoubleProperty<RawGpsEntity>() {
                @Override
                public double getDouble(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.speed;
                }

                @Override
                public void setDouble(RawGpsEntity rawGpsEntity, double value) {
                    rawGpsEntity.speed = value;
                }

                @Override
                public Double get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.speed;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, Double value) {
                    rawGpsEntity.speed = value;
                }
            }).setPropertyName("speed").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$speed_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$speed_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    public static final QueryAttribute<RawGpsEntity, Integer> LAT_TAG = new AttributeBuilder<RawGpsEntity, Integer>("latTag", Integer.TYPE)
            .setProperty(new IntProperty<RawGpsEntity>() {
                @Override
                public int getInt(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.latTag;
                }

                @Override
                public void setInt(RawGpsEntity rawGpsEntity, int value) {
                    rawGpsEntity.latTag = value;
                }

                @Override
                public Integer get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.latTag;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, Integer value) {
                    rawGpsEntity.latTag = value;
                }
            }).setPropertyName("latTag").setPropertyState(new Property<RawGpsEntity, PropertyState>() {
                @Override
                public PropertyState get(RawGpsEntity rawGpsEntity) {
                    return rawGpsEntity.$latTag_state;
                }

                @Override
                public void set(RawGpsEntity rawGpsEntity, PropertyState propertyState) {
                    rawGpsEntity.$latTag_state = propertyState;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();
    /**
     * Declared after every attribute because static initializers run top to bottom; placed
     * earlier, each addAttribute call would receive a still-null field. setBaseType links this
     * class back to RawGps, and setCacheable lets the store keep loaded instances in its entity
     * cache.
     */
    public static final Type<RawGpsEntity> $TYPE = new TypeBuilder<>(RawGpsEntity.class, "RawGps")
            .setBaseType(RawGps.class).setCacheable(true).setReadOnly(false).setImmutable(false).setStateless(false).setView(false).setProxyProvider(
                    new Function<RawGpsEntity, EntityProxy<RawGpsEntity>>() {
                        @Override
                        public EntityProxy<RawGpsEntity> apply(RawGpsEntity rawGpsEntity) {
                            // Gives requery the instance's own proxy, so the store and the
                            // accessors below share one state record per entity.
                            return rawGpsEntity.$proxy;
                        }
                    }).setFactory(new Supplier<RawGpsEntity>() {
                @Override
                public RawGpsEntity get() {
                    // Factory the store calls when it needs a blank instance, such as when
                    // building entities from query results; it uses the no-argument constructor.
                    return new RawGpsEntity();
                }
            }).addAttribute(SPEED).addAttribute(START_TIME).addAttribute(DEVICE_TYPE).addAttribute(LON_TAG).addAttribute(LONGITUDE).addAttribute(
                    LAT_TAG).addAttribute(LATITUDE).addAttribute(KEY).build();
    /**
     * One proxy per instance, built against $TYPE, which class initialization has completed before
     * any constructor runs. It is transient so Java serialization skips it, and final so an entity
     * is never rebound to another proxy.
     */
    private final transient EntityProxy<RawGpsEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * State slots like this one are private and touched only by the setPropertyState accessors
     * above; each starts null until the proxy assigns a state.
     */
    private PropertyState $key_state;
    private PropertyState $startTime_state;
    private PropertyState $latitude_state;
    private PropertyState $deviceType_state;
    private PropertyState $longitude_state;
    private PropertyState $lonTag_state;
    private PropertyState $speed_state;
    private PropertyState $latTag_state;

    /**
     * Each getter asks the proxy rather than reading the inherited field, so requery applies its
     * state handling first; the proxy then reads the field through KEY's accessor.
     */
    public String getKey() {
        return $proxy.get(KEY);
    }

    /**
     * Setting through the proxy writes the field via KEY's accessor and updates $key_state, so a
     * later update can tell the key was changed.
     */
    public void setKey(String key) {
        $proxy.set(KEY, key);
    }

    /**
     * The proxy hands back a boxed Long, which is unboxed into the primitive return type.
     */
    public long getStartTime() {
        return $proxy.get(START_TIME);
    }

    public void setStartTime(long startTime) {
        $proxy.set(START_TIME, startTime);
    }

    public double getLatitude() {
        return $proxy.get(LATITUDE);
    }

    public void setLatitude(double latitude) {
        $proxy.set(LATITUDE, latitude);
    }

    public DeviceType getDeviceType() {
        return $proxy.get(DEVICE_TYPE);
    }

    public void setDeviceType(DeviceType deviceType) {
        $proxy.set(DEVICE_TYPE, deviceType);
    }

    public double getLongitude() {
        return $proxy.get(LONGITUDE);
    }

    public void setLongitude(double longitude) {
        $proxy.set(LONGITUDE, longitude);
    }

    /**
     * Boxed Integer from the proxy, unboxed to int on return.
     */
    public int getLonTag() {
        return $proxy.get(LON_TAG);
    }

    public void setLonTag(int lonTag) {
        $proxy.set(LON_TAG, lonTag);
    }

    public double getSpeed() {
        return $proxy.get(SPEED);
    }

    /**
     * Boxes the speed for the generic proxy call; the value still reaches the inherited field
     * through SPEED's accessor.
     */
    public void setSpeed(double speed) {
        $proxy.set(SPEED, speed);
    }

    public int getLatTag() {
        return $proxy.get(LAT_TAG);
    }

    public void setLatTag(int latTag) {
        $proxy.set(LAT_TAG, latTag);
    }

    /**
     * Equal only when the other object is a RawGpsEntity and the two proxies compare equal, so
     * equality is whatever EntityProxy defines rather than a field comparison written here.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RawGpsEntity && ((RawGpsEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Taken from the same proxy as equals, so equal entities get equal hash codes, as the Object
     * contract requires.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}
