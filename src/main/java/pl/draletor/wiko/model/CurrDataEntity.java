/*
 * Maps one CurrData record onto requery persistence. Each public getter and setter goes through
 * the instance's EntityProxy, which looks up the matching static QueryAttribute. That attribute's
 * value Property reads or writes the field inherited from CurrData, and its state Property keeps a
 * PropertyState in one of this class's private $…_state fields. $TYPE gathers all thirteen
 * attributes with a factory and a proxy provider, so requery can create instances when it reads
 * rows and can reach each instance's proxy. Every attribute is declared above $TYPE, so
 * addAttribute receives built attributes rather than null; moving one below $TYPE would break
 * that.
 */
package pl.draletor.wiko.model;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Extending CurrData lets a CurrDataEntity be used wherever a CurrData is expected. The accessors
 * below never touch the inherited fields themselves; they always go through $proxy.
 */
public class CurrDataEntity extends CurrData implements Persistable {

    /** A getter for property key.
      * @return The property value. */
    public String getKey() {
        // The proxy resolves KEY to the Property declared below, which returns instance.key, so
        // the value comes from the field inherited from CurrData.
        return $proxy.get(KEY);
    }

    /** A setter for property key.
      * @param key The new property value. */
    public void setKey(String key) {
        // Writing through the proxy rather than assigning the field lets requery mark the key as
        // modified in $key_state. KEY is the primary key and is not generated, so the value set
        // here is what identifies the row when it is stored.
        $proxy.set(KEY, key);
    }

    /** A getter for property uid.
      * @return The property value. */
    public long getUid() {
        // The proxy hands back a Long from the UID attribute's accessor, and Java unboxes it to
        // the long result; UID is declared non-nullable.
        return $proxy.get(UID);
    }

    /** A setter for property uid.
      * @param uid The new property value. */
    public void setUid(long uid) {
        // The long argument is boxed for the proxy call, which then reaches the inherited uid
        // field through the UID attribute's Property and records the change in $uid_state.
        $proxy.set(UID, uid);
    }

    /** A getter for property sportType.
      * @return The property value. */
    public long getSportType() {
        return $proxy.get(SPORT_TYPE);
    }

    /** A setter for property sportType.
      * @param sportType The new property value. */
    public void setSportType(long sportType) {
        $proxy.set(SPORT_TYPE, sportType);
    }

    /** A getter for property endTime.
      * @return The property value. */
    public long getEndTime() {
        return $proxy.get(END_TIME);
    }

    /** A setter for property endTime.
      * @param endTime The new property value. */
    public void setEndTime(long endTime) {
        $proxy.set(END_TIME, endTime);
    }

    /** A getter for property month.
      * @return The property value. */
    public long getMonth() {
        return $proxy.get(MONTH);
    }

    /** A setter for property month.
      * @param month The new property value. */
    public void setMonth(long month) {
        $proxy.set(MONTH, month);
    }

    /** A getter for property year.
      * @return The property value. */
    public long getYear() {
        return $proxy.get(YEAR);
    }

    /** A setter for property year.
      * @param year The new property value. */
    public void setYear(long year) {
        $proxy.set(YEAR, year);
    }

    /** A getter for property sportDistances.
      * @return The property value. */
    public String getSportDistances() {
        // SPORT_DISTANCES is declared nullable, so null is a permitted value here and callers must
        // allow for it.
        return $proxy.get(SPORT_DISTANCES);
    }

    /** A setter for property sportDistances.
      * @param sportDistances The new property value. */
    public void setSportDistances(String sportDistances) {
        // Accepts null as well as any string, because the attribute is nullable; the proxy stores
        // whatever reference it is given.
        $proxy.set(SPORT_DISTANCES, sportDistances);
    }

    /** A getter for property activityTime.
      * @return The property value. */
    public long getActivityTime() {
        return $proxy.get(ACTIVITY_TIME);
    }

    /** A setter for property activityTime.
      * @param activityTime The new property value. */
    public void setActivityTime(long activityTime) {
        $proxy.set(ACTIVITY_TIME, activityTime);
    }

