/*
 * Maps HourlyHeartRate rows for the requery persistence library. Each static QueryAttribute binds
 * a column name to direct field accessors and to a per-column PropertyState slot. $TYPE gathers
 * those attributes, a factory and a proxy provider into the type description that the entity model
 * registers. Every instance owns an EntityProxy built on $TYPE, and every public getter and setter
 * goes through that proxy instead of the inherited fields, so reads and writes pass through the
 * attribute accessors and their state tracking. Equality and hashing also defer to the proxy, so
 * the static attributes must be initialized before $TYPE, and $TYPE before any instance.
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

/**
 * Subclass of HourlyHeartRate whose attribute accessors reach straight into the inherited fields;
 * implementing Persistable marks it as a requery entity that the proxy below manages.
 */
public class HourlyHeartRateEntity extends HourlyHeartRate implements Persistable {
    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#key}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, String> KEY = new AttributeBuilder<HourlyHeartRateEntity, String>("key", String.class)
            .setProperty(new Property<HourlyHeartRateEntity, String>() {
                // KEY is the only attribute marked as key, and it is not generated, so its value
                // comes from the caller rather than the database; it is still declared nullable.
                // This accessor returns the inherited field as it stands, without touching
                // $key_state.
                @Override
                public String get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.key;
                }

                // Writes the field directly; setKey instead goes through $proxy, which uses this
                // accessor to store the value.
                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, String key) {
                    hourlyHeartRateEntity.key = key;
                }
            })
            .setPropertyName("key")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                // State accessor that lets the proxy read the PropertyState it keeps for the key
                // column in $key_state.
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$key_state;
                }

                // Lets the proxy record a new state for the key column, such as after the value
                // has been loaded or changed.
                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$key_state = propertyState;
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
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#samples}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, String> SAMPLES = new AttributeBuilder<HourlyHeartRateEntity, String>("samples", String.class)
            .setProperty(new Property<HourlyHeartRateEntity, String>() {
                // Samples are stored as one nullable String column; the accessor hands the
                // inherited field to the proxy unchanged.
                @Override
                public String get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.samples;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, String samples) {
                    hourlyHeartRateEntity.samples = samples;
                }
            })
            .setPropertyName("samples")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                // Gives the proxy the $samples_state slot for this column; each attribute has its
                // own state field, so states never mix between columns.
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$samples_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$samples_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#day}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Integer> DAY = new AttributeBuilder<HourlyHeartRateEntity, Integer>("day", Integer.TYPE)
            .setProperty(new IntProperty<HourlyHeartRateEntity>() {
                // Int columns use IntProperty: get and set work on a boxed Integer, while getInt
                // and setInt below give the proxy an unboxed path to the primitive field. The
                // column is declared with Integer.TYPE and as non-nullable to match.
                @Override
                public Integer get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.day;
                }

                // Assigning an Integer to the int field unboxes it, so passing null here throws
                // NullPointerException.
                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Integer day) {
                    hourlyHeartRateEntity.day = day;
                }

                // Primitive read that returns the int field with no boxing.
                @Override
                public int getInt(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.day;
                }

                // Primitive write, the counterpart of getInt, storing the int as is.
                @Override
                public void setInt(HourlyHeartRateEntity hourlyHeartRateEntity, int day) {
                    hourlyHeartRateEntity.day = day;
                }
            })
            .setPropertyName("day")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                // State slot for day, used the same way as the key column's state accessor.
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$day_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$day_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#hours}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Integer> HOURS = new AttributeBuilder<HourlyHeartRateEntity, Integer>("hours", Integer.TYPE)
            .setProperty(new IntProperty<HourlyHeartRateEntity>() {
                // Same int pattern as DAY: hours is a non-nullable int column with boxed and
                // primitive accessors.
                @Override
                public Integer get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.hours;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Integer hours) {
                    hourlyHeartRateEntity.hours = hours;
                }

                @Override
                public int getInt(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.hours;
                }

                @Override
                public void setInt(HourlyHeartRateEntity hourlyHeartRateEntity, int hours) {
                    hourlyHeartRateEntity.hours = hours;
                }
            })
            .setPropertyName("hours")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$hours_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$hours_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#_uploaded}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Integer> UPLOADED = new AttributeBuilder<HourlyHeartRateEntity, Integer>("_uploaded", Integer.TYPE)
            .setProperty(new IntProperty<HourlyHeartRateEntity>() {
                // The Java constant is named UPLOADED, but both the column and the property name
                // are "_uploaded", matching the inherited field; getUploaded and setUploaded below
                // are the public accessors.
                @Override
                public Integer get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity._uploaded;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Integer _uploaded) {
                    hourlyHeartRateEntity._uploaded = _uploaded;
                }

                @Override
                public int getInt(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity._uploaded;
                }

                @Override
                public void setInt(HourlyHeartRateEntity hourlyHeartRateEntity, int _uploaded) {
                    hourlyHeartRateEntity._uploaded = _uploaded;
                }
            })
            .setPropertyName("_uploaded")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                // $_uploaded_state keeps this column's PropertyState; the leading underscore of
                // the field name carries into the state field's name.
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$_uploaded_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$_uploaded_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#reserved}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, String> RESERVED = new AttributeBuilder<HourlyHeartRateEntity, String>("reserved", String.class)
            .setProperty(new Property<HourlyHeartRateEntity, String>() {
                // Nullable String column mapped straight onto the inherited reserved field.
                @Override
                public String get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.reserved;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, String reserved) {
                    hourlyHeartRateEntity.reserved = reserved;
                }
            })
            .setPropertyName("reserved")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$reserved_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$reserved_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#data_from}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, String> DATA_FROM = new AttributeBuilder<HourlyHeartRateEntity, String>("data_from", String.class)
            .setProperty(new Property<HourlyHeartRateEntity, String>() {
                // Nullable String column; the underscore in data_from is kept in the column name,
                // the property name and the getter getData_from.
                @Override
                public String get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.data_from;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, String data_from) {
                    hourlyHeartRateEntity.data_from = data_from;
                }
            })
            .setPropertyName("data_from")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$data_from_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$data_from_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#year}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Integer> YEAR = new AttributeBuilder<HourlyHeartRateEntity, Integer>("year", Integer.TYPE)
            .setProperty(new IntProperty<HourlyHeartRateEntity>() {
                // Same int pattern as DAY: year is a non-nullable int column.
                @Override
                public Integer get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.year;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Integer year) {
                    hourlyHeartRateEntity.year = year;
                }

                @Override
                public int getInt(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.year;
                }

                @Override
                public void setInt(HourlyHeartRateEntity hourlyHeartRateEntity, int year) {
                    hourlyHeartRateEntity.year = year;
                }
            })
            .setPropertyName("year")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$year_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$year_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#uid}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Long> UID = new AttributeBuilder<HourlyHeartRateEntity, Long>("uid", Long.TYPE)
            .setProperty(new LongProperty<HourlyHeartRateEntity>() {
                // Long columns use LongProperty, whose getLong and setLong avoid boxing for the
                // primitive long field. uid is non-nullable and, unlike key, is not marked as a
                // key.
                @Override
                public Long get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.uid;
                }

                // Unboxing a null Long into the long field throws NullPointerException.
                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Long uid) {
                    hourlyHeartRateEntity.uid = uid;
                }

                // Primitive read of uid, with no boxing.
                @Override
                public long getLong(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.uid;
                }

                @Override
                public void setLong(HourlyHeartRateEntity hourlyHeartRateEntity, long uid) {
                    hourlyHeartRateEntity.uid = uid;
                }
            })
            .setPropertyName("uid")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$uid_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$uid_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#month}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Integer> MONTH = new AttributeBuilder<HourlyHeartRateEntity, Integer>("month", Integer.TYPE)
            .setProperty(new IntProperty<HourlyHeartRateEntity>() {
                // Same int pattern as DAY: month is a non-nullable int column.
                @Override
                public Integer get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.month;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Integer month) {
                    hourlyHeartRateEntity.month = month;
                }

                @Override
                public int getInt(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.month;
                }

                @Override
                public void setInt(HourlyHeartRateEntity hourlyHeartRateEntity, int month) {
                    hourlyHeartRateEntity.month = month;
                }
            })
            .setPropertyName("month")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$month_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$month_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#week}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Integer> WEEK = new AttributeBuilder<HourlyHeartRateEntity, Integer>("week", Integer.TYPE)
            .setProperty(new IntProperty<HourlyHeartRateEntity>() {
                // Same int pattern as DAY: week is a non-nullable int column.
                @Override
                public Integer get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.week;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Integer week) {
                    hourlyHeartRateEntity.week = week;
                }

                @Override
                public int getInt(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.week;
                }

                @Override
                public void setInt(HourlyHeartRateEntity hourlyHeartRateEntity, int week) {
                    hourlyHeartRateEntity.week = week;
                }
            })
            .setPropertyName("week")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$week_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$week_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link QueryAttribute} for property {@link HourlyHeartRate#time_stamp}.
     */
    public static final QueryAttribute<HourlyHeartRateEntity, Long> TIME_STAMP = new AttributeBuilder<HourlyHeartRateEntity, Long>("time_stamp", Long.TYPE)
            .setProperty(new LongProperty<HourlyHeartRateEntity>() {
                // Same long pattern as UID, here for the non-nullable time_stamp field.
                @Override
                public Long get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.time_stamp;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, Long time_stamp) {
                    hourlyHeartRateEntity.time_stamp = time_stamp;
                }

                @Override
                public long getLong(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.time_stamp;
                }

                @Override
                public void setLong(HourlyHeartRateEntity hourlyHeartRateEntity, long time_stamp) {
                    hourlyHeartRateEntity.time_stamp = time_stamp;
                }
            })
            .setPropertyName("time_stamp")
            .setPropertyState(new Property<HourlyHeartRateEntity, PropertyState>() {
                // State slot for time_stamp, read by the proxy in the same way as the other
                // columns' state slots.
                @Override
                public PropertyState get(HourlyHeartRateEntity hourlyHeartRateEntity) {
                    return hourlyHeartRateEntity.$time_stamp_state;
                }

                @Override
                public void set(HourlyHeartRateEntity hourlyHeartRateEntity, PropertyState propertyState) {
                    hourlyHeartRateEntity.$time_stamp_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The {@link Type} instance for {@link HourlyHeartRateEntity}
     */
    public static final Type<HourlyHeartRateEntity> $TYPE =
            new TypeBuilder<>(HourlyHeartRateEntity.class, "HourlyHeartRate")
                    .setBaseType(HourlyHeartRate.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<HourlyHeartRateEntity>() {
                        // $TYPE is declared after every attribute because static fields initialize
                        // in textual order; placed above them, each addAttribute call would
                        // receive null. This factory makes a fresh entity, with its own proxy,
                        // each time requery asks for one.
                        @Override
                        public HourlyHeartRateEntity get() {
                            return new HourlyHeartRateEntity();
                        }
                    })
                    .setProxyProvider(new Function<HourlyHeartRateEntity, EntityProxy<HourlyHeartRateEntity>>() {
                        // Proxy provider: returns the instance's own $proxy, so requery reads and
                        // sets attributes through the same proxy that the getters and setters use.
                        @Override
                        public EntityProxy<HourlyHeartRateEntity> apply(HourlyHeartRateEntity hourlyHeartRateEntity) {
                            return hourlyHeartRateEntity.$proxy;
                        }
                    })
                    .addAttribute(UID)
                    .addAttribute(MONTH)
                    .addAttribute(DATA_FROM)
                    .addAttribute(HOURS)
                    .addAttribute(YEAR)
                    .addAttribute(SAMPLES)
                    .addAttribute(RESERVED)
                    .addAttribute(TIME_STAMP)
                    .addAttribute(WEEK)
                    .addAttribute(DAY)
                    .addAttribute(KEY)
                    .addAttribute(UPLOADED)
                    .build();

    /**
     * One PropertyState field per column, each reached in this class only through its attribute's
     * state accessor; like any object field it starts null until the proxy sets it.
     */
    private PropertyState $_uploaded_state;

    private PropertyState $data_from_state;

    private PropertyState $day_state;

    private PropertyState $hours_state;

    private PropertyState $key_state;

    private PropertyState $month_state;

    private PropertyState $reserved_state;

    private PropertyState $samples_state;

    private PropertyState $time_stamp_state;

    private PropertyState $uid_state;

    private PropertyState $week_state;

    private PropertyState $year_state;

    /**
     * Built per instance from $TYPE, which is already initialized by the time an instance is
     * created through the factory. transient keeps the proxy out of Java serialization.
     */
    private final transient EntityProxy<HourlyHeartRateEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    /**
     * @return value of key
     */
    public String getKey() {
        // Goes through the proxy, which reaches the value through KEY's field accessor, instead of
        // returning the inherited field directly.
        return $proxy.get(KEY);
    }

    /**
     * @param obj value of key
     */
    public void setKey(String obj) {
        // Sets through the proxy so the change is handled by requery's state tracking; writing the
        // key field directly would bypass that.
        $proxy.set(KEY, obj);
    }

    /**
     * @return value of samples
     */
    public String getSamples() {
        // Read through the proxy via the SAMPLES attribute; may be null, since the column is
        // nullable.
        return $proxy.get(SAMPLES);
    }

    /**
     * @param obj samples
     */
    public void setSamples(String obj) {
        $proxy.set(SAMPLES, obj);
    }

    /**
     * @return value of day
     */
    public int getDay() {
        // proxy.get returns an Integer, which is unboxed to int on return.
        return $proxy.get(DAY);
    }

    /**
     * @param obj day
     */
    public void setDay(int obj) {
        // The int is boxed for proxy.set, which then stores it through DAY's field accessor.
        $proxy.set(DAY, obj);
    }

    /**
     * @return value of hours
     */
    public int getHours() {
        return $proxy.get(HOURS);
    }

    /**
     * @param obj hours
     */
    public void setHours(int obj) {
        $proxy.set(HOURS, obj);
    }

    /**
     * @return value of uploaded
     */
    public int getUploaded() {
        // Reads the "_uploaded" column through the proxy and unboxes the result to int.
        return $proxy.get(UPLOADED);
    }

    /**
     * @param obj uploaded
     */
    public void setUploaded(int obj) {
        // Writes the "_uploaded" column through the proxy.
        $proxy.set(UPLOADED, obj);
    }

    /**
     * @return value of reserved
     */
    public String getReserved() {
        return $proxy.get(RESERVED);
    }

    /**
     * @param obj reserved
     */
    public void setReserved(String obj) {
        $proxy.set(RESERVED, obj);
    }

    /**
     * @return value of data_from
     */
    public String getData_from() {
        // Read through the DATA_FROM attribute; the result can be null.
        return $proxy.get(DATA_FROM);
    }

    /**
     * @param obj data_from
     */
    public void setData_from(String obj) {
        $proxy.set(DATA_FROM, obj);
    }

    /**
     * @return value of year
     */
    public int getYear() {
        // Unboxed int read of the year column through the proxy.
        return $proxy.get(YEAR);
    }

    /**
     * @param obj year
     */
    public void setYear(int obj) {
        $proxy.set(YEAR, obj);
    }

    /**
     * @return value of uid
     */
    public long getUid() {
        // proxy.get returns a Long, which is unboxed to long on return.
        return $proxy.get(UID);
    }

    /**
     * @param obj uid
     */
    public void setUid(long obj) {
        // The long is boxed for proxy.set and stored through UID's field accessor.
        $proxy.set(UID, obj);
    }

    /**
     * @return value of month
     */
    public int getMonth() {
        return $proxy.get(MONTH);
    }

    /**
     * @param obj month
     */
    public void setMonth(int obj) {
        $proxy.set(MONTH, obj);
    }

    /**
     * @return value of week
     */
    public int getWeek() {
        return $proxy.get(WEEK);
    }

    /**
     * @param obj week
     */
    public void setWeek(int obj) {
        $proxy.set(WEEK, obj);
    }

    /**
     * @return value of time_stamp
     */
    public long getTime_stamp() {
        // Unboxed long read of time_stamp through the proxy, following the same path as getUid.
        return $proxy.get(TIME_STAMP);
    }

    /**
     * @param obj time_stamp
     */
    public void setTime_stamp(long obj) {
        $proxy.set(TIME_STAMP, obj);
    }

    /**
     * Two entities are equal only when both are HourlyHeartRateEntity and their proxies are equal,
     * so the comparison is left to requery's EntityProxy.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof HourlyHeartRateEntity && ((HourlyHeartRateEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Hashes the proxy, so that entities that are equal under equals also produce equal hash
        // codes.
        return $proxy.hashCode();
    }
}
