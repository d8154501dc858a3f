/*
 * Maps objects of this class to the requery entity type named "HeartRate". Every getter and setter
 * goes through a per-instance EntityProxy instead of touching fields directly. The proxy reaches
 * the fields inherited from HeartRate through accessor objects attached to static QueryAttribute
 * descriptors. The static block builds twenty such descriptors, each pairing a value accessor with
 * a PropertyState accessor, and then assembles them into $TYPE, which also supplies a factory and
 * a way to reach the proxy. The $proxy initializer reads $TYPE, so the static block must finish
 * before any instance exists, which Java class initialization guarantees.
 */
package pl.draletor.wiko.model;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.FloatProperty;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/**
 * Adds persistence plumbing on top of HeartRate. The data lives in fields inherited from
 * HeartRate, which the accessor objects below read and write directly, so those fields must stay
 * visible from this package. Implementing Persistable marks the class as an entity the requery
 * store accepts.
 */
public class HeartRateEntity extends HeartRate implements Persistable {

    /**
     * Only a getter exists for the key: ID is built as generated and read-only, so its value is
     * expected to come from the store, not from application code. The proxy returns a boxed
     * Integer, which is unboxed here.
     */
    public int getId() {
        return $proxy.get(ID);
    }

    /**
     * Getters ask the proxy for the attribute rather than returning the inherited field, so any
     * handling the proxy does for that attribute happens first. The proxy in turn reads the field
     * through the FloatProperty registered for R2ENERGY.
     */
    public float getR2Energy() {
        return $proxy.get(R2ENERGY);
    }

    /**
     * Setters also go through the proxy, which writes the field via the registered accessor and
     * updates the attribute's PropertyState. Assigning the inherited field directly would skip
     * that state update.
     */
    public void setR2Energy(float r2Energy) {
        $proxy.set(R2ENERGY, r2Energy);
    }

    /**
     * Int attributes take the same route: the proxy hands back an Integer, which is unboxed on
     * return.
     */
    public int getR5Time() {
        return $proxy.get(R5TIME);
    }

    /**
     * The int argument is boxed to match the attribute's Integer type before it reaches the proxy.
     */
    public void setR5Time(int r5Time) {
        $proxy.set(R5TIME, r5Time);
    }

    public float getR3Energy() {
        return $proxy.get(R3ENERGY);
    }

    public void setR3Energy(float r3Energy) {
        $proxy.set(R3ENERGY, r3Energy);
    }

    public int getR3Hr() {
        return $proxy.get(R3HR);
    }

    public void setR3Hr(int r3Hr) {
        $proxy.set(R3HR, r3Hr);
    }

    /**
     * ENERGY is a separate stored value with its own state; nothing in this class derives it from
     * the r1Energy to r5Energy values or keeps them in step.
     */
    public float getEnergy() {
        return $proxy.get(ENERGY);
    }

    public void setEnergy(float energy) {
        $proxy.set(ENERGY, energy);
    }

    public int getR3Time() {
        return $proxy.get(R3TIME);
    }

    public void setR3Time(int r3Time) {
        $proxy.set(R3TIME, r3Time);
    }

    public int getR4Hr() {
        return $proxy.get(R4HR);
    }

    public void setR4Hr(int r4Hr) {
        $proxy.set(R4HR, r4Hr);
    }

    public float getR5Energy() {
        return $proxy.get(R5ENERGY);
    }

    public void setR5Energy(float r5Energy) {
        $proxy.set(R5ENERGY, r5Energy);
    }

    public int getR2Hr() {
        return $proxy.get(R2HR);
    }

    public void setR2Hr(int r2Hr) {
        $proxy.set(R2HR, r2Hr);
    }

    public float getR1Energy() {
        return $proxy.get(R1ENERGY);
    }

    public void setR1Energy(float r1Energy) {
        $proxy.set(R1ENERGY, r1Energy);
    }

    public float getR4Energy() {
        return $proxy.get(R4ENERGY);
    }

    public void setR4Energy(float r4Energy) {
        $proxy.set(R4ENERGY, r4Energy);
    }

