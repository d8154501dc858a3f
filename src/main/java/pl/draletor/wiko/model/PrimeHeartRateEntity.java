/*
 * A concrete requery entity for PrimeHeartRate. It describes the id, time, type and value fields
 * as static query attributes, joins them into the $TYPE model, and routes every public getter and
 * setter through a per-instance EntityProxy. Each attribute pairs a property accessor, which reads
 * and writes the inherited field directly, with a state accessor for a matching $..._state field.
 * The static attributes must be initialized before $TYPE, which lists them, and $TYPE must exist
 * before any instance, whose proxy is built from it. Java's textual static initialization order
 * ensures both.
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

public class PrimeHeartRateEntity extends PrimeHeartRate implements Persistable {
    /**
     * Primary key, marked as key, generated and read-only, which is why the class offers getId but
     * no setId; it is also non-nullable.
     */
    public static final QueryAttribute<PrimeHeartRateEntity, Integer> ID =
        new AttributeBuilder<PrimeHeartRateEntity, Integer>("id", int.class)
            .setProperty(new IntProperty<PrimeHeartRateEntity>() {
                // The boxed get/set pair and the primitive getInt/setInt pair both touch the field
                // directly, without going through $proxy.
                @Override
                @SuppressWarnings("unchecked")
                public Integer get(PrimeHeartRateEntity entity) {
                    return entity.id;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, Integer value) {
                    // Unboxes the Integer into the int field, so a null value would throw
                    // NullPointerException; the attribute is declared non-nullable.
                    entity.id = value;
                }

                @Override
                public int getInt(PrimeHeartRateEntity entity) {
                    return entity.id;
                }

                @Override
                public void setInt(PrimeHeartRateEntity entity, int value) {
                    entity.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<PrimeHeartRateEntity, PropertyState>() {
                @Override
                @SuppressWarnings("unchecked")
                public PropertyState get(PrimeHeartRateEntity entity) {
                    return entity.$id_state;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, PropertyState value) {
                    entity.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(true)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Time as a primitive long that is non-nullable, neither generated nor read-only, so the class
     * has both getTime and setTime.
     */
    public static final QueryAttribute<PrimeHeartRateEntity, Long> TIME =
        new AttributeBuilder<PrimeHeartRateEntity, Long>("time", long.class)
            .setProperty(new LongProperty<PrimeHeartRateEntity>() {
                @Override
                @SuppressWarnings("unchecked")
                public Long get(PrimeHeartRateEntity entity) {
                    return entity.time;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, Long value) {
                    entity.time = value;
                }

                @Override
                public long getLong(PrimeHeartRateEntity entity) {
                    return entity.time;
                }

                @Override
                public void setLong(PrimeHeartRateEntity entity, long value) {
                    entity.time = value;
                }
            })
            .setPropertyName("time")
            .setPropertyState(new Property<PrimeHeartRateEntity, PropertyState>() {
                @Override
                @SuppressWarnings("unchecked")
                public PropertyState get(PrimeHeartRateEntity entity) {
                    return entity.$time_state;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, PropertyState value) {
                    entity.$time_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * The only nullable attribute: type is an enum reference held through a plain Property with no
     * primitive accessors, so a missing type stays null.
     */
    public static final QueryAttribute<PrimeHeartRateEntity, PrimeHeartRateType> TYPE =
        new AttributeBuilder<PrimeHeartRateEntity, PrimeHeartRateType>("type", PrimeHeartRateType.class)
            .setProperty(new Property<PrimeHeartRateEntity, PrimeHeartRateType>() {
                @Override
                @SuppressWarnings("unchecked")
                public PrimeHeartRateType get(PrimeHeartRateEntity entity) {
                    return entity.type;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, PrimeHeartRateType value) {
                    entity.type = value;
                }
            })
            .setPropertyName("type")
            .setPropertyState(new Property<PrimeHeartRateEntity, PropertyState>() {
                @Override
                @SuppressWarnings("unchecked")
                public PropertyState get(PrimeHeartRateEntity entity) {
                    return entity.$type_state;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, PropertyState value) {
                    entity.$type_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Reading value, with the same boxed and primitive accessor pairs as ID but writable, so
     * setValue exists.
     */
    public static final QueryAttribute<PrimeHeartRateEntity, Integer> VALUE =
        new AttributeBuilder<PrimeHeartRateEntity, Integer>("value", int.class)
            .setProperty(new IntProperty<PrimeHeartRateEntity>() {
                @Override
                @SuppressWarnings("unchecked")
                public Integer get(PrimeHeartRateEntity entity) {
                    return entity.value;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, Integer value) {
                    entity.value = value;
                }

                @Override
                public int getInt(PrimeHeartRateEntity entity) {
                    return entity.value;
                }

                @Override
                public void setInt(PrimeHeartRateEntity entity, int value) {
                    entity.value = value;
                }
            })
            .setPropertyName("value")
            .setPropertyState(new Property<PrimeHeartRateEntity, PropertyState>() {
                @Override
                @SuppressWarnings("unchecked")
                public PropertyState get(PrimeHeartRateEntity entity) {
                    return entity.$value_state;
                }

                @Override
                @SuppressWarnings("unchecked")
                public void set(PrimeHeartRateEntity entity, PropertyState value) {
                    entity.$value_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(false)
            .setUnique(false)
            .build();

    /**
     * Entity model registered under the name PrimeHeartRate, with PrimeHeartRate as its base type;
     * it is cacheable and mutable. The factory creates blank instances, and the proxy provider
     * returns each entity's own $proxy, so model-level access and the getters share one proxy per
     * instance.
     */
    public static final Type<PrimeHeartRateEntity> $TYPE =
        new TypeBuilder<>(PrimeHeartRateEntity.class, "PrimeHeartRate")
            .setBaseType(PrimeHeartRate.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<PrimeHeartRateEntity>() {
                @Override public PrimeHeartRateEntity get() {
                    return new PrimeHeartRateEntity();
                }
            })
            .setProxyProvider(new Function<PrimeHeartRateEntity, EntityProxy<PrimeHeartRateEntity>>() {
                @Override public EntityProxy<PrimeHeartRateEntity> apply(PrimeHeartRateEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(TIME)
            .addAttribute(ID)
            .addAttribute(VALUE)
            .addAttribute(TYPE)
            .build();

    /**
     * One PropertyState field per attribute, read and written only through the state accessors
     * above.
     */
    private PropertyState $id_state;

    private PropertyState $time_state;

    private PropertyState $type_state;

    private PropertyState $value_state;
    /**
     * Built from $TYPE when each instance is created; transient, so Java serialization leaves it
     * out.
     */
    private final transient EntityProxy<PrimeHeartRateEntity> $proxy =
        new EntityProxy<>(this, $TYPE);

    /**
     * Reads through the proxy rather than the field, and the Integer it returns is unboxed to int.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    public long getTime() {
        return $proxy.get(TIME);
    }

    /**
     * Setters go through $proxy just as the getters do, and never assign fields directly.
     */
    public void setTime(long time) {
        $proxy.set(TIME, time);
    }

    public PrimeHeartRateType getType() {
        return $proxy.get(TYPE);
    }

    public void setType(PrimeHeartRateType type) {
        $proxy.set(TYPE, type);
    }

    public int getValue() {
        return $proxy.get(VALUE);
    }

    public void setValue(int value) {
        $proxy.set(VALUE, value);
    }

    /**
     * Two entities are equal exactly when their proxies are equal; an object of any other class is
     * never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PrimeHeartRateEntity &&
            ((PrimeHeartRateEntity) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy so that hashCode stays consistent with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