    /** A getter for property sportSteps.
      * @return The property value. */
    public String getSportSteps() {
        return $proxy.get(SPORT_STEPS);
    }

    /** A setter for property sportSteps.
      * @param sportSteps The new property value. */
    public void setSportSteps(String sportSteps) {
        $proxy.set(SPORT_STEPS, sportSteps);
    }

    /** A getter for property sportCalories.
      * @return The property value. */
    public String getSportCalories() {
        return $proxy.get(SPORT_CALORIES);
    }

    /** A setter for property sportCalories.
      * @param sportCalories The new property value. */
    public void setSportCalories(String sportCalories) {
        $proxy.set(SPORT_CALORIES, sportCalories);
    }

    /** A getter for property startTime.
      * @return The property value. */
    public long getStartTime() {
        return $proxy.get(START_TIME);
    }

    /** A setter for property startTime.
      * @param startTime The new property value. */
    public void setStartTime(long startTime) {
        $proxy.set(START_TIME, startTime);
    }

    /** A getter for property count.
      * @return The property value. */
    public long getCount() {
        return $proxy.get(COUNT);
    }

    /** A setter for property count.
      * @param count The new property value. */
    public void setCount(long count) {
        $proxy.set(COUNT, count);
    }

    /** A getter for property day.
      * @return The property value. */
    public long getDay() {
        return $proxy.get(DAY);
    }

    /** A setter for property day.
      * @param day The new property value. */
    public void setDay(long day) {
        $proxy.set(DAY, day);
    }