    public int getR1Time() {
        return $proxy.get(R1TIME);
    }

    public void setR1Time(int r1Time) {
        $proxy.set(R1TIME, r1Time);
    }

    public int getR1Hr() {
        return $proxy.get(R1HR);
    }

    public void setR1Hr(int r1Hr) {
        $proxy.set(R1HR, r1Hr);
    }

    public int getR2Time() {
        return $proxy.get(R2TIME);
    }

    public void setR2Time(int r2Time) {
        $proxy.set(R2TIME, r2Time);
    }

    /**
     * Returns the end_time value held by the proxy; like the other time attributes it is a plain
     * int, with no unit conversion in this class.
     */
    public int getEnd_time() {
        return $proxy.get(END_TIME);
    }

    public void setEnd_time(int end_time) {
        $proxy.set(END_TIME, end_time);
    }

    public int getR5Hr() {
        return $proxy.get(R5HR);
    }

    public void setR5Hr(int r5Hr) {
        $proxy.set(R5HR, r5Hr);
    }

    public int getR4Time() {
        return $proxy.get(R4TIME);
    }

    public void setR4Time(int r4Time) {
        $proxy.set(R4TIME, r4Time);
    }

    /**
     * sport_type is stored and returned as a plain int; no mapping to or from other values happens
     * in this class.
     */
    public int getSport_type() {
        return $proxy.get(SPORT_TYPE);
    }

    public void setSport_type(int sport_type) {
        $proxy.set(SPORT_TYPE, sport_type);
    }

    /**
     * start_time and end_time are independent attributes; nothing here checks that one precedes
     * the other.
     */
    public int getStart_time() {
        return $proxy.get(START_TIME);
    }

    public void setStart_time(int start_time) {
        $proxy.set(START_TIME, start_time);
    }

    /**
     * Each instance owns one proxy bound to itself and to $TYPE. The static block has assigned
     * $TYPE before any constructor runs, so the proxy never receives a null type. Being transient,
     * the field is skipped by Java serialization.
     */
    private final transient EntityProxy<HeartRateEntity> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Each descriptor serves both as a query term and as the key the getters and setters pass to
     * the proxy. Each is assigned exactly once in the static block, which final enforces.
     */
    public static final QueryAttribute<HeartRateEntity, Integer> ID;

    /**
     * Float-typed descriptors pair with float accessors built from FloatProperty; Integer-typed
     * ones such as R5TIME pair with IntProperty.
     */
    public static final QueryAttribute<HeartRateEntity, Float> R2ENERGY;

    public static final QueryAttribute<HeartRateEntity, Integer> R5TIME;

    public static final QueryAttribute<HeartRateEntity, Float> R3ENERGY;

    public static final QueryAttribute<HeartRateEntity, Integer> R3HR;

    public static final QueryAttribute<HeartRateEntity, Float> ENERGY;

    public static final QueryAttribute<HeartRateEntity, Integer> R3TIME;

    public static final QueryAttribute<HeartRateEntity, Integer> R4HR;

    public static final QueryAttribute<HeartRateEntity, Float> R5ENERGY;

    public static final QueryAttribute<HeartRateEntity, Integer> R2HR;

    public static final QueryAttribute<HeartRateEntity, Float> R1ENERGY;

    public static final QueryAttribute<HeartRateEntity, Float> R4ENERGY;

    public static final QueryAttribute<HeartRateEntity, Integer> R1TIME;

    public static final QueryAttribute<HeartRateEntity, Integer> R1HR;

    public static final QueryAttribute<HeartRateEntity, Integer> R2TIME;

    public static final QueryAttribute<HeartRateEntity, Integer> END_TIME;

    public static final QueryAttribute<HeartRateEntity, Integer> R5HR;

    public static final QueryAttribute<HeartRateEntity, Integer> R4TIME;

    public static final QueryAttribute<HeartRateEntity, Integer> SPORT_TYPE;

    public static final QueryAttribute<HeartRateEntity, Integer> START_TIME;

