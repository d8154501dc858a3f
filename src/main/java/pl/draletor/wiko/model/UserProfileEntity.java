/*
 * Maps the UserProfile model onto requery's entity metadata so the entity store can persist, load
 * and query user profiles. Each persisted field gets a static QueryAttribute. That attribute pairs
 * a raw accessor for the inherited field with an accessor for the field's own PropertyState slot.
 * The static $TYPE gathers all those attributes together with a factory and a proxy lookup. Every
 * instance owns an EntityProxy built from $TYPE, and each public getter and setter goes through
 * that proxy instead of the field, so the store can tell which values were loaded or changed.
 * Static initialization order matters: the attributes come first, then $TYPE, and only then can
 * any instance be built.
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

import java.util.Calendar;

/**
 * The entity type the store creates and hands out. It extends UserProfile so code written against
 * the model class can hold it, while its own accessors route every read and write through the
 * per-instance proxy.
 */
public class UserProfileEntity extends UserProfile implements Persistable {

    /**
     * Primary key attribute. setKey(true) together with setGenerated(false) means the store does
     * not assign the id, so a caller must set one before inserting. setNullable(false) matches the
     * primitive int field, which cannot hold null.
     */
    public static final QueryAttribute<UserProfileEntity, Integer> ID = new AttributeBuilder<UserProfileEntity, Integer>("id", int.class).setProperty(
            new IntProperty<UserProfileEntity>() {
                // getInt and setInt let requery move the value without boxing, and get and set
                // below serve callers that work with Integer. All four touch the inherited field
                // directly and never update $id_state, so calling them bypasses the proxy's change
                // tracking.
                public int getInt(UserProfileEntity entity) {
                    return entity.id;
                }

                public void setInt(UserProfileEntity entity, int value) {
                    entity.id = value;
                }

                public Integer get(UserProfileEntity entity) {
                    return entity.id;
                }

                public void set(UserProfileEntity entity, Integer value) {
                    entity.id = value;
                }
            }
    ).setPropertyName("id").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                // The state accessor reads and writes $id_state, the slot where the proxy records
                // whether this value is loaded, modified or still to be fetched. Every attribute
                // below repeats this pairing with its own slot, and mixing up two slots would make
                // the store track the wrong column.
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$id_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$id_state = value;
                }
            }
    ).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Nullable enum attribute. GenderConverter translates between the Gender value and the form
     * kept in the column, so a change to how Gender is persisted belongs in that converter, not in
     * these accessors.
     */
    public static final QueryAttribute<UserProfileEntity, Gender> GENDER = new AttributeBuilder<UserProfileEntity, Gender>("gender", Gender.class).setProperty(
            new Property<UserProfileEntity, Gender>() {
                public Gender get(UserProfileEntity entity) {
                    return entity.gender;
                }

                public void set(UserProfileEntity entity, Gender value) {
                    entity.gender = value;
                }
            }
    ).setPropertyName("gender").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                // Holds the tracking state for gender only. A null gender value and an unfetched
                // gender value are told apart by this slot, not by the field.
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$gender_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$gender_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new GenderConverter()).build();

    /**
     * Nullable Calendar attribute passed through CalendarConverter whenever the row is read or
     * written. The field itself always holds the Calendar object, and conversion happens only at
     * the column boundary.
     */
    public static final QueryAttribute<UserProfileEntity, Calendar> BIRTHDAY = new AttributeBuilder<UserProfileEntity, Calendar>("birthday", Calendar.class).setProperty(
            new Property<UserProfileEntity, Calendar>() {
                public Calendar get(UserProfileEntity entity) {
                    return entity.birthday;
                }

                public void set(UserProfileEntity entity, Calendar value) {
                    entity.birthday = value;
                }
            }
    ).setPropertyName("birthday").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$birthday_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$birthday_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new CalendarConverter()).build();

    /**
     * The start and end of the reminder window are two separate nullable columns. Nothing in this
     * class checks that one comes before the other, so any ordering rule has to be kept by the
     * code that sets them.
     */
    public static final QueryAttribute<UserProfileEntity, Calendar> REMINDER_START = new AttributeBuilder<UserProfileEntity, Calendar>("reminderStart", Calendar.class).setProperty(
            new Property<UserProfileEntity, Calendar>() {
                public Calendar get(UserProfileEntity entity) {
                    return entity.reminderStart;
                }

                public void set(UserProfileEntity entity, Calendar value) {
                    entity.reminderStart = value;
                }
            }
    ).setPropertyName("reminderStart").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$reminderStart_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$reminderStart_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new CalendarConverter()).build();

    /**
     * Uses the same CalendarConverter as every other Calendar attribute here, so all date values
     * share one stored form.
     */
    public static final QueryAttribute<UserProfileEntity, Calendar> REMINDER_END = new AttributeBuilder<UserProfileEntity, Calendar>("reminderEnd", Calendar.class).setProperty(
            new Property<UserProfileEntity, Calendar>() {
                public Calendar get(UserProfileEntity entity) {
                    return entity.reminderEnd;
                }

                public void set(UserProfileEntity entity, Calendar value) {
                    entity.reminderEnd = value;
                }
            }
    ).setPropertyName("reminderEnd").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$reminderEnd_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$reminderEnd_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new CalendarConverter()).build();

    /**
     * The reminder days are held as one DaySet object and stored as a single column through
     * DaySetConverter, so the whole set is replaced on each write rather than row by row.
     */
    public static final QueryAttribute<UserProfileEntity, DaySet> REMINDER_DAYS = new AttributeBuilder<UserProfileEntity, DaySet>(
            "reminderDays", DaySet.class).setProperty(
            new Property<UserProfileEntity, DaySet>() {
                public DaySet get(UserProfileEntity entity) {
                    return entity.reminderDays;
                }

                public void set(UserProfileEntity entity, DaySet value) {
                    entity.reminderDays = value;
                }
            }
    ).setPropertyName("reminderDays").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$reminderDays_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$reminderDays_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new DaySetConverter()).build();

    /**
     * Nullable enum stored through HandednessConverter, in the same way GENDER uses its converter.
     */
    public static final QueryAttribute<UserProfileEntity, Handedness> HANDEDNESS = new AttributeBuilder<UserProfileEntity, Handedness>("handedness", Handedness.class).setProperty(
            new Property<UserProfileEntity, Handedness>() {
                public Handedness get(UserProfileEntity entity) {
                    return entity.handedness;
                }

                public void set(UserProfileEntity entity, Handedness value) {
                    entity.handedness = value;
                }
            }
    ).setPropertyName("handedness").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$handedness_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$handedness_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new HandednessConverter()).build();

    /**
     * Three nullable Calendar timestamps follow, one per smart coaching flag. Each is stored
     * independently of the boolean attribute with the matching name, so changing a flag leaves its
     * last-shown time as it was.
     */
    public static final QueryAttribute<UserProfileEntity, Calendar> SMART_COACHING_ACT_GOAL_LAST_SHOWN = new AttributeBuilder<UserProfileEntity, Calendar>("smartCoachingActGoalLastShown", Calendar.class).setProperty(
            new Property<UserProfileEntity, Calendar>() {
                public Calendar get(UserProfileEntity entity) {
                    return entity.smartCoachingActGoalLastShown;
                }

                public void set(UserProfileEntity entity, Calendar value) {
                    entity.smartCoachingActGoalLastShown = value;
                }
            }
    ).setPropertyName("smartCoachingActGoalLastShown").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$smartCoachingActGoalLastShown_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$smartCoachingActGoalLastShown_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new CalendarConverter()).build();

    /**
     * Same shape as SMART_COACHING_ACT_GOAL_LAST_SHOWN. The declared Java type is Calendar, and
     * the column sees whatever CalendarConverter produces.
     */
    public static final QueryAttribute<UserProfileEntity, Calendar> SMART_COACHING_ACT_WEEKLY_LAST_SHOWN = new AttributeBuilder<UserProfileEntity, Calendar>(
            "smartCoachingActWeeklyLastShown", Calendar.class).setProperty(
            new Property<UserProfileEntity, Calendar>() {
                public Calendar get(UserProfileEntity entity) {
                    return entity.smartCoachingActWeeklyLastShown;
                }

                public void set(UserProfileEntity entity, Calendar value) {
                    entity.smartCoachingActWeeklyLastShown = value;
                }
            }
    ).setPropertyName("smartCoachingActWeeklyLastShown").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$smartCoachingActWeeklyLastShown_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$smartCoachingActWeeklyLastShown_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new CalendarConverter()).build();

    /**
     * The third last-shown timestamp, also nullable and also converted by CalendarConverter.
     */
    public static final QueryAttribute<UserProfileEntity, Calendar> SMART_COACHING_SLEEP_WEEKLY_LAST_SHOWN = new AttributeBuilder<UserProfileEntity, Calendar>(
            "smartCoachingSleepWeeklyLastShown", Calendar.class).setProperty(
            new Property<UserProfileEntity, Calendar>() {
                public Calendar get(UserProfileEntity entity) {
                    return entity.smartCoachingSleepWeeklyLastShown;
                }

                public void set(UserProfileEntity entity, Calendar value) {
                    entity.smartCoachingSleepWeeklyLastShown = value;
                }
            }
    ).setPropertyName("smartCoachingSleepWeeklyLastShown").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$smartCoachingSleepWeeklyLastShown_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$smartCoachingSleepWeeklyLastShown_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setConverter(
            new CalendarConverter()).build();

    /**
     * Boolean attributes are declared with boolean.class and a BooleanProperty so requery can
     * reach the primitive field without boxing. They are non-nullable because a primitive boolean
     * field has no null state.
     */
    public static final QueryAttribute<UserProfileEntity, Boolean> SMART_COACHING_ACT_GOAL = new AttributeBuilder<UserProfileEntity, Boolean>(
            "smartCoachingActGoal", boolean.class).setProperty(
            new BooleanProperty<UserProfileEntity>() {
                public boolean getBoolean(UserProfileEntity entity) {
                    return entity.smartCoachingActGoal;
                }

                // Writes the primitive field directly. As with every raw accessor here, this does
                // not touch $smartCoachingActGoal_state.
                public void setBoolean(UserProfileEntity entity, boolean value) {
                    entity.smartCoachingActGoal = value;
                }

                public Boolean get(UserProfileEntity entity) {
                    return entity.smartCoachingActGoal;
                }

                public void set(UserProfileEntity entity, Boolean value) {
                    entity.smartCoachingActGoal = value;
                }
            }
    ).setPropertyName("smartCoachingActGoal").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$smartCoachingActGoal_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$smartCoachingActGoal_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * An integer attribute with the same IntProperty shape as ID, but it is not a key.
     * setNullable(false) again follows from the primitive field.
     */
    public static final QueryAttribute<UserProfileEntity, Integer> STEPS = new AttributeBuilder<UserProfileEntity, Integer>("steps", int.class).setProperty(
            new IntProperty<UserProfileEntity>() {
                public int getInt(UserProfileEntity entity) {
                    return entity.steps;
                }

                public void setInt(UserProfileEntity entity, int value) {
                    entity.steps = value;
                }

                public Integer get(UserProfileEntity entity) {
                    return entity.steps;
                }

                public void set(UserProfileEntity entity, Integer value) {
                    entity.steps = value;
                }
            }
    ).setPropertyName("steps").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$steps_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$steps_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Plain int column. No unit or range is enforced here, so the meaning of the stored number is
     * fixed by whatever code writes it.
     */
    public static final QueryAttribute<UserProfileEntity, Integer> SLEEP = new AttributeBuilder<UserProfileEntity, Integer>("sleep", int.class).setProperty(
            new IntProperty<UserProfileEntity>() {
                public int getInt(UserProfileEntity entity) {
                    return entity.sleep;
                }

                public void setInt(UserProfileEntity entity, int value) {
                    entity.sleep = value;
                }

                public Integer get(UserProfileEntity entity) {
                    return entity.sleep;
                }

                public void set(UserProfileEntity entity, Integer value) {
                    entity.sleep = value;
                }
            }
    ).setPropertyName("sleep").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$sleep_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$sleep_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * The sleep-related weekly flag. It is paired by name with
     * SMART_COACHING_SLEEP_WEEKLY_LAST_SHOWN but stored separately from it.
     */
    public static final QueryAttribute<UserProfileEntity, Boolean> SMART_COACHING_SLEEP_WEEKLY = new AttributeBuilder<UserProfileEntity, Boolean>(
            "smartCoachingSleepWeekly", boolean.class).setProperty(
            new BooleanProperty<UserProfileEntity>() {
                public boolean getBoolean(UserProfileEntity entity) {
                    return entity.smartCoachingSleepWeekly;
                }

                public void setBoolean(UserProfileEntity entity, boolean value) {
                    entity.smartCoachingSleepWeekly = value;
                }

                public Boolean get(UserProfileEntity entity) {
                    return entity.smartCoachingSleepWeekly;
                }

                public void set(UserProfileEntity entity, Boolean value) {
                    entity.smartCoachingSleepWeekly = value;
                }
            }
    ).setPropertyName("smartCoachingSleepWeekly").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$smartCoachingSleepWeekly_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$smartCoachingSleepWeekly_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Plain non-nullable int column. Any bounds must be checked by callers before they call
     * setWeight.
     */
    public static final QueryAttribute<UserProfileEntity, Integer> WEIGHT = new AttributeBuilder<UserProfileEntity, Integer>("weight", int.class).setProperty(
            new IntProperty<UserProfileEntity>() {
                public int getInt(UserProfileEntity entity) {
                    return entity.weight;
                }

                public void setInt(UserProfileEntity entity, int value) {
                    entity.weight = value;
                }

                public Integer get(UserProfileEntity entity) {
                    return entity.weight;
                }

                public void set(UserProfileEntity entity, Integer value) {
                    entity.weight = value;
                }
            }
    ).setPropertyName("weight").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$weight_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$weight_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Stored independently of REMINDER_START, REMINDER_END and REMINDER_DAYS. Turning the reminder
     * off does not clear the window or the days, and they keep their values for when it is turned
     * back on.
     */
    public static final QueryAttribute<UserProfileEntity, Boolean> REMINDER_ENABLED = new AttributeBuilder<UserProfileEntity, Boolean>("reminderEnabled", boolean.class).setProperty(
            new BooleanProperty<UserProfileEntity>() {
                public boolean getBoolean(UserProfileEntity entity) {
                    return entity.reminderEnabled;
                }

                public void setBoolean(UserProfileEntity entity, boolean value) {
                    entity.reminderEnabled = value;
                }

                public Boolean get(UserProfileEntity entity) {
                    return entity.reminderEnabled;
                }

                public void set(UserProfileEntity entity, Boolean value) {
                    entity.reminderEnabled = value;
                }
            }
    ).setPropertyName("reminderEnabled").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$reminderEnabled_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$reminderEnabled_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    public static final QueryAttribute<UserProfileEntity, Boolean> WIZARD_FINISHED = new AttributeBuilder<UserProfileEntity, Boolean>("wizardFinished", boolean.class).setProperty(
            new BooleanProperty<UserProfileEntity>() {
                public boolean getBoolean(UserProfileEntity entity) {
                    return entity.wizardFinished;
                }

                public void setBoolean(UserProfileEntity entity, boolean value) {
                    entity.wizardFinished = value;
                }

                public Boolean get(UserProfileEntity entity) {
                    return entity.wizardFinished;
                }

                public void set(UserProfileEntity entity, Boolean value) {
                    entity.wizardFinished = value;
                }
            }
    ).setPropertyName("wizardFinished").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$wizardFinished_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$wizardFinished_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Activity weekly flag. It follows the same BooleanProperty pattern and is stored separately
     * from its last-shown timestamp.
     */
    public static final QueryAttribute<UserProfileEntity, Boolean> SMART_COACHING_ACT_WEEKLY = new AttributeBuilder<UserProfileEntity, Boolean>(
            "smartCoachingActWeekly", boolean.class).setProperty(
            new BooleanProperty<UserProfileEntity>() {
                public boolean getBoolean(UserProfileEntity entity) {
                    return entity.smartCoachingActWeekly;
                }

                public void setBoolean(UserProfileEntity entity, boolean value) {
                    entity.smartCoachingActWeekly = value;
                }

                public Boolean get(UserProfileEntity entity) {
                    return entity.smartCoachingActWeekly;
                }

                public void set(UserProfileEntity entity, Boolean value) {
                    entity.smartCoachingActWeekly = value;
                }
            }
    ).setPropertyName("smartCoachingActWeekly").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$smartCoachingActWeekly_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$smartCoachingActWeekly_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Non-nullable int column, like WEIGHT. No range is enforced here.
     */
    public static final QueryAttribute<UserProfileEntity, Integer> HEIGHT = new AttributeBuilder<UserProfileEntity, Integer>("height", int.class).setProperty(
            new IntProperty<UserProfileEntity>() {
                public int getInt(UserProfileEntity entity) {
                    return entity.height;
                }

                public void setInt(UserProfileEntity entity, int value) {
                    entity.height = value;
                }

                public Integer get(UserProfileEntity entity) {
                    return entity.height;
                }

                public void set(UserProfileEntity entity, Integer value) {
                    entity.height = value;
                }
            }
    ).setPropertyName("height").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$height_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$height_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * An ordinary persisted boolean column. It is separate from the PropertyState slots the proxy
     * uses for its own change tracking, so its value does not decide which columns the store
     * treats as modified.
     */
    public static final QueryAttribute<UserProfileEntity, Boolean> DIRTY = new AttributeBuilder<UserProfileEntity, Boolean>("dirty", boolean.class).setProperty(
            new BooleanProperty<UserProfileEntity>() {
                public boolean getBoolean(UserProfileEntity entity) {
                    return entity.dirty;
                }

                public void setBoolean(UserProfileEntity entity, boolean value) {
                    entity.dirty = value;
                }

                public Boolean get(UserProfileEntity entity) {
                    return entity.dirty;
                }

                public void set(UserProfileEntity entity, Boolean value) {
                    entity.dirty = value;
                }
            }
    ).setPropertyName("dirty").setPropertyState(
            new Property<UserProfileEntity, PropertyState>() {
                public PropertyState get(UserProfileEntity entity) {
                    return entity.$dirty_state;
                }

                public void set(UserProfileEntity entity, PropertyState value) {
                    entity.$dirty_state = value;
                }
            }
    ).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * $TYPE is declared after every attribute because static fields initialize in textual order;
     * placed above them, it would pass null to addAttribute. "UserProfile" is the type name given
     * to the store, setBaseType links it to the model class, and setCacheable(true) lets the store
     * keep loaded instances in its cache.
     */
    public static final Type<UserProfileEntity> $TYPE = new TypeBuilder<>(UserProfileEntity.class, "UserProfile").setBaseType(UserProfile.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(
            false).setView(false).setFactory(new Supplier<UserProfileEntity>() {
        // The factory the store calls for an empty instance when it materializes a row. Each new
        // instance builds its own proxy from $TYPE during construction, so the store fills it
        // through that proxy.
        public UserProfileEntity get() {
            return new UserProfileEntity();
        }
    }).setProxyProvider(new Function<UserProfileEntity, EntityProxy<UserProfileEntity>>() {
        // Returns the instance's own $proxy. This is how the store reaches the state tracking of
        // any entity object it is handed, including ones application code created with new.
        public EntityProxy<UserProfileEntity> apply(UserProfileEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(REMINDER_START).addAttribute(SLEEP).addAttribute(REMINDER_ENABLED).addAttribute(
            WIZARD_FINISHED).addAttribute(HANDEDNESS).addAttribute(SMART_COACHING_ACT_GOAL_LAST_SHOWN).addAttribute(
            SMART_COACHING_SLEEP_WEEKLY).addAttribute(HEIGHT).addAttribute(SMART_COACHING_ACT_WEEKLY).addAttribute(
            REMINDER_DAYS).addAttribute(DIRTY).addAttribute(SMART_COACHING_ACT_GOAL).addAttribute(
            SMART_COACHING_ACT_WEEKLY_LAST_SHOWN).addAttribute(SMART_COACHING_SLEEP_WEEKLY_LAST_SHOWN).addAttribute(
            GENDER).addAttribute(REMINDER_END).addAttribute(ID).addAttribute(WEIGHT).addAttribute(
            BIRTHDAY).addAttribute(STEPS).build();

    /**
     * One PropertyState slot per attribute, reached only through the state accessors above. The
     * proxy uses these slots to tell loaded, modified and not-yet-fetched values apart.
     */
    private PropertyState $birthday_state;
    private PropertyState $dirty_state;
    private PropertyState $gender_state;
    private PropertyState $handedness_state;
    private PropertyState $height_state;
    private PropertyState $id_state;
    private PropertyState $reminderDays_state;
    private PropertyState $reminderEnabled_state;
    private PropertyState $reminderEnd_state;
    private PropertyState $reminderStart_state;
    private PropertyState $sleep_state;
    private PropertyState $smartCoachingActGoalLastShown_state;
    private PropertyState $smartCoachingActGoal_state;
    private PropertyState $smartCoachingActWeeklyLastShown_state;
    private PropertyState $smartCoachingActWeekly_state;
    private PropertyState $smartCoachingSleepWeeklyLastShown_state;
    private PropertyState $smartCoachingSleepWeekly_state;
    private PropertyState $steps_state;
    private PropertyState $weight_state;
    private PropertyState $wizardFinished_state;
    /**
     * The proxy is built in the field initializer, which runs only after static initialization has
     * finished building $TYPE. transient keeps it out of Java serialization, and final fixes the
     * binding to this instance for the object's life.
     */
    private final transient EntityProxy<UserProfileEntity> $proxy = new EntityProxy<UserProfileEntity>(this, $TYPE);

    /**
     * The proxy returns the boxed value read through ID's Property, and intValue unboxes it. For
     * example, after setId(42) the proxy has written Integer 42 into the inherited id field, so
     * this returns 42.
     */
    public int getId() {
        return $proxy.get(ID).intValue();
    }

    /**
     * Boxes the id and hands it to the proxy, which writes the field through the attribute's
     * Property and updates $id_state. A direct write to the field would skip that state update.
     */
    public void setId(int id) {
        $proxy.set(ID, Integer.valueOf(id));
    }

    /**
     * Reference-typed getters return the proxy's value unchanged, which may be null because the
     * attribute is nullable.
     */
    public Gender getGender() {
        return $proxy.get(GENDER);
    }

    /**
     * Going through the proxy records the change in $gender_state, so the store knows to write the
     * gender column on the next update.
     */
    public void setGender(Gender gender) {
        $proxy.set(GENDER, gender);
    }

    /**
     * Returns whatever Calendar the field holds. Conversion by CalendarConverter happens only when
     * the store moves the value to or from the column.
     */
    public Calendar getBirthday() {
        return $proxy.get(BIRTHDAY);
    }

    /**
     * Accepts null, matching the attribute's nullable flag.
     */
    public void setBirthday(Calendar birthday) {
        $proxy.set(BIRTHDAY, birthday);
    }

    /**
     * The reminder window getters and setters each touch a single attribute, so the start and end
     * can be set in either order.
     */
    public Calendar getReminderStart() {
        return $proxy.get(REMINDER_START);
    }

    public void setReminderStart(Calendar reminderStart) {
        $proxy.set(REMINDER_START, reminderStart);
    }

    public Calendar getReminderEnd() {
        return $proxy.get(REMINDER_END);
    }

    public void setReminderEnd(Calendar reminderEnd) {
        $proxy.set(REMINDER_END, reminderEnd);
    }

    /**
     * Both the getter and the setter pass the DaySet object through the proxy unchanged.
     * Conversion to the column form happens only when the store reads or writes the row.
     */
    public DaySet getReminderDays() {
        return $proxy.get(REMINDER_DAYS);
    }

    public void setReminderDays(DaySet reminderDays) {
        $proxy.set(REMINDER_DAYS, reminderDays);
    }

    public Handedness getHandedness() {
        return $proxy.get(HANDEDNESS);
    }

    public void setHandedness(Handedness handedness) {
        $proxy.set(HANDEDNESS, handedness);
    }

    public Calendar getSmartCoachingActGoalLastShown() {
        return $proxy.get(SMART_COACHING_ACT_GOAL_LAST_SHOWN);
    }

    public void setSmartCoachingActGoalLastShown(Calendar smartCoachingActGoalLastShown) {
        $proxy.set(SMART_COACHING_ACT_GOAL_LAST_SHOWN, smartCoachingActGoalLastShown);
    }

    public Calendar getSmartCoachingActWeeklyLastShown() {
        return $proxy.get(SMART_COACHING_ACT_WEEKLY_LAST_SHOWN);
    }

    public void setSmartCoachingActWeeklyLastShown(Calendar smartCoachingActWeeklyLastShown) {
        $proxy.set(SMART_COACHING_ACT_WEEKLY_LAST_SHOWN, smartCoachingActWeeklyLastShown);
    }

    public Calendar getSmartCoachingSleepWeeklyLastShown() {
        return $proxy.get(SMART_COACHING_SLEEP_WEEKLY_LAST_SHOWN);
    }

    public void setSmartCoachingSleepWeeklyLastShown(Calendar smartCoachingSleepWeeklyLastShown) {
        $proxy.set(SMART_COACHING_SLEEP_WEEKLY_LAST_SHOWN, smartCoachingSleepWeeklyLastShown);
    }

    /**
     * Unboxes the Boolean the proxy returns. The BooleanProperty behind it reads the primitive
     * field, so the value comes from a field that always holds true or false.
     */
    public boolean isSmartCoachingActGoal() {
        return $proxy.get(SMART_COACHING_ACT_GOAL).booleanValue();
    }

    /**
     * Boolean.valueOf reuses the two shared Boolean instances, so toggling the flag does not
     * allocate a new object.
     */
    public void setSmartCoachingActGoal(boolean smartCoachingActGoal) {
        $proxy.set(SMART_COACHING_ACT_GOAL, Boolean.valueOf(smartCoachingActGoal));
    }

    /**
     * Worked case: setSteps(8000) passes Integer.valueOf(8000) to the proxy, which stores it in
     * steps through the STEPS property and marks $steps_state. This getter then gets Integer 8000
     * back and unboxes it to 8000.
     */
    public int getSteps() {
        return $proxy.get(STEPS).intValue();
    }

    /**
     * Negative or very large values are stored as given; no check sits between this setter and the
     * column.
     */
    public void setSteps(int steps) {
        $proxy.set(STEPS, Integer.valueOf(steps));
    }

    public int getSleep() {
        return $proxy.get(SLEEP).intValue();
    }

    public void setSleep(int sleep) {
        $proxy.set(SLEEP, Integer.valueOf(sleep));
    }

    public boolean isSmartCoachingSleepWeekly() {
        return $proxy.get(SMART_COACHING_SLEEP_WEEKLY).booleanValue();
    }

    public void setSmartCoachingSleepWeekly(boolean smartCoachingSleepWeekly) {
        $proxy.set(SMART_COACHING_SLEEP_WEEKLY, Boolean.valueOf(smartCoachingSleepWeekly));
    }

    /**
     * Follows the same box-then-unbox path as getSteps, through the WEIGHT attribute.
     */
    public int getWeight() {
        return $proxy.get(WEIGHT).intValue();
    }

    public void setWeight(int weight) {
        $proxy.set(WEIGHT, Integer.valueOf(weight));
    }

    /**
     * The flag is read on its own. It does not look at the reminder window or days, so those can
     * be set while this is false.
     */
    public boolean isReminderEnabled() {
        return $proxy.get(REMINDER_ENABLED).booleanValue();
    }

    public void setReminderEnabled(boolean reminderEnabled) {
        $proxy.set(REMINDER_ENABLED, Boolean.valueOf(reminderEnabled));
    }

    @Override
    public boolean isWizardFinished() {
        return $proxy.get(WIZARD_FINISHED).booleanValue();
    }

    /**
     * Because this overrides the supertype setter, writes made through a supertype reference still
     * update $wizardFinished_state.
     */
    @Override
    public void setWizardFinished(boolean wizardFinished) {
        $proxy.set(WIZARD_FINISHED, Boolean.valueOf(wizardFinished));
    }

    public boolean isSmartCoachingActWeekly() {
        return $proxy.get(SMART_COACHING_ACT_WEEKLY).booleanValue();
    }

    public void setSmartCoachingActWeekly(boolean smartCoachingActWeekly) {
        $proxy.set(SMART_COACHING_ACT_WEEKLY, Boolean.valueOf(smartCoachingActWeekly));
    }

    /**
     * Unboxes the value read through HEIGHT's IntProperty, which the proxy returns as an Integer.
     */
    public int getHeight() {
        return $proxy.get(HEIGHT).intValue();
    }

    public void setHeight(int height) {
        $proxy.set(HEIGHT, Integer.valueOf(height));
    }

    /**
     * Reads the persisted dirty column, not the proxy's own record of which attributes were
     * modified.
     */
    public boolean isDirty() {
        return $proxy.get(DIRTY).booleanValue();
    }

    /**
     * Changes the dirty column like any other attribute; the proxy marks $dirty_state as modified
     * when this is called.
     */
    public void setDirty(boolean dirty) {
        $proxy.set(DIRTY, Boolean.valueOf(dirty));
    }

    /**
     * Equality first requires the other object to be a UserProfileEntity and then defers to
     * comparing the two proxies. A plain UserProfile that is not this entity type is therefore
     * never equal to one.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UserProfileEntity) && ((UserProfileEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return this.$proxy.hashCode();
    }
}
