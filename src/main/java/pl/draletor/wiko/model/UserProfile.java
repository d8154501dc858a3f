/*
 * A requery entity holding the user's body data, step and sleep goals, gender, handedness,
 * birthday, reminder schedule and smart-coaching flags, with converters mapping the Calendar,
 * DaySet, Gender and Handedness fields for storage. The constructor fills in defaults: a birthday
 * 30 years before today, Monday-to-Friday reminders from hour 10 to hour 20 that start disabled,
 * and all three coaching flags on with their last-shown times at the epoch. getAge derives whole
 * years from birthday, and toString prints every field plus the derived age.
 */
package pl.draletor.wiko.model;

import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;

import java.util.Calendar;

import pl.draletor.wiko.Utils;

@Entity
public abstract class UserProfile {

    /**
     * The MIN_ and MAX_ constants give the allowed ranges, but the fields below do no bounds check
     * of their own.
     */
    public interface Defaults {
        int DEFAULT_ID                              = 0;

        int DEFAULT_WEIGHT_FEMALE                   = 63;
        int DEFAULT_WEIGHT_MALE                     = 77;
        int MIN_WEIGHT                              = 30;
        int MAX_WEIGHT                              = 450;

        int DEFAULT_HEIGHT_FEMALE                   = 163;
        int DEFAULT_HEIGHT_MALE                     = 175;
        int MIN_HEIGHT                              = 90;
        int MAX_HEIGHT                              = 270;

        int DEFAULT_STEPS                           = 8000;
        int MIN_STEEPS                              = 2000;
        int MAX_STEEPS                              = 20000;

        int DEFAULT_SLEEP                           = 480;
        int MIN_SLEEP                               = 300;
        int MAX_SLEEP                               = 600;

        boolean REMINDER_ENABLED                    = false;
        int REMINDER_START                          = 10;
        int REMINDER_END                            = 20;

        boolean DEFAULT_SMART_COACHING_ACT_GOAL     = true;
        boolean DEFAULT_SMART_COACHING_ACT_WEEKLY   = true;
        boolean DEFAULT_SMART_COACHING_SLEEP_WEEKLY = true;

        int POOL_SIZE                               = 25;
    }

    @Key
    int id = Defaults.DEFAULT_ID;

    /**
     * weight and height keep Java's default of 0, since no initialiser or constructor applies the
     * DEFAULT_WEIGHT or DEFAULT_HEIGHT values.
     */
    int weight;
    int height;

    /**
     * handedness has no initialiser, so it stays null until it is set.
     */
    @Convert(HandednessConverter.class)
    Handedness handedness;
    int steps = Defaults.DEFAULT_STEPS;
    int sleep = Defaults.DEFAULT_SLEEP;

    @Convert(GenderConverter.class)
    Gender gender = Gender.UNKNOWN;

    boolean wizardFinished = false;
    /**
     * A newly built profile starts with dirty set to true.
     */
    boolean dirty = true;

    @Convert(CalendarConverter.class)
    Calendar birthday;

    boolean reminderEnabled;
    @Convert(DaySetConverter.class)
    DaySet reminderDays;
    @Convert(CalendarConverter.class)
    Calendar reminderStart;
    @Convert(CalendarConverter.class)
    Calendar reminderEnd;

    // True when goal smart coaching is set
    boolean smartCoachingActGoal;
    @Convert(CalendarConverter.class)
    Calendar smartCoachingActGoalLastShown;

    // True when weekly activity smart coaching is set
    boolean smartCoachingActWeekly;
    @Convert(CalendarConverter.class)
    Calendar smartCoachingActWeeklyLastShown;

    // True when weekly sleep smart coaching is set
    boolean smartCoachingSleepWeekly;
    @Convert(CalendarConverter.class)
    Calendar smartCoachingSleepWeeklyLastShown;