    /**
     * Describes the whole entity. It is assigned last in the static block because it is built from
     * the attribute descriptors, which must already be non-null when addAttribute receives them.
     */
    public static final Type<HeartRateEntity> $TYPE;

    static {
        // The key attribute is flagged as key, generated, read-only and non-nullable. None of the
        // other nineteen attributes is flagged as key or generated, and all of them are writable.
        ID = new AttributeBuilder<HeartRateEntity, Integer>("id", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    // IntProperty supplies primitive getInt and setInt, so the field can be read
                    // and written without boxing when the caller uses that path.
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.id;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.id = value;
                    }

                    // The boxed get and set forms exist as well because the attribute is typed
                    // Integer. set unboxes its argument, so passing null throws
                    // NullPointerException, which is in line with setNullable(false).
                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.id;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.id = value;
                    }
                })
                .setPropertyName("id")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // This state accessor lets the proxy keep this attribute's PropertyState in
                    // the $id_state field of the same instance.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$id_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$id_state = value;
                    }
                })
                .setKey(true)
                .setGenerated(true)
                .setReadOnly(true)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // Same shape as ID, but an ordinary column: not generated, writable, not lazy,
        // non-nullable and not unique. The application sets it, and equal values may repeat across
        // rows.
        R2ENERGY = new AttributeBuilder<HeartRateEntity, Float>("r2Energy", float.class)
                .setProperty(new FloatProperty<HeartRateEntity>() {
                    // getFloat and setFloat work on the primitive path; the boxed variants below
                    // wrap and unwrap the same field.
                    @Override
                    public float getFloat(HeartRateEntity object) {
                        return object.r2Energy;
                    }

                    @Override
                    public void setFloat(HeartRateEntity object, float value) {
                        object.r2Energy = value;
                    }

                    @Override
                    public Float get(HeartRateEntity object) {
                        return object.r2Energy;
                    }

                    // Unboxing a null Float here would throw NullPointerException before the field
                    // is touched.
                    @Override
                    public void set(HeartRateEntity object, Float value) {
                        object.r2Energy = value;
                    }
                })
                .setPropertyName("r2Energy")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // Reads the r2Energy state slot; the proxy uses it to track this attribute
                    // apart from all the others.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r2Energy_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r2Energy_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // The first argument names the attribute for the store, and the class token int.class
        // marks it as primitive. setPropertyName below names the Java property. Both strings are
        // the same for every attribute in this block.
        R5TIME = new AttributeBuilder<HeartRateEntity, Integer>("r5Time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r5Time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r5Time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r5Time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r5Time = value;
                    }
                })
                .setPropertyName("r5Time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // The state accessor for r5Time points at $r5Time_state; each attribute's
                    // state accessor must refer to that attribute's own slot.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r5Time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r5Time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // Every attribute repeats this builder chain. A new attribute needs a static field, a
        // builder block here, a matching $..._state field and an addAttribute call; otherwise the
        // proxy and $TYPE would not know about it.
        R3ENERGY = new AttributeBuilder<HeartRateEntity, Float>("r3Energy", float.class)
                .setProperty(new FloatProperty<HeartRateEntity>() {
                    @Override
                    public float getFloat(HeartRateEntity object) {
                        return object.r3Energy;
                    }

                    @Override
                    public void setFloat(HeartRateEntity object, float value) {
                        object.r3Energy = value;
                    }

                    @Override
                    public Float get(HeartRateEntity object) {
                        return object.r3Energy;
                    }

                    @Override
                    public void set(HeartRateEntity object, Float value) {
                        object.r3Energy = value;
                    }
                })
                .setPropertyName("r3Energy")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // If two attributes pointed at one state field, their tracking would overwrite
                    // each other, so the slot names follow the attribute names one to one.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r3Energy_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r3Energy_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r3Hr uses the same int accessor pattern as ID but without the key, generated and
        // read-only flags, so both getR3Hr and setR3Hr take effect.
        R3HR = new AttributeBuilder<HeartRateEntity, Integer>("r3Hr", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r3Hr;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r3Hr = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r3Hr;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r3Hr = value;
                    }
                })
                .setPropertyName("r3Hr")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r3Hr_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r3Hr_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // ENERGY is built like the numbered energy attributes, with its own field and
        // $energy_state, so it is read and written independently of them.
        ENERGY = new AttributeBuilder<HeartRateEntity, Float>("energy", float.class)
                .setProperty(new FloatProperty<HeartRateEntity>() {
                    @Override
                    public float getFloat(HeartRateEntity object) {
                        return object.energy;
                    }

                    @Override
                    public void setFloat(HeartRateEntity object, float value) {
                        object.energy = value;
                    }

                    @Override
                    public Float get(HeartRateEntity object) {
                        return object.energy;
                    }

                    @Override
                    public void set(HeartRateEntity object, Float value) {
                        object.energy = value;
                    }
                })
                .setPropertyName("energy")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // The energy state slot follows the same naming as the others: a dollar sign,
                    // the property name, then _state.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$energy_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$energy_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // setLazy(false) means the value is not deferred; it is loaded with the rest of the entity
        // rather than on the first get.
        R3TIME = new AttributeBuilder<HeartRateEntity, Integer>("r3Time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r3Time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r3Time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r3Time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r3Time = value;
                    }
                })
                .setPropertyName("r3Time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // Gives the proxy read access to the r3Time state slot on whichever instance
                    // it is handling.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r3Time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r3Time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // setUnique(false): several rows may hold the same r4Hr value without a constraint
        // violation.
        R4HR = new AttributeBuilder<HeartRateEntity, Integer>("r4Hr", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r4Hr;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r4Hr = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r4Hr;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r4Hr = value;
                    }
                })
                .setPropertyName("r4Hr")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r4Hr_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r4Hr_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // A float attribute with float.class as its type token. Through FloatProperty the proxy
        // can read the field without creating a Float when it uses getFloat.
        R5ENERGY = new AttributeBuilder<HeartRateEntity, Float>("r5Energy", float.class)
                .setProperty(new FloatProperty<HeartRateEntity>() {
                    @Override
                    public float getFloat(HeartRateEntity object) {
                        return object.r5Energy;
                    }

                    @Override
                    public void setFloat(HeartRateEntity object, float value) {
                        object.r5Energy = value;
                    }

                    @Override
                    public Float get(HeartRateEntity object) {
                        return object.r5Energy;
                    }

                    @Override
                    public void set(HeartRateEntity object, Float value) {
                        object.r5Energy = value;
                    }
                })
                .setPropertyName("r5Energy")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // The r5Energy state accessor mirrors the value accessor above: same instance,
                    // separate slot.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r5Energy_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r5Energy_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // The accessors are anonymous classes created once here and shared by every
        // HeartRateEntity, so they hold no per-instance data; the instance arrives as the object
        // argument on each call.
        R2HR = new AttributeBuilder<HeartRateEntity, Integer>("r2Hr", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r2Hr;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r2Hr = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r2Hr;
                    }

                    // The boxed setter path for r2Hr; null input fails on unboxing, as with every
                    // other attribute.
                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r2Hr = value;
                    }
                })
                .setPropertyName("r2Hr")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r2Hr_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r2Hr_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r1Energy uses the same non-null, non-unique, eager settings as the other energy values.
        R1ENERGY = new AttributeBuilder<HeartRateEntity, Float>("r1Energy", float.class)
                .setProperty(new FloatProperty<HeartRateEntity>() {
                    @Override
                    public float getFloat(HeartRateEntity object) {
                        return object.r1Energy;
                    }

                    @Override
                    public void setFloat(HeartRateEntity object, float value) {
                        object.r1Energy = value;
                    }

                    @Override
                    public Float get(HeartRateEntity object) {
                        return object.r1Energy;
                    }

                    @Override
                    public void set(HeartRateEntity object, Float value) {
                        object.r1Energy = value;
                    }
                })
                .setPropertyName("r1Energy")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // Keeps the r1Energy state in its own private slot, which no other code in
                    // this class touches.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r1Energy_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r1Energy_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r4Energy is declared with float.class, so the store sees a primitive float column type
        // for it.
        R4ENERGY = new AttributeBuilder<HeartRateEntity, Float>("r4Energy", float.class)
                .setProperty(new FloatProperty<HeartRateEntity>() {
                    @Override
                    public float getFloat(HeartRateEntity object) {
                        return object.r4Energy;
                    }

                    @Override
                    public void setFloat(HeartRateEntity object, float value) {
                        object.r4Energy = value;
                    }

                    @Override
                    public Float get(HeartRateEntity object) {
                        return object.r4Energy;
                    }

                    @Override
                    public void set(HeartRateEntity object, Float value) {
                        object.r4Energy = value;
                    }
                })
                .setPropertyName("r4Energy")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r4Energy_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r4Energy_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r1Time is an int attribute like the other time values and is written only through
        // setR1Time or the proxy.
        R1TIME = new AttributeBuilder<HeartRateEntity, Integer>("r1Time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r1Time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r1Time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r1Time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r1Time = value;
                    }
                })
                .setPropertyName("r1Time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    // The r1Time state slot is read and written only via this accessor pair.
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r1Time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r1Time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r1Hr follows the int pattern; getInt and get both return the same inherited field.
        R1HR = new AttributeBuilder<HeartRateEntity, Integer>("r1Hr", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r1Hr;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r1Hr = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r1Hr;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r1Hr = value;
                    }
                })
                .setPropertyName("r1Hr")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r1Hr_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r1Hr_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r2Time completes the pattern for the second numbered group: energy, heart-rate and time
        // attributes each get their own descriptor.
        R2TIME = new AttributeBuilder<HeartRateEntity, Integer>("r2Time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r2Time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r2Time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r2Time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r2Time = value;
                    }
                })
                .setPropertyName("r2Time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r2Time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r2Time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // end_time keeps its underscore in both the attribute name and the property name, matching
        // getEnd_time and setEnd_time.
        END_TIME = new AttributeBuilder<HeartRateEntity, Integer>("end_time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.end_time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.end_time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.end_time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.end_time = value;
                    }
                })
                .setPropertyName("end_time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$end_time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$end_time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r5Hr is the last heart-rate attribute and is built with the same flags as r1Hr to r4Hr.
        R5HR = new AttributeBuilder<HeartRateEntity, Integer>("r5Hr", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r5Hr;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r5Hr = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r5Hr;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r5Hr = value;
                    }
                })
                .setPropertyName("r5Hr")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r5Hr_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r5Hr_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // r4Time mirrors the other time attributes: writable, not generated, eager and
        // non-nullable.
        R4TIME = new AttributeBuilder<HeartRateEntity, Integer>("r4Time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.r4Time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.r4Time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.r4Time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.r4Time = value;
                    }
                })
                .setPropertyName("r4Time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$r4Time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$r4Time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // sport_type is built as a non-nullable int, so its IntProperty set path cannot store
        // null.
        SPORT_TYPE = new AttributeBuilder<HeartRateEntity, Integer>("sport_type", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.sport_type;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.sport_type = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.sport_type;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.sport_type = value;
                    }
                })
                .setPropertyName("sport_type")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$sport_type_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$sport_type_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // start_time is the last descriptor built; $TYPE below depends on it and on all the
        // earlier ones being non-null.
        START_TIME = new AttributeBuilder<HeartRateEntity, Integer>("start_time", int.class)
                .setProperty(new IntProperty<HeartRateEntity>() {
                    @Override
                    public int getInt(HeartRateEntity object) {
                        return object.start_time;
                    }

                    @Override
                    public void setInt(HeartRateEntity object, int value) {
                        object.start_time = value;
                    }

                    @Override
                    public Integer get(HeartRateEntity object) {
                        return object.start_time;
                    }

                    @Override
                    public void set(HeartRateEntity object, Integer value) {
                        object.start_time = value;
                    }
                })
                .setPropertyName("start_time")
                .setPropertyState(new Property<HeartRateEntity, PropertyState>() {
                    @Override
                    public PropertyState get(HeartRateEntity object) {
                        return object.$start_time_state;
                    }

                    @Override
                    public void set(HeartRateEntity object, PropertyState value) {
                        object.$start_time_state = value;
                    }
                })
                .setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false)
                .build();

        // Builds the entity description under the name "HeartRate" with HeartRate as the base
        // type: cacheable, mutable, writable, stateful and not a view. Each of the twenty
        // descriptors is passed to addAttribute exactly once, including the key ID, though in an
        // order different from their declaration.
        $TYPE = new TypeBuilder<HeartRateEntity>(HeartRateEntity.class, "HeartRate")
                .setBaseType(HeartRate.class)
                .setCacheable(true)
                .setImmutable(false)
                .setReadOnly(false)
                .setStateless(false)
                .setView(false)
                .setFactory(new Supplier<HeartRateEntity>() {
                    // The library uses this factory to create empty instances, for example when
                    // turning query results into objects. Each new instance builds its own proxy
                    // through the field initializer.
                    @Override
                    public HeartRateEntity get() {
                        return new HeartRateEntity();
                    }
                })
                .setProxyProvider(new Function<HeartRateEntity, EntityProxy<HeartRateEntity>>() {
                    // Gives the library access to the private $proxy of any instance without
                    // reflection; it returns the existing proxy and never creates a new one.
                    @Override
                    public EntityProxy<HeartRateEntity> apply(HeartRateEntity heartrateentity) {
                        return heartrateentity.$proxy;
                    }
                })
                .addAttribute(HeartRateEntity.R3ENERGY)
                .addAttribute(HeartRateEntity.ENERGY)
                .addAttribute(HeartRateEntity.SPORT_TYPE)
                .addAttribute(HeartRateEntity.START_TIME)
                .addAttribute(HeartRateEntity.R4ENERGY)
                .addAttribute(HeartRateEntity.R2ENERGY)
                .addAttribute(HeartRateEntity.R4HR)
                .addAttribute(HeartRateEntity.R1TIME)
                .addAttribute(HeartRateEntity.R5HR)
                .addAttribute(HeartRateEntity.R2HR)
                .addAttribute(HeartRateEntity.R3HR)
                .addAttribute(HeartRateEntity.R3TIME)
                .addAttribute(HeartRateEntity.R5TIME)
                .addAttribute(HeartRateEntity.R1HR)
                .addAttribute(HeartRateEntity.END_TIME)
                .addAttribute(HeartRateEntity.R2TIME)
                .addAttribute(HeartRateEntity.ID)
                .addAttribute(HeartRateEntity.R1ENERGY)
                .addAttribute(HeartRateEntity.R4TIME)
                .addAttribute(HeartRateEntity.R5ENERGY)
                .build();
    }

    /**
     * There is one PropertyState slot per attribute, twenty in all. Each starts null by Java
     * default and is read and written only through the state accessors registered in the static
     * block.
     */
    private PropertyState $end_time_state;

    private PropertyState $energy_state;

    private PropertyState $id_state;

    private PropertyState $r1Energy_state;

    private PropertyState $r1Hr_state;

    private PropertyState $r1Time_state;

    private PropertyState $r2Energy_state;

    private PropertyState $r2Hr_state;

    private PropertyState $r2Time_state;

    private PropertyState $r3Energy_state;

    private PropertyState $r3Hr_state;

    private PropertyState $r3Time_state;

    private PropertyState $r4Energy_state;

    private PropertyState $r4Hr_state;

    private PropertyState $r4Time_state;

    private PropertyState $r5Energy_state;

    private PropertyState $r5Hr_state;

    private PropertyState $r5Time_state;

    private PropertyState $sport_type_state;

    private PropertyState $start_time_state;

    /**
     * Two objects are equal only when both are HeartRateEntity instances and their proxies are
     * equal. instanceof is false for null, so equals(null) returns false, and the cast cannot
     * fail.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof HeartRateEntity && ((HeartRateEntity) o).$proxy.equals(this.$proxy);
    }

    /**
     * Hashes the proxy, which keeps hashCode consistent with equals, since equals also compares
     * proxies.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}