    /** The key property. This is the primary key for the {@code CurrData} entity. */
    public static final QueryAttribute<CurrDataEntity, String> KEY = new AttributeBuilder<CurrDataEntity,String>("key", String.class)
        .setProperty(new Property<CurrDataEntity,String>() {
            // KEY is the only attribute marked with setKey(true). Its Property reads the inherited
            // key field directly instead of calling getKey; calling getKey would go back into
            // $proxy.get(KEY) and recurse without end.
            public String get(CurrDataEntity instance) {
                return instance.key;
            }

            public void set(CurrDataEntity instance, String value) {
                // Assigns the field only. The status of the value is held apart in $key_state and
                // changes only through the state Property below.
                instance.key = value;
            }
        }).setPropertyName("key")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            // Gives requery a PropertyState slot for this one attribute, here $key_state. Each
            // attribute needs its own state field; if two shared one, the load and change status
            // of two columns would overwrite each other.
            public PropertyState get(CurrDataEntity instance) {
                return instance.$key_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$key_state = state;
            }
        }).setKey(true)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /** The uid property. */
    public static final QueryAttribute<CurrDataEntity, Long> UID = new AttributeBuilder<CurrDataEntity,Long>("uid", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            // UID uses LongProperty, which adds getLong and setLong beside the boxed get and set.
            // Both pairs read and write the same inherited uid field, so the primitive path and
            // the boxed path always see the same value.
            public Long get(CurrDataEntity instance) {
                return instance.uid;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.uid = value;
            }

            // Lets a caller that knows the column holds a long read it without creating a Long;
            // the attribute was registered with long.class to match.
            public long getLong(CurrDataEntity instance) {
                return instance.uid;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.uid = value;
            }
        }).setPropertyName("uid")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$uid_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$uid_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The sportType property. */
    public static final QueryAttribute<CurrDataEntity, Long> SPORT_TYPE = new AttributeBuilder<CurrDataEntity,Long>("sportType", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            // SPORT_TYPE, like every long attribute here, is declared non-nullable. All four
            // String attributes, including KEY, are declared nullable.
            public Long get(CurrDataEntity instance) {
                return instance.sportType;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.sportType = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.sportType;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.sportType = value;
            }
        }).setPropertyName("sportType")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$sportType_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$sportType_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The endTime property. */
    public static final QueryAttribute<CurrDataEntity, Long> END_TIME = new AttributeBuilder<CurrDataEntity,Long>("endTime", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            // No attribute here is lazy, read-only, unique or generated. Every column is therefore
            // loaded together with its row and written from the values set in Java.
            public Long get(CurrDataEntity instance) {
                return instance.endTime;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.endTime = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.endTime;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.endTime = value;
            }
        }).setPropertyName("endTime")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$endTime_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$endTime_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The month property. */
    public static final QueryAttribute<CurrDataEntity, Long> MONTH = new AttributeBuilder<CurrDataEntity,Long>("month", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            public Long get(CurrDataEntity instance) {
                return instance.month;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.month = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.month;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.month = value;
            }
        }).setPropertyName("month")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$month_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$month_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The year property. */
    public static final QueryAttribute<CurrDataEntity, Long> YEAR = new AttributeBuilder<CurrDataEntity,Long>("year", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            public Long get(CurrDataEntity instance) {
                return instance.year;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.year = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.year;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.year = value;
            }
        }).setPropertyName("year")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$year_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$year_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The sportDistances property. */
    public static final QueryAttribute<CurrDataEntity, String> SPORT_DISTANCES = new AttributeBuilder<CurrDataEntity,String>("sportDistances", String.class)
        .setProperty(new Property<CurrDataEntity,String>() {
            // String has no primitive form, so SPORT_DISTANCES uses a plain Property with only
            // boxed get and set, where the long attributes use LongProperty.
            public String get(CurrDataEntity instance) {
                return instance.sportDistances;
            }

            public void set(CurrDataEntity instance, String value) {
                instance.sportDistances = value;
            }
        }).setPropertyName("sportDistances")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$sportDistances_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$sportDistances_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /** The activityTime property. */
    public static final QueryAttribute<CurrDataEntity, Long> ACTIVITY_TIME = new AttributeBuilder<CurrDataEntity,Long>("activityTime", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            public Long get(CurrDataEntity instance) {
                return instance.activityTime;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.activityTime = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.activityTime;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.activityTime = value;
            }
        }).setPropertyName("activityTime")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$activityTime_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$activityTime_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The sportSteps property. */
    public static final QueryAttribute<CurrDataEntity, String> SPORT_STEPS = new AttributeBuilder<CurrDataEntity,String>("sportSteps", String.class)
        .setProperty(new Property<CurrDataEntity,String>() {
            public String get(CurrDataEntity instance) {
                return instance.sportSteps;
            }

            public void set(CurrDataEntity instance, String value) {
                instance.sportSteps = value;
            }
        }).setPropertyName("sportSteps")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$sportSteps_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$sportSteps_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /** The sportCalories property. */
    public static final QueryAttribute<CurrDataEntity, String> SPORT_CALORIES = new AttributeBuilder<CurrDataEntity,String>("sportCalories", String.class)
        .setProperty(new Property<CurrDataEntity,String>() {
            public String get(CurrDataEntity instance) {
                return instance.sportCalories;
            }

            public void set(CurrDataEntity instance, String value) {
                instance.sportCalories = value;
            }
        }).setPropertyName("sportCalories")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$sportCalories_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$sportCalories_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .build();

    /** The startTime property. */
    public static final QueryAttribute<CurrDataEntity, Long> START_TIME = new AttributeBuilder<CurrDataEntity,Long>("startTime", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            public Long get(CurrDataEntity instance) {
                return instance.startTime;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.startTime = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.startTime;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.startTime = value;
            }
        }).setPropertyName("startTime")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$startTime_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$startTime_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The count property. */
    public static final QueryAttribute<CurrDataEntity, Long> COUNT = new AttributeBuilder<CurrDataEntity,Long>("count", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            public Long get(CurrDataEntity instance) {
                return instance.count;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.count = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.count;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.count = value;
            }
        }).setPropertyName("count")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$count_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$count_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /** The day property. */
    public static final QueryAttribute<CurrDataEntity, Long> DAY = new AttributeBuilder<CurrDataEntity,Long>("day", long.class)
        .setProperty(new LongProperty<CurrDataEntity>() {
            // For every attribute here, the name given to AttributeBuilder and the one given to
            // setPropertyName are the same string, so the column name and the Java property name
            // match.
            public Long get(CurrDataEntity instance) {
                return instance.day;
            }

            public void set(CurrDataEntity instance, Long value) {
                instance.day = value;
            }

            public long getLong(CurrDataEntity instance) {
                return instance.day;
            }

            public void setLong(CurrDataEntity instance, long value) {
                instance.day = value;
            }
        }).setPropertyName("day")
        .setPropertyState(new Property<CurrDataEntity,PropertyState>() {
            public PropertyState get(CurrDataEntity instance) {
                return instance.$day_state;
            }

            public void set(CurrDataEntity instance, PropertyState state) {
                instance.$day_state = state;
            }
        }).setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false)
        .build();

    /**
     * Named "CurrData" and tied to CurrData as its base type. It is cacheable, so requery may
     * reuse instances from its entity cache, and not stateless, so requery relies on the
     * per-attribute state fields kept through each proxy.
     */
    public static final Type<CurrDataEntity> $TYPE =
        new TypeBuilder<CurrDataEntity>(CurrDataEntity.class, "CurrData")
            .setBaseType(pl.draletor.wiko.model.CurrData.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<CurrDataEntity>() {
                // requery calls this factory for a blank entity before filling it from a result
                // row. It uses the no-argument constructor, which also builds the instance's
                // proxy.
                public CurrDataEntity get() {
                    return new CurrDataEntity();
                }
            }).setProxyProvider(new Function<CurrDataEntity,EntityProxy<CurrDataEntity>>() {
                // Returns the proxy created with the instance. requery and the accessors above
                // therefore share one proxy per entity, and with it one set of values and states.
                public EntityProxy<CurrDataEntity> apply(CurrDataEntity instance) {
                    return instance.$proxy;
                }
            })
            .addAttribute(SPORT_TYPE)
            .addAttribute(MONTH)
            .addAttribute(START_TIME)
            .addAttribute(ACTIVITY_TIME)
            .addAttribute(SPORT_STEPS)
            .addAttribute(SPORT_CALORIES)
            .addAttribute(UID)
            .addAttribute(END_TIME)
            .addAttribute(YEAR)
            .addAttribute(COUNT)
            .addAttribute(DAY)
            .addAttribute(KEY)
            .addAttribute(SPORT_DISTANCES)
            .build();

    /**
     * Per-attribute PropertyState slots, read and written only through the state Properties above.
     * They hold null, the Java default, until requery assigns a state.
     */
    private PropertyState $key_state;

    private PropertyState $uid_state;

    private PropertyState $sportType_state;

    private PropertyState $endTime_state;

    private PropertyState $month_state;

    private PropertyState $year_state;

    private PropertyState $count_state;

    private PropertyState $day_state;

    private PropertyState $sportDistances_state;

    private PropertyState $activityTime_state;

    private PropertyState $sportSteps_state;

    private PropertyState $sportCalories_state;

    private PropertyState $startTime_state;

    /**
     * Built once per instance in the field initializer and bound to this entity and $TYPE. Being
     * transient keeps it out of Java serialization, and being final means the proxy provider
     * always returns the same object.
     */
    private final transient EntityProxy<CurrDataEntity> $proxy =
        new EntityProxy<CurrDataEntity>(this, $TYPE);

    /**
     * Equality is handed to the proxies, so two entities are equal only when both are
     * CurrDataEntity instances and their proxies compare equal. An object that is not a
     * CurrDataEntity, including a plain CurrData, is never equal to one.
     */
    public boolean equals(Object obj) {
        return obj instanceof CurrDataEntity &&
            ((CurrDataEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Hashes through the same proxy that equals compares, so equal entities give equal hash codes
     * in hash-based collections.
     */
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text form also comes from the proxy, so it reflects the values held through the mapped
     * attributes.
     */
    public String toString() {
        return $proxy.toString();
    }
}
