/*
 * Maps Sleep records to a requery table. Each static QueryAttribute pairs a column name with two
 * accessors: one reads and writes an inherited field of Sleep directly, the other reads and writes
 * that column's PropertyState. $TYPE bundles all fifteen attributes with a factory and a proxy
 * lookup, so the library can build instances and reach their fields without the public methods.
 * Every instance owns one EntityProxy built from $TYPE, and every public getter and setter goes
 * through it, which lets the proxy track state per column. The constructor registers a post-load
 * listener that calls the inherited afterLoad hook, and equality and hashing are both handed to
 * the proxy.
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
 * Requery entity implementation for the {@link Sleep} type.
 */
public class SleepEntity extends Sleep implements Persistable {

    /**
     * The only attribute marked as key, so it is the column that identifies a row. It is not
     * generated, so nothing in this class assigns it and callers supply it through setKey. It is
     * still declared nullable, unlike the int columns.
     */
    public static final QueryAttribute<SleepEntity, String> KEY = new AttributeBuilder<SleepEntity, String>("key", String.class)
        .setProperty(new Property<SleepEntity, String>() {
            @Override
            public String get(SleepEntity entity) {
                // Reads the inherited field directly and bypasses the proxy, so no state change is
                // recorded here; the separate state accessor below is what carries that
                // information.
                return entity.key;
            }
            @Override
            public void set(SleepEntity entity, String value) {
                entity.key = value;
            }
        })
        .setPropertyName("key")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                // State lives in a private field of this class, one per column, so the proxy can
                // tell loaded, modified and not-yet-fetched values apart for each attribute.
                return entity.$key_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$key_state = value;
            }
        })
        .setKey(true)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false).build();

    /**
     * A nullable String column built the same way as KEY but without setKey, so it takes no part
     * in identifying a row.
     */
    public static final QueryAttribute<SleepEntity, String> DATA_FROM = new AttributeBuilder<SleepEntity, String>("data_from", String.class)
        .setProperty(new Property<SleepEntity, String>() {
            @Override
            public String get(SleepEntity entity) {
                return entity.data_from;
            }
            @Override
            public void set(SleepEntity entity, String value) {
                entity.data_from = value;
            }
        })
        .setPropertyName("data_from")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$data_from_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$data_from_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false).build();

    /**
     * Declared with int.class and an IntProperty so the library can use the primitive
     * getInt/setInt path and avoid boxing; the boxed get/set pair serves generic callers. It is
     * not nullable, which matches the primitive type.
     */
    public static final QueryAttribute<SleepEntity, Integer> YEAR = new AttributeBuilder<SleepEntity, Integer>("year", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                // Autoboxes the field to Integer to satisfy the generic Property contract.
                return entity.year;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.year = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                // Primitive path, used when the caller knows the attribute is int-typed.
                return entity.year;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.year = value;
            }
        })
        .setPropertyName("year")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$year_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$year_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * Same pattern as YEAR: a non-nullable int column whose boxed and primitive accessors both
     * write the same inherited field.
     */
    public static final QueryAttribute<SleepEntity, Integer> DAY = new AttributeBuilder<SleepEntity, Integer>("day", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.day;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.day = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.day;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.day = value;
            }
        })
        .setPropertyName("day")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$day_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$day_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * A non-nullable int column built like YEAR, with its own state slot $idx_state.
     */
    public static final QueryAttribute<SleepEntity, Integer> IDX = new AttributeBuilder<SleepEntity, Integer>("idx", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.idx;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.idx = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.idx;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.idx = value;
            }
        })
        .setPropertyName("idx")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$idx_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$idx_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * Another non-nullable int column in the YEAR pattern; no code here gives it a value, so it
     * holds whatever Sleep initializes it to until a setter or a load changes it.
     */
    public static final QueryAttribute<SleepEntity, Integer> RESERVED = new AttributeBuilder<SleepEntity, Integer>("reserved", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.reserved;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.reserved = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.reserved;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.reserved = value;
            }
        })
        .setPropertyName("reserved")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$reserved_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$reserved_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * A non-nullable int column in the YEAR pattern, stored independently of DAY, MONTH and YEAR;
     * nothing here keeps those four consistent with each other.
     */
    public static final QueryAttribute<SleepEntity, Integer> WEEK = new AttributeBuilder<SleepEntity, Integer>("week", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.week;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.week = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.week;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.week = value;
            }
        })
        .setPropertyName("week")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$week_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$week_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * The column name and property name keep the leading underscore of the inherited field, but
     * the Java constant and getUploaded/setUploaded drop it. Queries must use this constant or the
     * name _uploaded, not uploaded.
     */
    public static final QueryAttribute<SleepEntity, Integer> UPLOADED = new AttributeBuilder<SleepEntity, Integer>("_uploaded", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity._uploaded;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity._uploaded = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity._uploaded;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity._uploaded = value;
            }
        })
        .setPropertyName("_uploaded")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$_uploaded_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                // The state field name also keeps the underscore, giving the $_ prefix.
                entity.$_uploaded_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * A non-nullable int column in the YEAR pattern, listed last when $TYPE adds its attributes.
     */
    public static final QueryAttribute<SleepEntity, Integer> ACTIVITY = new AttributeBuilder<SleepEntity, Integer>("activity", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.activity;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.activity = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.activity;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.activity = value;
            }
        })
        .setPropertyName("activity")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$activity_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$activity_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * The only attribute built with long.class and a LongProperty, so its primitive path is
     * getLong/setLong. Changing the field's type would mean changing this builder and
     * getUid/setUid together.
     */
    public static final QueryAttribute<SleepEntity, Long> UID = new AttributeBuilder<SleepEntity, Long>("uid", long.class)
        .setProperty(new LongProperty<SleepEntity>() {
            @Override
            public Long get(SleepEntity entity) {
                return entity.uid;
            }
            @Override
            public void set(SleepEntity entity, Long value) {
                entity.uid = value;
            }
            @Override
            public long getLong(SleepEntity entity) {
                return entity.uid;
            }
            @Override
            public void setLong(SleepEntity entity, long value) {
                entity.uid = value;
            }
        })
        .setPropertyName("uid")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$uid_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$uid_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * Stored as a plain int with no constraint tying it to END_TIME; each value is written on its
     * own.
     */
    public static final QueryAttribute<SleepEntity, Integer> START_TIME = new AttributeBuilder<SleepEntity, Integer>("start_time", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.start_time;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.start_time = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.start_time;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.start_time = value;
            }
        })
        .setPropertyName("start_time")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$start_time_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$start_time_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * A non-nullable int column in the YEAR pattern; the code does not compare it with START_TIME.
     */
    public static final QueryAttribute<SleepEntity, Integer> END_TIME = new AttributeBuilder<SleepEntity, Integer>("end_time", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.end_time;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.end_time = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.end_time;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.end_time = value;
            }
        })
        .setPropertyName("end_time")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$end_time_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$end_time_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * A non-nullable int column in the YEAR pattern; the int is stored as given, with no range
     * check here.
     */
    public static final QueryAttribute<SleepEntity, Integer> SLEEP_TYPE = new AttributeBuilder<SleepEntity, Integer>("sleep_type", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.sleep_type;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.sleep_type = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.sleep_type;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.sleep_type = value;
            }
        })
        .setPropertyName("sleep_type")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$sleep_type_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$sleep_type_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * A non-nullable int column in the YEAR pattern; values are not checked against any calendar
     * range here.
     */
    public static final QueryAttribute<SleepEntity, Integer> MONTH = new AttributeBuilder<SleepEntity, Integer>("month", int.class)
        .setProperty(new IntProperty<SleepEntity>() {
            @Override
            public Integer get(SleepEntity entity) {
                return entity.month;
            }
            @Override
            public void set(SleepEntity entity, Integer value) {
                entity.month = value;
            }
            @Override
            public int getInt(SleepEntity entity) {
                return entity.month;
            }
            @Override
            public void setInt(SleepEntity entity, int value) {
                entity.month = value;
            }
        })
        .setPropertyName("month")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$month_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$month_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * The only attribute whose type is neither a primitive nor String. It uses a plain Property
     * and is nullable, so a missing value reads back as null rather than a default. This class
     * does not say how a DeviceType becomes a column value; that is left to the library's type
     * mapping.
     */
    public static final QueryAttribute<SleepEntity, DeviceType> DEVICE_TYPE = new AttributeBuilder<SleepEntity, DeviceType>("deviceType", DeviceType.class)
        .setProperty(new Property<SleepEntity, DeviceType>() {
            @Override
            public DeviceType get(SleepEntity entity) {
                return entity.deviceType;
            }
            @Override
            public void set(SleepEntity entity, DeviceType value) {
                entity.deviceType = value;
            }
        })
        .setPropertyName("deviceType")
        .setPropertyState(new Property<SleepEntity, PropertyState>() {
            @Override
            public PropertyState get(SleepEntity entity) {
                return entity.$deviceType_state;
            }
            @Override
            public void set(SleepEntity entity, PropertyState value) {
                entity.$deviceType_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false).build();

    /**
     * Must be declared after all attributes because static initializers run in textual order:
     * addAttribute reads the constants, which would still be null if $TYPE came first. The base
     * type ties the entity to Sleep. Cacheable lets the library keep loaded instances in its
     * entity cache. Stateless false means the per-instance proxy and state fields are used.
     */
    public static final Type<SleepEntity> $TYPE = new TypeBuilder<>(SleepEntity.class, "Sleep")
        .setBaseType(Sleep.class)
        .setCacheable(true)
        .setImmutable(false)
        .setReadOnly(false)
        .setStateless(false)
        .setView(false)
        .setFactory(new Supplier<SleepEntity>() {
            @Override
            public SleepEntity get() {
                // Creates a new empty instance. Each call runs the constructor, so every instance
                // the library creates gets its own proxy and its own post-load listener.
                return new SleepEntity();
            }
        })
        .setProxyProvider(new Function<SleepEntity, EntityProxy<SleepEntity>>() {
            @Override
            public EntityProxy<SleepEntity> apply(SleepEntity entity) {
                // Returns the instance's own proxy, so the library works with the same EntityProxy
                // that the public getters and setters use.
                return entity.$proxy;
            }
        })
        .addAttribute(START_TIME)
        .addAttribute(MONTH)
        .addAttribute(DEVICE_TYPE)
        .addAttribute(SLEEP_TYPE)
        .addAttribute(RESERVED)
        .addAttribute(UID)
        .addAttribute(DATA_FROM)
        .addAttribute(END_TIME)
        .addAttribute(YEAR)
        .addAttribute(IDX)
        .addAttribute(WEEK)
        .addAttribute(DAY)
        .addAttribute(KEY)
        .addAttribute(UPLOADED)
        .addAttribute(ACTIVITY).build();


    /**
     * One state slot per attribute, read and written only through the state accessors in the
     * attribute definitions. Each starts as null until the proxy assigns a state.
     */
    private PropertyState $_uploaded_state;
    private PropertyState $activity_state;
    private PropertyState $data_from_state;
    private PropertyState $day_state;
    private PropertyState $deviceType_state;
    private PropertyState $end_time_state;
    private PropertyState $idx_state;
    private PropertyState $key_state;
    private PropertyState $month_state;
    private PropertyState $reserved_state;
    private PropertyState $sleep_type_state;
    private PropertyState $start_time_state;
    private PropertyState $uid_state;
    private PropertyState $week_state;
    private PropertyState $year_state;

    /**
     * The field initializer runs after super() but before the constructor body, so the listener
     * registration below finds the proxy non-null. It refers to the static $TYPE, which is built
     * during class initialization, before any instance exists. Being transient keeps it out of
     * Java serialization.
     */
    private final transient EntityProxy<SleepEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Only registers the post-load hook. Field values stay at whatever Sleep's construction leaves
     * until a setter or a load changes them.
     */
    public SleepEntity() {
        super();
        $proxy.modifyListeners().addPostLoadListener(new PostLoadListener<SleepEntity>() {
            @Override
            public void postLoad(SleepEntity entity) {
                // Calls afterLoad on the enclosing instance, the same object the proxy was built
                // around, rather than on the entity argument.
                SleepEntity.this.afterLoad();
            }
        });
    }

    /**
     * Reads through the proxy instead of the field, so the proxy can consult $key_state before
     * returning. The result may be null because KEY is nullable.
     */
    public String getKey() {
        return $proxy.get(KEY);
    }

    /**
     * Writing through the proxy records the change in $key_state; assigning the inherited field
     * directly would skip that bookkeeping.
     */
    public void setKey(String key) {
        $proxy.set(KEY, key);
    }

    public String getData_from() {
        return $proxy.get(DATA_FROM);
    }

    public void setData_from(String data_from) {
        $proxy.set(DATA_FROM, data_from);
    }

    /**
     * The proxy returns an Integer, which is unboxed to the int return type.
     */
    public int getYear() {
        return $proxy.get(YEAR);
    }

    /**
     * The int is boxed to Integer for the proxy's generic set and then reaches the field through
     * the YEAR property accessor.
     */
    public void setYear(int year) {
        $proxy.set(YEAR, year);
    }

    public int getDay() {
        return $proxy.get(DAY);
    }

    public void setDay(int day) {
        $proxy.set(DAY, day);
    }

    public int getIdx() {
        return $proxy.get(IDX);
    }

    public void setIdx(int idx) {
        $proxy.set(IDX, idx);
    }

    public int getReserved() {
        return $proxy.get(RESERVED);
    }

    public void setReserved(int reserved) {
        $proxy.set(RESERVED, reserved);
    }

    public int getWeek() {
        return $proxy.get(WEEK);
    }

    public void setWeek(int week) {
        $proxy.set(WEEK, week);
    }

    /**
     * Reads the _uploaded column; the getter name drops the underscore, but the attribute it reads
     * does not.
     */
    public int getUploaded() {
        return $proxy.get(UPLOADED);
    }

    /**
     * Routes through UPLOADED, so the change is tracked in $_uploaded_state.
     */
    public void setUploaded(int uploaded) {
        $proxy.set(UPLOADED, uploaded);
    }

    public int getActivity() {
        return $proxy.get(ACTIVITY);
    }

    public void setActivity(int activity) {
        $proxy.set(ACTIVITY, activity);
    }

    /**
     * The Long from the proxy is unboxed to the long return type.
     */
    public long getUid() {
        return $proxy.get(UID);
    }

    /**
     * Goes through the UID attribute's LongProperty, and $uid_state records the change.
     */
    public void setUid(long uid) {
        $proxy.set(UID, uid);
    }

    public int getStart_time() {
        return $proxy.get(START_TIME);
    }

    /**
     * Sets START_TIME through the proxy without comparing it to END_TIME, so a caller can store an
     * end before a start.
     */
    public void setStart_time(int start_time) {
        $proxy.set(START_TIME, start_time);
    }

    public int getEnd_time() {
        return $proxy.get(END_TIME);
    }

    public void setEnd_time(int end_time) {
        $proxy.set(END_TIME, end_time);
    }

    public int getSleep_type() {
        return $proxy.get(SLEEP_TYPE);
    }

    public void setSleep_type(int sleep_type) {
        $proxy.set(SLEEP_TYPE, sleep_type);
    }

    public int getMonth() {
        return $proxy.get(MONTH);
    }

    /**
     * Stores the month as given through the proxy, with no range check.
     */
    public void setMonth(int month) {
        $proxy.set(MONTH, month);
    }

    /**
     * May return null, because DEVICE_TYPE is declared nullable, as are KEY and DATA_FROM.
     */
    public DeviceType getDeviceType() {
        return $proxy.get(DEVICE_TYPE);
    }

    /**
     * Accepts null, which the nullable DEVICE_TYPE attribute permits, and records the change in
     * $deviceType_state.
     */
    public void setDeviceType(DeviceType deviceType) {
        $proxy.set(DEVICE_TYPE, deviceType);
    }

    /**
     * Compares the proxies, not the inherited fields or object identity, so equality follows what
     * EntityProxy defines. Any object that is not a SleepEntity, including null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof SleepEntity && ((SleepEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Uses the same proxy as equals, so the two stay consistent: instances that compare equal
        // also hash the same.
        return $proxy.hashCode();
    }
}
