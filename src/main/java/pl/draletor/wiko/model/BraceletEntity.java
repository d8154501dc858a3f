/*
 * Maps a bracelet record onto requery's persistence layer: each static block builds one query
 * attribute whose accessors read and write a field inherited from Bracelet, and a second accessor
 * for that property's state kept on this instance. The attributes are collected into the $TYPE
 * descriptor, which tells the store how to create instances and reach their proxy. Every public
 * getter and setter goes through the per-instance EntityProxy instead of touching fields directly,
 * so reads and writes pass through the proxy's state tracking. Equality and hashing also delegate
 * to that proxy.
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
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.Calendar;

/**
 * The persisted fields live in Bracelet, and this subclass adds the metadata and proxy-backed
 * accessors. The nested accessor classes below reach those fields directly, so they must not be
 * private in Bracelet.
 */
public class BraceletEntity extends Bracelet implements Persistable {

    /** Attribute for the {@code id} key property. */
    public static final QueryAttribute<BraceletEntity, Integer> ID;

    static {
        // Primary key of the record. It is marked as not generated, so the database does not
        // assign it and the caller must set a value with setId before inserting. It is backed by a
        // primitive int and declared non-nullable.
        ID = new AttributeBuilder<BraceletEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<BraceletEntity>() {
                // The boxed get/set pair and the primitive getInt/setInt pair touch the same
                // field. The proxy can use the primitive pair to avoid boxing, so both pairs must
                // be kept in step if the field changes.
                @Override
                public Integer get(BraceletEntity entity) {
                    return entity.id;
                }
                @Override
                public void setInt(BraceletEntity entity, int value) {
                    entity.id = value;
                }
                @Override
                public int getInt(BraceletEntity entity) {
                    return entity.id;
                }
                @Override
                public void set(BraceletEntity entity, Integer value) {
                    entity.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                // State accessors give the proxy a slot on each instance to record whether this
                // property has been loaded or modified. Every attribute below follows the same
                // pattern, each with its own state field.
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$id_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code lastSeen} property. */
    public static final QueryAttribute<BraceletEntity, java.util.Calendar> LAST_SEEN;

    static {
        // Persisted through CalendarConverter as epoch milliseconds in a long column. The
        // attribute is nullable, but the converter writes a null Calendar as 0. A null lastSeen
        // that is saved and read back therefore becomes a Calendar at millisecond 0 rather than
        // null.
        LAST_SEEN = new AttributeBuilder<BraceletEntity, java.util.Calendar>("lastSeen", java.util.Calendar.class)
            .setProperty(new Property<BraceletEntity, java.util.Calendar>() {
                @Override
                public java.util.Calendar get(BraceletEntity entity) {
                    return entity.lastSeen;
                }
                @Override
                public void set(BraceletEntity entity, java.util.Calendar value) {
                    entity.lastSeen = value;
                }
            })
            .setPropertyName("lastSeen")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$lastSeen_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$lastSeen_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setConverter(new CalendarConverter())
            .build();
    }

    /** Attribute for the {@code battery} property. */
    public static final QueryAttribute<BraceletEntity, Integer> BATTERY;

    static {
        // Backed by a primitive int and non-nullable, so an integer is stored for every row even
        // if it was never set.
        BATTERY = new AttributeBuilder<BraceletEntity, Integer>("battery", int.class)
            .setProperty(new IntProperty<BraceletEntity>() {
                @Override
                public Integer get(BraceletEntity entity) {
                    return entity.battery;
                }
                @Override
                public void setInt(BraceletEntity entity, int value) {
                    entity.battery = value;
                }
                @Override
                public int getInt(BraceletEntity entity) {
                    return entity.battery;
                }
                @Override
                public void set(BraceletEntity entity, Integer value) {
                    entity.battery = value;
                }
            })
            .setPropertyName("battery")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$battery_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$battery_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code address} property. */
    public static final QueryAttribute<BraceletEntity, String> ADDRESS;

    static {
        // String attributes such as this one use a plain Property with only the boxed get/set.
        // They are nullable, so a null string is stored as null.
        ADDRESS = new AttributeBuilder<BraceletEntity, String>("address", String.class)
            .setProperty(new Property<BraceletEntity, String>() {
                @Override
                public String get(BraceletEntity entity) {
                    return entity.address;
                }
                @Override
                public void set(BraceletEntity entity, String value) {
                    entity.address = value;
                }
            })
            .setPropertyName("address")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$address_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$address_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code oadMode} property. */
    public static final QueryAttribute<BraceletEntity, Integer> OAD_MODE;

    static {
        // Has the same primitive-int shape as battery and rssi: non-nullable, with both boxed and
        // unboxed accessors.
        OAD_MODE = new AttributeBuilder<BraceletEntity, Integer>("oadMode", int.class)
            .setProperty(new IntProperty<BraceletEntity>() {
                @Override
                public Integer get(BraceletEntity entity) {
                    return entity.oadMode;
                }
                @Override
                public void setInt(BraceletEntity entity, int value) {
                    entity.oadMode = value;
                }
                @Override
                public int getInt(BraceletEntity entity) {
                    return entity.oadMode;
                }
                @Override
                public void set(BraceletEntity entity, Integer value) {
                    entity.oadMode = value;
                }
            })
            .setPropertyName("oadMode")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$oadMode_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$oadMode_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code pairCode} property. */
    public static final QueryAttribute<BraceletEntity, String> PAIR_CODE;

    static {
        // Nullable string with the same builder flags as address.
        PAIR_CODE = new AttributeBuilder<BraceletEntity, String>("pairCode", String.class)
            .setProperty(new Property<BraceletEntity, String>() {
                @Override
                public String get(BraceletEntity entity) {
                    return entity.pairCode;
                }
                @Override
                public void set(BraceletEntity entity, String value) {
                    entity.pairCode = value;
                }
            })
            .setPropertyName("pairCode")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$pairCode_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$pairCode_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code rssi} property. */
    public static final QueryAttribute<BraceletEntity, Integer> RSSI;

    static {
        // Primitive int and non-nullable, so negative values pass through unchanged and no null is
        // stored.
        RSSI = new AttributeBuilder<BraceletEntity, Integer>("rssi", int.class)
            .setProperty(new IntProperty<BraceletEntity>() {
                @Override
                public Integer get(BraceletEntity entity) {
                    return entity.rssi;
                }
                @Override
                public void setInt(BraceletEntity entity, int value) {
                    entity.rssi = value;
                }
                @Override
                public int getInt(BraceletEntity entity) {
                    return entity.rssi;
                }
                @Override
                public void set(BraceletEntity entity, Integer value) {
                    entity.rssi = value;
                }
            })
            .setPropertyName("rssi")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$rssi_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$rssi_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code name} property. */
    public static final QueryAttribute<BraceletEntity, String> NAME;

    static {
        // Nullable string like address, pairCode, model and swVersion. The same builder flags
        // apply to each of them.
        NAME = new AttributeBuilder<BraceletEntity, String>("name", String.class)
            .setProperty(new Property<BraceletEntity, String>() {
                @Override
                public String get(BraceletEntity entity) {
                    return entity.name;
                }
                @Override
                public void set(BraceletEntity entity, String value) {
                    entity.name = value;
                }
            })
            .setPropertyName("name")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$name_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$name_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code model} property. */
    public static final QueryAttribute<BraceletEntity, String> MODEL;

    static {
        MODEL = new AttributeBuilder<BraceletEntity, String>("model", String.class)
            .setProperty(new Property<BraceletEntity, String>() {
                @Override
                public String get(BraceletEntity entity) {
                    return entity.model;
                }
                @Override
                public void set(BraceletEntity entity, String value) {
                    entity.model = value;
                }
            })
            .setPropertyName("model")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$model_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$model_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code swVersion} property. */
    public static final QueryAttribute<BraceletEntity, String> SW_VERSION;

    static {
        // Textual version, kept alongside the numeric intSwVersion below. The two are separate
        // columns, and nothing in this class keeps them consistent.
        SW_VERSION = new AttributeBuilder<BraceletEntity, String>("swVersion", String.class)
            .setProperty(new Property<BraceletEntity, String>() {
                @Override
                public String get(BraceletEntity entity) {
                    return entity.swVersion;
                }
                @Override
                public void set(BraceletEntity entity, String value) {
                    entity.swVersion = value;
                }
            })
            .setPropertyName("swVersion")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$swVersion_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$swVersion_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();
    }

    /** Attribute for the {@code intSwVersion} property. */
    public static final QueryAttribute<BraceletEntity, Long> INT_SW_VERSION;

    static {
        // This is the only long attribute. LongProperty supplies getLong/setLong for the primitive
        // path, and the builder is typed with long.class so the column is mapped from a primitive
        // long.
        INT_SW_VERSION = new AttributeBuilder<BraceletEntity, Long>("intSwVersion", long.class)
            .setProperty(new LongProperty<BraceletEntity>() {
                @Override
                public Long get(BraceletEntity entity) {
                    return entity.intSwVersion;
                }
                @Override
                public void setLong(BraceletEntity entity, long value) {
                    entity.intSwVersion = value;
                }
                @Override
                public long getLong(BraceletEntity entity) {
                    return entity.intSwVersion;
                }
                @Override
                public void set(BraceletEntity entity, Long value) {
                    entity.intSwVersion = value;
                }
            })
            .setPropertyName("intSwVersion")
            .setPropertyState(new Property<BraceletEntity, PropertyState>() {
                @Override
                public PropertyState get(BraceletEntity entity) {
                    return entity.$intSwVersion_state;
                }
                @Override
                public void set(BraceletEntity entity, PropertyState value) {
                    entity.$intSwVersion_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();
    }

    /**
     * Entity type descriptor named "Bracelet". It must stay after the attribute static blocks:
     * static initializers run in text order, and otherwise addAttribute would receive null
     * attributes.
     */
    public static final Type<BraceletEntity> $TYPE =
        new TypeBuilder<>(BraceletEntity.class, "Bracelet")
            .setBaseType(Bracelet.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<BraceletEntity>() {
                // The factory gives the store empty instances to fill from query rows. Because the
                // type is cacheable, the store may keep loaded instances in its entity cache.
                @Override
                public BraceletEntity get() {
                    return new BraceletEntity();
                }
            })
            .setProxyProvider(new Function<BraceletEntity, EntityProxy<BraceletEntity>>() {
                // Hands the store each instance's own proxy, through which the store reads and
                // writes attribute values.
                @Override
                public EntityProxy<BraceletEntity> apply(BraceletEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(BATTERY)
            .addAttribute(RSSI)
            .addAttribute(ADDRESS)
            .addAttribute(INT_SW_VERSION)
            .addAttribute(OAD_MODE)
            .addAttribute(ID)
            .addAttribute(MODEL)
            .addAttribute(SW_VERSION)
            .addAttribute(LAST_SEEN)
            .addAttribute(PAIR_CODE)
            .addAttribute(NAME)
            .build();

    /**
     * Reads through the proxy, which may fill the value from the store. The Integer result is
     * unboxed to int.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    /**
     * Writing through the proxy lets it record the key as modified in the id state slot.
     */
    public void setId(int id) {
        $proxy.set(ID, id);
    }

    /**
     * Each instance gets one proxy, built from this object and the shared $TYPE. $TYPE is already
     * set here because static initialization finishes before any instance exists. The transient
     * modifier keeps the proxy out of Java serialization.
     */
    private final transient EntityProxy<BraceletEntity> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Per-property state slots, read and written only through the state accessors above. Each
     * starts null until the proxy assigns a state.
     */
    private PropertyState $lastSeen_state;
    private PropertyState $battery_state;
    private PropertyState $address_state;
    private PropertyState $oadMode_state;
    private PropertyState $pairCode_state;
    private PropertyState $rssi_state;
    private PropertyState $name_state;
    private PropertyState $model_state;
    private PropertyState $swVersion_state;
    private PropertyState $intSwVersion_state;
    private PropertyState $id_state;

    /**
     * Returns the mapped Calendar. The millisecond conversion happens in CalendarConverter when
     * the store reads or writes the column, not here.
     */
    public java.util.Calendar getLastSeen() {
        return $proxy.get(LAST_SEEN);
    }

    public void setLastSeen(java.util.Calendar lastSeen) {
        $proxy.set(LAST_SEEN, lastSeen);
    }

    /**
     * The Integer from the proxy is unboxed to the primitive return type.
     */
    public int getBattery() {
        return $proxy.get(BATTERY);
    }

    /**
     * Setters all pass through the proxy so it can record the change in the property's state.
     */
    public void setBattery(int battery) {
        $proxy.set(BATTERY, battery);
    }

    public String getAddress() {
        return $proxy.get(ADDRESS);
    }

    /**
     * Null is accepted because the address attribute is nullable.
     */
    public void setAddress(String address) {
        $proxy.set(ADDRESS, address);
    }

    public int getOadMode() {
        return $proxy.get(OAD_MODE);
    }

    public void setOadMode(int oadMode) {
        $proxy.set(OAD_MODE, oadMode);
    }

    public String getPairCode() {
        return $proxy.get(PAIR_CODE);
    }

    public void setPairCode(String pairCode) {
        $proxy.set(PAIR_CODE, pairCode);
    }

    public int getRssi() {
        return $proxy.get(RSSI);
    }

    public void setRssi(int rssi) {
        $proxy.set(RSSI, rssi);
    }

    public String getName() {
        return $proxy.get(NAME);
    }

    public void setName(String name) {
        $proxy.set(NAME, name);
    }

    public String getModel() {
        return $proxy.get(MODEL);
    }

    public void setModel(String model) {
        $proxy.set(MODEL, model);
    }

    public String getSwVersion() {
        return $proxy.get(SW_VERSION);
    }

    public void setSwVersion(String swVersion) {
        $proxy.set(SW_VERSION, swVersion);
    }

    /**
     * The Long from the proxy is unboxed to a primitive long.
     */
    public long getIntSwVersion() {
        return $proxy.get(INT_SW_VERSION);
    }

    public void setIntSwVersion(long intSwVersion) {
        $proxy.set(INT_SW_VERSION, intSwVersion);
    }

    /**
     * Any object that is not a BraceletEntity, including null, is unequal. Otherwise the result is
     * decided entirely by the two proxies.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof BraceletEntity && ((BraceletEntity) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Delegates to the proxy so that hashing agrees with equals.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}
