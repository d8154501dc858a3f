/*
 * Requery entity class for Alarms. Static QueryAttribute objects describe the id, alarms and dirty
 * columns, and $TYPE bundles them with a factory and a proxy lookup so requery can build and track
 * instances. Public getters and setters go through the per-instance EntityProxy, which records
 * state in the $..._state fields, while the Property objects read and write the inherited fields
 * directly for the proxy. Static initializers run in textual order, so ID, ALARMS and DIRTY exist
 * before $TYPE adds them, and $TYPE exists before any instance builds its proxy.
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

/** This class was automatically generated and models the type {@link Alarms} */
@SuppressWarnings({"unchecked", "WeakerAccess"})
public class AlarmsEntity extends Alarms implements Persistable {

    /** {@link QueryAttribute} for id */
    public static final QueryAttribute<AlarmsEntity, Integer> ID =
            new AttributeBuilder<AlarmsEntity, Integer>("id", int.class)
                    .setProperty(new IntProperty<AlarmsEntity>() {
                        // The id is a generated, read-only, non-nullable key, so the database
                        // assigns it. The boxed set unboxes, so passing a null Integer throws
                        // NullPointerException; the int accessors let requery skip boxing.
                        @Override
                        public Integer get(AlarmsEntity instance) {
                            return instance.id;
                        }
                        @Override
                        public void set(AlarmsEntity instance, Integer value) {
                            instance.id = value;
                        }
                        @Override
                        public int getInt(AlarmsEntity instance) {
                            return instance.id;
                        }
                        @Override
                        public void setInt(AlarmsEntity instance, int value) {
                            instance.id = value;
                        }
                    }).setPropertyName("id")
                    .setPropertyState(new Property<AlarmsEntity, PropertyState>() {
                        // Each attribute keeps its own PropertyState field, which the proxy reads
                        // and writes through this pair.
                        @Override
                        public PropertyState get(AlarmsEntity instance) {
                            return instance.$id_state;
                        }
                        @Override
                        public void set(AlarmsEntity instance, PropertyState value) {
                            instance.$id_state = value;
                        }
                    }).setKey(true).setGenerated(true).setReadOnly(true)
                    .setLazy(false).setNullable(false).setUnique(false).build();

    /** {@link QueryAttribute} for alarms */
    public static final QueryAttribute<AlarmsEntity, String> ALARMS =
            new AttributeBuilder<AlarmsEntity, String>("alarms", String.class)
                    .setProperty(new Property<AlarmsEntity, String>() {
                        @Override
                        public String get(AlarmsEntity instance) {
                            // Reads the field inherited from Alarms, which holds the JSON array
                            // text; this attribute allows null.
                            return instance.alarms;
                        }
                        @Override
                        public void set(AlarmsEntity instance, String value) {
                            instance.alarms = value;
                        }
                    }).setPropertyName("alarms")
                    .setPropertyState(new Property<AlarmsEntity, PropertyState>() {
                        @Override
                        public PropertyState get(AlarmsEntity instance) {
                            return instance.$alarms_state;
                        }
                        @Override
                        public void set(AlarmsEntity instance, PropertyState value) {
                            instance.$alarms_state = value;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false)
                    .setNullable(true).setUnique(false).build();

    /** {@link QueryAttribute} for dirty */
    public static final QueryAttribute<AlarmsEntity, Boolean> DIRTY =
            new AttributeBuilder<AlarmsEntity, Boolean>("dirty", boolean.class)
                    .setProperty(new BooleanProperty<AlarmsEntity>() {
                        @Override
                        public Boolean get(AlarmsEntity instance) {
                            return instance.dirty;
                        }
                        @Override
                        public void set(AlarmsEntity instance, Boolean value) {
                            // Unboxes the value, so passing null throws NullPointerException; the
                            // attribute is declared non-nullable.
                            instance.dirty = value;
                        }
                        @Override
                        public boolean getBoolean(AlarmsEntity instance) {
                            return instance.dirty;
                        }
                        @Override
                        public void setBoolean(AlarmsEntity instance, boolean value) {
                            instance.dirty = value;
                        }
                    }).setPropertyName("dirty")
                    .setPropertyState(new Property<AlarmsEntity, PropertyState>() {
                        @Override
                        public PropertyState get(AlarmsEntity instance) {
                            return instance.$dirty_state;
                        }
                        @Override
                        public void set(AlarmsEntity instance, PropertyState value) {
                            instance.$dirty_state = value;
                        }
                    }).setGenerated(false).setReadOnly(false).setLazy(false)
                    .setNullable(false).setUnique(false).build();

    /** The {@link Type} describing {@link Alarms}. */
    public static final Type<AlarmsEntity> $TYPE =
            new TypeBuilder<>(AlarmsEntity.class, "Alarms")
                    .setBaseType(Alarms.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<AlarmsEntity>() {
                        // Factory requery calls to create a fresh instance when it materializes a
                        // row.
                        @Override
                        public AlarmsEntity get() {
                            return new AlarmsEntity();
                        }
                    })
                    .setProxyProvider(new Function<AlarmsEntity, EntityProxy<AlarmsEntity>>() {
                        @Override
                        public EntityProxy<AlarmsEntity> apply(AlarmsEntity instance) {
                            // Gives requery the proxy bound to this instance, the same one the
                            // accessors below use.
                            return instance.$proxy;
                        }
                    })
                    .addAttribute(DIRTY)
                    .addAttribute(ALARMS)
                    .addAttribute(ID).build();

    @Override
    public boolean equals(Object o) {
        // Two entities are equal only when both are AlarmsEntity and their proxies are equal.
        // hashCode and toString delegate to the proxy the same way, so they stay consistent with
        // this.
        return o instanceof AlarmsEntity &&
                ((AlarmsEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    // Load and modification state of each attribute, kept by requery through the Property objects
    // above.
    private PropertyState $alarms_state;

    private PropertyState $dirty_state;

    private PropertyState $id_state;

    // Built per instance from the static $TYPE; transient keeps it out of Java serialization.
    private final transient EntityProxy<AlarmsEntity> $proxy =
            new EntityProxy<>(this, $TYPE);

    public int getId() {
        // Reads through the proxy rather than the field, so requery can apply its state handling
        // first; the Integer result is unboxed to int.
        return $proxy.get(ID);
    }

    public String getAlarms() {
        return $proxy.get(ALARMS);
    }

    public void setAlarms(String alarms) {
        // Setting through the proxy lets requery mark the attribute as modified for the next
        // update.
        $proxy.set(ALARMS, alarms);
    }

    public boolean isDirty() {
        // Unboxes the proxy's Boolean; the backing field is a primitive boolean that starts false.
        return $proxy.get(DIRTY);
    }

    public void setDirty(boolean dirty) {
        $proxy.set(DIRTY, dirty);
    }
}
