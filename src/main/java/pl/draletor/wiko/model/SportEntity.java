/*
 * Maps a Sport record onto a persistent row for the requery library. Each static QueryAttribute
 * ties one stored name to two accessors: one reads and writes the data field inherited from Sport,
 * and the other reads and writes a matching PropertyState field held in this class. $TYPE collects
 * these attributes along with a factory and a proxy provider. Each instance builds its EntityProxy
 * from $TYPE, and every public getter and setter goes through that proxy instead of touching
 * fields directly. The constructor registers a post-load listener that runs afterLoad, and
 * equality and hashing are delegated to the proxy.
 */
package pl.draletor.wiko.model;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.DoubleProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.LongProperty;
import io.requery.proxy.PostLoadListener;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Implementing Persistable lets requery treat instances as entities. The data fields themselves
 * live in Sport; this class adds only per-attribute state, the proxy and the metadata.
 */
public class SportEntity extends Sport implements Persistable {
    /**
     * KEY is the only attribute marked as the key. Because it is not generated, nothing fills it
     * in on insert, so the caller must set it before saving. It is still declared nullable, and it
     * has no default value.
     */
    public static final QueryAttribute<SportEntity, String> KEY =
        new AttributeBuilder<SportEntity, String>("key", String.class)
            .setProperty(new Property<SportEntity, String>() {
                @Override
                public String get(SportEntity obj) {
                    // Reads the inherited field directly. Calling getKey here would loop forever,
                    // because getKey asks the proxy, and the proxy lands back in this accessor.
                    return obj.key;
                }
                @Override
                public void set(SportEntity obj, String value) {
                    // Writes only the field. The proxy updates $key_state separately through the
                    // state accessor below, so the value and its state are two distinct steps.
                    obj.key = value;
                }
            })
            .setPropertyName("key")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    // Per-instance state for KEY. The proxy reads it to tell whether the value has
                    // been loaded or changed since the last load.
                    return obj.$key_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$key_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Declared with the primitive boolean.class. BooleanProperty adds unboxed getBoolean and
     * setBoolean paths next to the boxed get and set. The column default is given as the string
     * "false".
     */
    public static final QueryAttribute<SportEntity, Boolean> SYNCED_WITH_FIT =
        new AttributeBuilder<SportEntity, Boolean>("syncedWithFit", boolean.class)
            .setProperty(new BooleanProperty<SportEntity>() {
                @Override
                public void setBoolean(SportEntity obj, boolean value) {
                    // Primitive write path. The proxy can use it to avoid boxing when the value is
                    // already a boolean.
                    obj.syncedWithFit = value;
                }
                @Override
                public boolean getBoolean(SportEntity obj) {
                    return obj.syncedWithFit;
                }
                @Override
                public Boolean get(SportEntity obj) {
                    return obj.syncedWithFit;
                }
                @Override
                public void set(SportEntity obj, Boolean value) {
                    // A null Boolean is ignored, because the primitive field cannot hold null. For
                    // example, set(obj, null) after set(obj, true) leaves the field true.
                    if (value != null) {
                        obj.syncedWithFit = value;
                    }
                }
            })
            .setPropertyName("syncedWithFit")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$syncedWithFit_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    // Kept separate from the value so the proxy can change the state without
                    // rewriting syncedWithFit.
                    obj.$syncedWithFit_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setDefaultValue("false")
            .build();

