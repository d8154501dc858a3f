/*
 * Reads and writes the single stored user profile through a requery reactive store, one field per
 * public method. Each setter follows the same read-modify-write path: getUserProfileFromDatabase
 * loads the row with the default ID, or a new blank entity if there is none. The setter then
 * changes one or more fields on it, and storeInDatabase marks all attributes modified and upserts
 * the whole entity on the io scheduler. Most setters subscribe themselves and return nothing,
 * while the three last-shown setters return a cold Observable that the caller must subscribe to.
 * Errors are logged through Timber, and some paths also pass them to the exception controller.
 */
package pl.draletor.wiko.screens.profile;

import android.support.annotation.NonNull;

import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.proxy.PropertyState;
import io.requery.rx.SingleEntityStore;

import java.util.Calendar;

import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.model.Day;
import pl.draletor.wiko.model.Gender;
import pl.draletor.wiko.model.Handedness;
import pl.draletor.wiko.model.UserProfile;
import pl.draletor.wiko.model.UserProfileEntity;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileController {
    /**
     * Used for both the profile query and the upsert; all persistence in this class goes through
     * this one store.
     */
    final private SingleEntityStore<Persistable> entityStore;
    /**
     * Receives errors only from the reminder-end, reminder-day, dirty, numeric-birthday and
     * smart-coaching paths; the other setters log to Timber alone.
     */
    final private ExceptionController exceptionController;

    /**
     * Both collaborators are required. The class holds no other state, so every method works from
     * the database row rather than from a cached copy.
     */
    public ProfileController(@NonNull ExceptionController exceptionController, @NonNull SingleEntityStore<Persistable> entityStore) {
        this.exceptionController = exceptionController;
        this.entityStore = entityStore;
    }

    /**
     * Matches only the row whose ID equals the default ID, so just one profile row is ever read.
     * firstOrDefault emits that row, or a freshly built UserProfileEntity when the query returns
     * nothing, so a subscriber gets one item unless the query fails. The default entity is
     * constructed on every call, even when a row exists. No scheduler is set here, so the query
     * runs on whichever thread subscribes.
     */
    public Observable<UserProfileEntity> getUserProfileFromDatabase() {
        // The error log sits before firstOrDefault, so it sees query failures; an empty result is
        // not an error and logs nothing.
        return entityStore
                .select(UserProfileEntity.class)
                .where(UserProfileEntity.ID.eq(UserProfile.Defaults.DEFAULT_ID))
                .get()
                .toObservable()
                .doOnError(throwable -> Timber.e(throwable, "getUserProfile from DB"))
                .firstOrDefault(new UserProfileEntity());
    }

    /**
     * Changes the passed entity's property states before the upsert, so the caller's object is
     * altered even if the write later fails. The upsert's Single is turned into an Observable so
     * that the setters can return it from flatMap. Errors here are logged only to Timber; the
     * exception controller is not told.
     */
    public Observable<UserProfileEntity> storeInDatabase(UserProfileEntity userProfile) {
        // mark every attribute as modified so the upsert writes all columns
        for (Attribute<UserProfileEntity, ?> attr : UserProfileEntity.$TYPE.getAttributes()) {
            attr.getPropertyState().set(userProfile, PropertyState.MODIFIED);
        }

        // subscribeOn moves the write to the io scheduler even when the outer chain has no
        // scheduler, as in the three last-shown methods.
        return entityStore.upsert(userProfile).subscribeOn(Schedulers.io())
                .doOnError(throwable -> Timber.e(throwable, "store userProfile in DB"))
                .toObservable();
    }

    /**
     * Fire-and-forget: the read and write start on the io scheduler as soon as this is called, and
     * nothing is returned to wait on. Steps set the dirty flag like the body-data setters, since
     * the goal reaches the band only with the dirty profile.
     */
    public void setSteps(final int steps) {
        // Each call reads the profile afresh, so the new step count is written together with
        // whatever the other fields hold at read time.
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSteps(steps);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set Steos in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same path as setSteps: read, set sleep, flag dirty and upsert, all started on the io
     * scheduler when called.
     */
    public void setSleep(final int sleep) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSleep(sleep);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set Sleep in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Weight, height, handedness, gender, birthday, reminder, steps and sleep changes all set dirty
     * to true. Wizard state and smart-coaching flags leave it untouched. Keep this split when
     * adding fields.
     */
    public void setWeight(final int weight) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setWeight(weight);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set Weight in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Only the height value changes, but storeInDatabase still rewrites every column from the
     * loaded entity.
     */
    public void setHeight(final int height) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setHeight(height);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set Height in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same read, change, flag dirty and upsert path as setHeight, for the handedness field.
     */
    public void setHandedness(final Handedness handedness) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setHandedness(handedness);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set handedness in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Changing gender also replaces weight and height with that gender's defaults and discards any
     * earlier values, so a custom weight or height has to be set again afterwards.
     */
    public void setGender(final Gender gender) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        // Any gender other than MALE or FEMALE falls through the switch and stores
                        // 0 for both weight and height. A null gender makes the switch throw
                        // NullPointerException, which ends in the logged error path.
                        int weight = 0;
                        int height = 0;
                        switch (gender) {
                            case MALE:
                                weight = UserProfile.Defaults.DEFAULT_WEIGHT_MALE;
                                height = UserProfile.Defaults.DEFAULT_HEIGHT_MALE;
                                break;
                            case FEMALE:
                                weight = UserProfile.Defaults.DEFAULT_WEIGHT_FEMALE;
                                height = UserProfile.Defaults.DEFAULT_HEIGHT_FEMALE;
                                break;
                        }
                        profileEntity.setHeight(height);
                        profileEntity.setWeight(weight);
                        profileEntity.setGender(gender);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set Gender in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Replaces the whole birthday; the int overload below changes a single Calendar field of the
     * stored date instead.
     */
    public void setBirthday(final Calendar birthday) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setBirthday(birthday);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set Birthday in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it, and dirty is left as
     * loaded.
     */
    public void setWizardFinished() {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setWizardFinished(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set WizardFinished in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Reminder start and end are stored independently, and nothing here compares the new start
     * with the stored end.
     */
    public void setReminderStart(Calendar date) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setReminderStart(date);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set RemainderStart in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Unlike setReminderStart, failures here are also reported to the exception controller.
     */
    public void setReminderEnd(Calendar date) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setReminderEnd(date);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set RemainderEnd in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Toggles the reminder without changing its start, end or selected days.
     */
    public void setReminderEnabled(boolean enabled) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setReminderEnabled(enabled);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> Timber.e(throwable, "set RemainderEnabled in DB"))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * checked chooses between adding and removing the day, so the same call serves both states of
     * a day toggle.
     */
    public void setReminderDay(Day day, boolean checked) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        // No setter follows, so the change reaches the store only through the
                        // collection that getReminderDays hands back. Removing a day that is not
                        // present leaves the collection unchanged under the Collection contract;
                        // whether adding a day twice keeps a duplicate depends on that
                        // collection's type.
                        if (checked) {
                            profileEntity.getReminderDays().add(day);
                        } else {
                            profileEntity.getReminderDays().remove(day);
                        }
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set RemainderDay in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The one setter that can clear the flag; it changes no other field, and the loaded values are
     * simply rewritten alongside it.
     */
    public void setDirty(final boolean dirty) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setDirty(dirty);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set Dirty in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * type is a java.util.Calendar field constant and value is the new value for that field. For
     * example, with a stored birthday of 20 May 1990, setBirthday(Calendar.YEAR, 1985) stores 20
     * May 1985 and keeps the other fields.
     */
    public void setBirthday(final int type, final int value) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        // The change goes into a fresh Calendar built in the default time zone and
                        // locale, so the entity receives a new object rather than an edit of its
                        // current one.
                        Calendar newBirthday = Calendar.getInstance();
                        // If getBirthday returns null, this line throws NullPointerException, and
                        // the error goes to the logged path below.
                        newBirthday.setTimeInMillis(profileEntity.getBirthday().getTimeInMillis());
                        // Calendar is lenient by default, so an out-of-range value rolls over:
                        // setting DAY_OF_MONTH to 31 on a June date gives 1 July once the fields
                        // are recomputed.
                        newBirthday.set(type, value);
                        profileEntity.setBirthday(newBirthday);
                        profileEntity.setDirty(true);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set birthday in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same fire-and-forget path as the body-data setters, with failures also sent to the exception
     * controller.
     */
    public void setSmartCoachingActivityGoal(final boolean isEnabled) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSmartCoachingActGoal(isEnabled);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set SmartCoaching Goal in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same path as setSmartCoachingActivityGoal, for the weekly activity flag.
     */
    public void setSmartCoachingActivityWeekly(final boolean isEnabled) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSmartCoachingActWeekly(isEnabled);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set SmartCoaching weekly in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Same path as setSmartCoachingActivityGoal, for the weekly sleep flag.
     */
    public void setSmartCoachingSleepWeekly(final boolean isEnabled) {
        getUserProfileFromDatabase()
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSmartCoachingSleepWeekly(isEnabled);
                        return storeInDatabase(profileEntity);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable, "set SmartCoaching sleep weekly in DB");
                    exceptionController.logException(throwable);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns a cold Observable, so nothing is read or written until the caller subscribes; the
     * emitted item is the upserted entity. No subscribeOn is applied to the read, so the query
     * runs on the subscribing thread, while storeInDatabase moves the upsert to the io scheduler.
     */
    public Observable<UserProfileEntity> setSmartCoachingActGoalLastShown(final Calendar date) {
        // The error handler sits before flatMap, so it reports only read failures. A failed upsert
        // is logged to Timber by storeInDatabase but is not sent to the exception controller.
        return getUserProfileFromDatabase()
                .doOnError(throwable -> {
                    Timber.e(throwable, "setSmartCoachingActGoalLastShown in DB");
                    exceptionController.logException(throwable);
                })
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSmartCoachingActGoalLastShown(date);
                        return storeInDatabase(profileEntity);
                    }
                });

    }

    /**
     * Same cold read-then-upsert chain as setSmartCoachingActGoalLastShown, for the weekly
     * activity timestamp, and the same rule applies: only read errors reach the exception
     * controller.
     */
    public Observable<UserProfileEntity> setSmartCoachingActWeeklyLastShown(final Calendar date) {
        return getUserProfileFromDatabase()
                .doOnError(throwable -> {
                    Timber.e(throwable, "setSmartCoachingActWeeklyLastShown in DB");
                    exceptionController.logException(throwable);
                })
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSmartCoachingActWeeklyLastShown(date);
                        return storeInDatabase(profileEntity);
                    }
                });
    }

    /**
     * Same cold read-then-upsert chain as setSmartCoachingActGoalLastShown, for the weekly sleep
     * timestamp; the caller must subscribe for the write to happen.
     */
    public Observable<UserProfileEntity> setSmartCoachingSleepWeeklyLastShown(final Calendar date) {
        return getUserProfileFromDatabase()
                .doOnError(throwable -> {
                    Timber.e(throwable, "setSmartCoachingSleepWeeklyLastShown in DB");
                    exceptionController.logException(throwable);
                })
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity profileEntity) {
                        profileEntity.setSmartCoachingSleepWeeklyLastShown(date);
                        return storeInDatabase(profileEntity);
                    }
                });
    }
}