    @Override
    public String toString() {
        // weeklyRepeat prints reminderDays as the int from Utils.daySet2int, next to the set's own
        // toString. age is computed at call time, not stored.
        return "UserProfile{" +
                "gender=" + gender +
                ", id=" + id +
                ", weight=" + weight +
                ", height=" + height +
                ", steps=" + steps +
                ", reminderEnabled=" + reminderEnabled +
                ", reminderStart=" + Utils.formatTime(reminderStart) +
                ", reminderEnd=" + Utils.formatTime(reminderEnd) +
                ", reminderDays=" + reminderDays +
                ", weeklyRepeat=" + Utils.daySet2int(reminderDays) +
                ", wizardFinished=" + wizardFinished +
                ", sleep=" + sleep +
                ", birthday=" + Utils.formatDate(birthday) +
                ", age=" + getAge() +
                ", dirty=" + dirty +

                ", smartCoachingActGoal=" + smartCoachingActGoal +
                ", smartCoachingActGoalLastShown=" + Utils.formatDate(smartCoachingActGoalLastShown) +

                ", smartCoachingActWeekly=" + smartCoachingActWeekly +
                ", smartCoachingActWeeklyLastShown=" + Utils.formatDate(smartCoachingActWeeklyLastShown) +

                ", smartCoachingSleepWeekly=" + smartCoachingSleepWeekly +
                ", smartCoachingSleepWeeklyLastShown=" + Utils.formatDate(smartCoachingSleepWeeklyLastShown) +

                '}';
    }

    UserProfile() {
        Calendar today = Calendar.getInstance();
        // Month and day are copied before the year is moved back 30 years. With lenient Calendar,
        // a 29 February today rolls over to 1 March when the target year is not a leap year. The
        // time of day stays that of construction.
        birthday = Calendar.getInstance();
        birthday.set(Calendar.MONTH, today.get(Calendar.MONTH));
        birthday.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        birthday.set(Calendar.YEAR, today.get(Calendar.YEAR) - 30);

        reminderEnabled = Defaults.REMINDER_ENABLED;

        // Only Monday to Friday are switched on, and the weekend stays off.
        reminderDays = new DaySet();
        reminderDays.toggleDay(Day.MONDAY, true);
        reminderDays.toggleDay(Day.TUESDAY, true);
        reminderDays.toggleDay(Day.WEDNESDAY, true);
        reminderDays.toggleDay(Day.THURSDAY, true);
        reminderDays.toggleDay(Day.FRIDAY, true);

        // Only hour and minute are set, so the date, seconds and milliseconds keep their values
        // from construction time.
        reminderStart = Calendar.getInstance();
        reminderStart.set(Calendar.HOUR_OF_DAY, Defaults.REMINDER_START);
        reminderStart.set(Calendar.MINUTE, 0);

        reminderEnd = Calendar.getInstance();
        reminderEnd.set(Calendar.HOUR_OF_DAY, Defaults.REMINDER_END);
        reminderEnd.set(Calendar.MINUTE, 0);

        // All three last-shown fields get this same Calendar object. Changing one in place changes
        // all three, and each setTimeInMillis(0) resets that one shared object to the epoch.
        Calendar calendar = Calendar.getInstance();

        smartCoachingActGoal = Defaults.DEFAULT_SMART_COACHING_ACT_GOAL;
        calendar.setTimeInMillis(0);
        smartCoachingActGoalLastShown = calendar;

        smartCoachingActWeekly = Defaults.DEFAULT_SMART_COACHING_ACT_WEEKLY;
        calendar.setTimeInMillis(0);
        smartCoachingActWeeklyLastShown = calendar;

        smartCoachingSleepWeekly = Defaults.DEFAULT_SMART_COACHING_SLEEP_WEEKLY;
        calendar.setTimeInMillis(0);
        smartCoachingSleepWeeklyLastShown = calendar;
    }

    public boolean isWizardFinished() {
        return wizardFinished;
    }

    public void setWizardFinished(boolean wizardFinished) {
        this.wizardFinished = wizardFinished;
    }

    /**
     * Full years since the birthday: one less than the year difference until this year's birthday.
     */
    public int getAge() {
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        // Each month and day pair is packed into one comparable number. Since a day is at most 31,
        // multiplying the month by 32 keeps the months from overlapping. Both sides use the
        // zero-based Calendar.MONTH, so the offset cancels out. For example, a birthday at month
        // 5, day 20 gives 180, and today at month 5, day 10 gives 170, which is less, so the year
        // difference is cut by one.
        boolean beforeBirthday = today.get(Calendar.MONTH) * 32 + today.get(Calendar.DAY_OF_MONTH)
                < birthday.get(Calendar.MONTH) * 32 + birthday.get(Calendar.DAY_OF_MONTH);
        return beforeBirthday ? age - 1 : age;
    }

}