    /**
     * The stored name is "idx", but the Java property name stays "index". Queries built from this
     * attribute therefore use "idx", while code calls getIndex and setIndex.
     */
    public static final QueryAttribute<SportEntity, Integer> INDEX =
        new AttributeBuilder<SportEntity, Integer>("idx", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.index = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    // Unboxed read used by the primitive path of IntProperty.
                    return obj.index;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.index;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    // Same null guard as SYNCED_WITH_FIT. A null Integer leaves index unchanged
                    // instead of unboxing it.
                    if (value != null) {
                        obj.index = value;
                    }
                }
            })
            .setPropertyName("index")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$index_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$index_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Marked non-nullable, so the stored year must always have a value.
     */
    public static final QueryAttribute<SportEntity, Integer> YEAR =
        new AttributeBuilder<SportEntity, Integer>("year", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.year = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.year;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.year;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    // Unlike the INDEX setter, there is no null check here. Java unboxes the
                    // Integer on assignment, so passing null throws NullPointerException. The same
                    // holds for every other int, long and double setter below that assigns
                    // directly.
                    obj.year = value;
                }
            })
            .setPropertyName("year")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$year_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$year_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * END_TIME is non-nullable like START_TIME. The shown code does not relate the two values or
     * check their order.
     */
    public static final QueryAttribute<SportEntity, Integer> END_TIME =
        new AttributeBuilder<SportEntity, Integer>("end_time", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.end_time = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.end_time;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.end_time;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    // Direct unboxing assignment. The proxy's set path writes through here.
                    obj.end_time = value;
                }
            })
            .setPropertyName("end_time")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$end_time_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$end_time_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The only attribute holding an object type other than String. It is nullable, and its
     * accessors pass the DeviceType reference through unchanged.
     */
    public static final QueryAttribute<SportEntity, DeviceType> DEVICE_TYPE =
        new AttributeBuilder<SportEntity, DeviceType>("deviceType", DeviceType.class)
            .setProperty(new Property<SportEntity, DeviceType>() {
                @Override
                public DeviceType get(SportEntity obj) {
                    return obj.deviceType;
                }
                @Override
                public void set(SportEntity obj, DeviceType value) {
                    // Stores the reference as given. The state accessor below is updated
                    // separately by the proxy.
                    obj.deviceType = value;
                }
            })
            .setPropertyName("deviceType")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$deviceType_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$deviceType_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Both the stored name and the property name keep the leading underscore, "_uploaded". The
     * public accessors, however, are named getUploaded and setUploaded.
     */
    public static final QueryAttribute<SportEntity, Integer> UPLOADED =
        new AttributeBuilder<SportEntity, Integer>("_uploaded", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj._uploaded = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj._uploaded;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj._uploaded;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    // Unboxes on assignment like the other int setters.
                    obj._uploaded = value;
                }
            })
            .setPropertyName("_uploaded")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$_uploaded_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$_uploaded_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The only long attribute. LongProperty supplies the unboxed getLong and setLong paths.
     * Despite its name, uid is not the key; KEY is.
     */
    public static final QueryAttribute<SportEntity, Long> UID =
        new AttributeBuilder<SportEntity, Long>("uid", long.class)
            .setProperty(new LongProperty<SportEntity>() {
                @Override
                public void setLong(SportEntity obj, long value) {
                    obj.uid = value;
                }
                @Override
                public long getLong(SportEntity obj) {
                    return obj.uid;
                }
                @Override
                public Long get(SportEntity obj) {
                    return obj.uid;
                }
                @Override
                public void set(SportEntity obj, Long value) {
                    // Assigning a boxed Long unboxes it, so the field always holds a primitive
                    // long.
                    obj.uid = value;
                }
            })
            .setPropertyName("uid")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$uid_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$uid_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Non-nullable int. It is stored and returned with no range or meaning checked here.
     */
    public static final QueryAttribute<SportEntity, Integer> RESERVED =
        new AttributeBuilder<SportEntity, Integer>("reserved", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.reserved = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.reserved;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.reserved;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    obj.reserved = value;
                }
            })
            .setPropertyName("reserved")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$reserved_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$reserved_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Stored as a plain int with no mapping to a named set of values. Callers must agree on what
     * each number means.
     */
    public static final QueryAttribute<SportEntity, Integer> SPORT_TYPE =
        new AttributeBuilder<SportEntity, Integer>("sport_type", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.sport_type = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.sport_type;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.sport_type;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    obj.sport_type = value;
                }
            })
            .setPropertyName("sport_type")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$sport_type_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$sport_type_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Non-nullable int. Any meaning as a time value or unit is not enforced here.
     */
    public static final QueryAttribute<SportEntity, Integer> START_TIME =
        new AttributeBuilder<SportEntity, Integer>("start_time", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.start_time = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.start_time;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.start_time;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    // Direct unboxing assignment, same as END_TIME.
                    obj.start_time = value;
                }
            })
            .setPropertyName("start_time")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$start_time_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$start_time_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Nullable String column. The value is stored and returned as given, with no parsing here.
     */
    public static final QueryAttribute<SportEntity, String> DETAIL_DATA =
        new AttributeBuilder<SportEntity, String>("detail_data", String.class)
            .setProperty(new Property<SportEntity, String>() {
                @Override
                public String get(SportEntity obj) {
                    return obj.detail_data;
                }
                @Override
                public void set(SportEntity obj, String value) {
                    obj.detail_data = value;
                }
            })
            .setPropertyName("detail_data")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$detail_data_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$detail_data_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * MONTH, WEEK, DAY and YEAR are four separate int columns. Nothing here keeps them consistent
     * with each other or with START_TIME.
     */
    public static final QueryAttribute<SportEntity, Integer> MONTH =
        new AttributeBuilder<SportEntity, Integer>("month", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.month = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.month;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.month;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    obj.month = value;
                }
            })
            .setPropertyName("month")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$month_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$month_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Non-nullable int with the same accessor pattern as MONTH.
     */
    public static final QueryAttribute<SportEntity, Integer> WEEK =
        new AttributeBuilder<SportEntity, Integer>("week", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.week = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.week;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.week;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    obj.week = value;
                }
            })
            .setPropertyName("week")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$week_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$week_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The only double attribute. DoubleProperty gives unboxed getDouble and setDouble paths, and
     * it is non-nullable.
     */
    public static final QueryAttribute<SportEntity, Double> CALORIE =
        new AttributeBuilder<SportEntity, Double>("calorie", double.class)
            .setProperty(new DoubleProperty<SportEntity>() {
                @Override
                public void setDouble(SportEntity obj, double value) {
                    obj.calorie = value;
                }
                @Override
                public double getDouble(SportEntity obj) {
                    return obj.calorie;
                }
                @Override
                public Double get(SportEntity obj) {
                    return obj.calorie;
                }
                @Override
                public void set(SportEntity obj, Double value) {
                    // Unboxes the Double on assignment, so the field stays a primitive double.
                    obj.calorie = value;
                }
            })
            .setPropertyName("calorie")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$calorie_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$calorie_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Non-nullable int. Its value is not range-checked here.
     */
    public static final QueryAttribute<SportEntity, Integer> DAY =
        new AttributeBuilder<SportEntity, Integer>("day", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.day = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.day;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.day;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    obj.day = value;
                }
            })
            .setPropertyName("day")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$day_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$day_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Nullable String column, stored and returned as given.
     */
    public static final QueryAttribute<SportEntity, String> DATA_FROM =
        new AttributeBuilder<SportEntity, String>("data_from", String.class)
            .setProperty(new Property<SportEntity, String>() {
                @Override
                public String get(SportEntity obj) {
                    return obj.data_from;
                }
                @Override
                public void set(SportEntity obj, String value) {
                    obj.data_from = value;
                }
            })
            .setPropertyName("data_from")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$data_from_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$data_from_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Non-nullable int. No bounds are applied, so any int value is stored as given.
     */
    public static final QueryAttribute<SportEntity, Integer> COMPLETE_PROGRESS =
        new AttributeBuilder<SportEntity, Integer>("complete_progress", int.class)
            .setProperty(new IntProperty<SportEntity>() {
                @Override
                public void setInt(SportEntity obj, int value) {
                    obj.complete_progress = value;
                }
                @Override
                public int getInt(SportEntity obj) {
                    return obj.complete_progress;
                }
                @Override
                public Integer get(SportEntity obj) {
                    return obj.complete_progress;
                }
                @Override
                public void set(SportEntity obj, Integer value) {
                    obj.complete_progress = value;
                }
            })
            .setPropertyName("complete_progress")
            .setPropertyState(new Property<SportEntity, PropertyState>() {
                @Override
                public PropertyState get(SportEntity obj) {
                    return obj.$complete_progress_state;
                }
                @Override
                public void set(SportEntity obj, PropertyState value) {
                    obj.$complete_progress_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Must stay below every attribute it adds. Static initializers run in source order, and an
     * earlier $TYPE would add attributes that are still null. The type is named "Sport", with
     * Sport as its base type. It is cacheable, so loaded instances may be served from requery's
     * entity cache. The addAttribute order differs from the declaration order above.
     */
    public static final Type<SportEntity> $TYPE =
        new TypeBuilder<>(SportEntity.class, "Sport")
            .setBaseType(Sport.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<SportEntity>() {
                @Override
                public SportEntity get() {
                    // The factory requery calls to create instances when it builds entities from
                    // rows. Using the constructor means the post-load listener is registered every
                    // time.
                    return new SportEntity();
                }
            })
            .setProxyProvider(new Function<SportEntity, EntityProxy<SportEntity>>() {
                @Override
                public EntityProxy<SportEntity> apply(SportEntity type) {
                    // Hands requery this instance's own proxy, so the library reaches values and
                    // states through the attribute accessors.
                    return type.$proxy;
                }
            })
            .addAttribute(SPORT_TYPE)
            .addAttribute(START_TIME)
            .addAttribute(MONTH)
            .addAttribute(DEVICE_TYPE)
            .addAttribute(DETAIL_DATA)
            .addAttribute(SYNCED_WITH_FIT)
            .addAttribute(RESERVED)
            .addAttribute(CALORIE)
            .addAttribute(UID)
            .addAttribute(END_TIME)
            .addAttribute(DATA_FROM)
            .addAttribute(YEAR)
            .addAttribute(COMPLETE_PROGRESS)
            .addAttribute(INDEX)
            .addAttribute(WEEK)
            .addAttribute(DAY)
            .addAttribute(KEY)
            .addAttribute(UPLOADED)
            .build();

    /**
     * One state field per attribute, eighteen in all. Each starts null until the proxy assigns a
     * state through the matching state accessor.
     */
    private PropertyState $_uploaded_state;
    private PropertyState $calorie_state;
    private PropertyState $complete_progress_state;
    private PropertyState $data_from_state;
    private PropertyState $day_state;
    private PropertyState $detail_data_state;
    private PropertyState $deviceType_state;
    private PropertyState $end_time_state;
    private PropertyState $index_state;
    private PropertyState $key_state;
    private PropertyState $month_state;
    private PropertyState $reserved_state;
    private PropertyState $sport_type_state;
    private PropertyState $start_time_state;
    private PropertyState $syncedWithFit_state;
    private PropertyState $uid_state;
    private PropertyState $week_state;
    private PropertyState $year_state;

    /**
     * The field initializer runs after super() and before the constructor body. The proxy
     * therefore already exists when the constructor registers its listener. The proxy is final,
     * giving one proxy per instance, and transient, so Java serialization skips it.
     */
    private final transient EntityProxy<SportEntity> $proxy =
        new EntityProxy<>(this, $TYPE);

    public SportEntity() {
        super();
        // The listener is added to this instance's own proxy. It fires after the proxy reports
        // that the entity's values have been loaded.
        $proxy.modifyListeners().addPostLoadListener(new PostLoadListener<SportEntity>() {
            @Override
            public void postLoad(SportEntity entity) {
                // Calls afterLoad on the outer instance instead of the entity parameter. Because
                // the listener belongs to this instance's proxy, the hook runs on the entity that
                // was just loaded.
                SportEntity.this.afterLoad();
            }
        });
    }

    public String getKey() {
        // Reads through the proxy rather than the field, so the proxy's loading state is honoured.
        return $proxy.get(KEY);
    }

    public void setKey(String key) {
        // Writing through the proxy records the change for the next update. Assigning the field
        // directly would bypass $key_state.
        $proxy.set(KEY, key);
    }

    public boolean isSyncedWithFit() {
        // The proxy returns a boxed Boolean, which is unboxed on return.
        return $proxy.get(SYNCED_WITH_FIT);
    }

    public void setSyncedWithFit(boolean syncedWithFit) {
        // Autoboxes the argument into the attribute's boxed set path. That path never receives
        // null from here, so the null guard does not apply.
        $proxy.set(SYNCED_WITH_FIT, syncedWithFit);
    }

    public int getIndex() {
        // Reads the "idx" column's value as a boxed Integer and unboxes it for the int return.
        return $proxy.get(INDEX);
    }

    public void setIndex(int index) {
        // Goes through the proxy so the INDEX state reflects the change.
        $proxy.set(INDEX, index);
    }

    public int getYear() {
        // Unboxes the proxy's Integer result into the int return.
        return $proxy.get(YEAR);
    }

    public void setYear(int year) {
        // The argument is autoboxed and then unboxed again in the attribute's setter.
        $proxy.set(YEAR, year);
    }

    public int getEnd_time() {
        // Returns END_TIME through the proxy, unboxed to int.
        return $proxy.get(END_TIME);
    }

    public void setEnd_time(int end_time) {
        // Tracked write, the same pattern as the other setters.
        $proxy.set(END_TIME, end_time);
    }

    public DeviceType getDeviceType() {
        // Returns the DeviceType reference from the proxy, which may be null.
        return $proxy.get(DEVICE_TYPE);
    }

    public void setDeviceType(DeviceType deviceType) {
        // Null is accepted here because DEVICE_TYPE is nullable.
        $proxy.set(DEVICE_TYPE, deviceType);
    }

    public int getUploaded() {
        // Reads the "_uploaded" attribute through the proxy.
        return $proxy.get(UPLOADED);
    }

    public void setUploaded(int uploaded) {
        // The parameter is named uploaded, but the target is the _uploaded field via UPLOADED.
        $proxy.set(UPLOADED, uploaded);
    }

    public long getUid() {
        // Unboxes the proxy's Long into the long return.
        return $proxy.get(UID);
    }

    public void setUid(long uid) {
        // Routes through UID's boxed set path after autoboxing the argument.
        $proxy.set(UID, uid);
    }

    public int getReserved() {
        // Returns RESERVED through the proxy.
        return $proxy.get(RESERVED);
    }

    public void setReserved(int reserved) {
        // Tracked write to RESERVED.
        $proxy.set(RESERVED, reserved);
    }

    public int getSport_type() {
        // The accessor keeps the underscore name of the sport_type field.
        return $proxy.get(SPORT_TYPE);
    }

    public void setSport_type(int sport_type) {
        // Tracked write. No check limits which int values are allowed.
        $proxy.set(SPORT_TYPE, sport_type);
    }

    public int getStart_time() {
        // Returns START_TIME through the proxy, unboxed.
        return $proxy.get(START_TIME);
    }

    public void setStart_time(int start_time) {
        // Tracked write to START_TIME.
        $proxy.set(START_TIME, start_time);
    }

    public String getDetail_data() {
        // Returns the stored string or null.
        return $proxy.get(DETAIL_DATA);
    }

    public void setDetail_data(String detail_data) {
        // Accepts null because DETAIL_DATA is nullable.
        $proxy.set(DETAIL_DATA, detail_data);
    }

    public int getMonth() {
        // Returns MONTH through the proxy.
        return $proxy.get(MONTH);
    }

    public void setMonth(int month) {
        // Tracked write with no range check.
        $proxy.set(MONTH, month);
    }

    public int getWeek() {
        // Returns WEEK through the proxy.
        return $proxy.get(WEEK);
    }

    public void setWeek(int week) {
        // Tracked write to WEEK.
        $proxy.set(WEEK, week);
    }

    public double getCalorie() {
        // Unboxes the proxy's Double into the double return.
        return $proxy.get(CALORIE);
    }

    public void setCalorie(double calorie) {
        // Autoboxes the argument for CALORIE's set path.
        $proxy.set(CALORIE, calorie);
    }

    public int getDay() {
        // Returns DAY through the proxy.
        return $proxy.get(DAY);
    }

    public void setDay(int day) {
        // Tracked write to DAY.
        $proxy.set(DAY, day);
    }

    public String getData_from() {
        // Returns the stored string or null.
        return $proxy.get(DATA_FROM);
    }

    public void setData_from(String data_from) {
        // Accepts null because DATA_FROM is nullable.
        $proxy.set(DATA_FROM, data_from);
    }

    public int getComplete_progress() {
        // Returns COMPLETE_PROGRESS through the proxy.
        return $proxy.get(COMPLETE_PROGRESS);
    }

    public void setComplete_progress(int complete_progress) {
        // Tracked write with no bounds applied.
        $proxy.set(COMPLETE_PROGRESS, complete_progress);
    }

    @Override
    public boolean equals(Object obj) {
        // Only another SportEntity can be equal. A plain Sport, another type or null yields false
        // through the instanceof test. Otherwise the result is whatever the two proxies report.
        return obj instanceof SportEntity && ((SportEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the same proxy as equals, so equal entities produce equal hash codes.
        return $proxy.hashCode();
    }
}
