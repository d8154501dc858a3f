/*
 * Keeps the user's alarm list in a BehaviorSubject that is seeded from the database and then
 * republished with whatever each save returns, so the subject's latest value is the working list.
 * Each UI callback (toggle day, toggle enabled, delete, edit time, add) changes that list, marks
 * it dirty, saves it, requests a device reconnect or sync, and updates the adapter if one is still
 * held. Periodic sync events from the device manager send a dirty list to the device, clear the
 * flag and save again. The adapter must be handed over through onCreate for onResume and the edit
 * callbacks to fill it, and onPause releases both the adapter and the list subscription.
 */
package pl.draletor.wiko.controllers;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.format.DateFormat;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import pl.draletor.wiko.device.DeviceController;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.Alarm;
import pl.draletor.wiko.model.Alarms;
import pl.draletor.wiko.model.AlarmsEntity;
import pl.draletor.wiko.model.Day;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.screens.alarms.AlarmsAdapter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class AlarmsController {

    /**
     * Seeded with an empty entity so getValue() and first() have a value before the database load
     * completes.
     */
    private final BehaviorSubject<AlarmsEntity> alarmsSubject = BehaviorSubject.create(new AlarmsEntity());

    @NonNull
    private final DeviceManager deviceManager;

    @NonNull
    private final DatabaseController databaseController;

    /**
     * Held weakly so this controller does not keep the adapter alive; it starts empty, so adapter
     * updates are skipped until onCreate supplies one.
     */
    private WeakReference<AlarmsAdapter> adapterRef = new WeakReference<>(null);

    private Subscription listSubscription;

    public AlarmsController(@NonNull DeviceManager deviceManager, @NonNull DatabaseController databaseController) {
        this.deviceManager = deviceManager;
        this.databaseController = databaseController;

        // Loading starts here, so the subject holds the empty seed until the database result
        // arrives on the main thread.
        loadFromDatabase();

        // Each periodic sync pushes pending changes to the device.
        deviceManager.getPeriodicSyncStream().subscribe(this::setAlarmsIfChanged);
    }

    /**
     * Re-evaluates on every list the subject emits and returns the enabled alarm that fires
     * soonest: fewest days until active, then lowest hour, then lowest minute. A full tie keeps
     * the alarm that came first in the list, and null is emitted when no alarm is enabled.
     * Example: A in 2 days at 07:00 and B in 1 day at 09:30 gives B; with both in 1 day, 09:30
     * beats 09:45.
     */
    public Observable<Alarm> getNextAlarm() {
        return alarmsSubject.flatMap(new Func1<AlarmsEntity, Observable<Alarm>>() {
            @Override
            public Observable<Alarm> call(AlarmsEntity alarmsEntity) {
                Alarm ret = null;
                for(Alarm a: alarmsEntity.getAlarmsAsList()) {
                    if(a.isEnabled()) {
                        if(ret == null) {
                            ret = a;
                        } else {
                            int daysTillNextAlarm = ret.getDayTillAlarmActive();
                            int daysTillThisAlarm = a.getDayTillAlarmActive();

                            if(daysTillThisAlarm < daysTillNextAlarm) {
                                ret = a;
                            } else if(daysTillNextAlarm == daysTillThisAlarm) {
                                if(a.getHour() < ret.getHour()) {
                                    ret = a;
                                } else if(a.getHour() == ret.getHour()) {
                                    if (a.getMinutes() < ret.getMinutes()) {
                                        ret = a;
                                    }
                                }
                            }
                        }
                    }
                }
                return Observable.just(ret);
            }
        });
    }

    /**
     * The day is changed on the view's alarm and on the list entry with the same id. If no id
     * matches, only the view copy changes, but the list is still marked dirty and saved.
     */
    public void onToggleDay(Alarm alarm, Day day, boolean selected) {
        //Update alarm stored in view
        alarm.getDaySet().toggleDay(day, selected);

        AlarmsEntity alarms = alarmsSubject.getValue();
        List<Alarm> registeredAlarms = alarms.getAlarmsAsList();

        for(Alarm a: registeredAlarms) {
            if(a.getId() == alarm.getId()) {
                a.getDaySet().toggleDay(day, selected);
                break;
            }
        }

        alarms.updateAlarmsFromList(registeredAlarms);
        // The dirty flag is what setAlarmsIfChanged checks before sending the list to the device.
        alarms.setDirty(true);

        storeInDatabase(alarms);

        Injector.get().getDeviceManager().getDeviceController().reconnectOrSync();
    }

    public void onToggleEnabled(Alarm alarm, boolean enabled) {
        //Update alarm stored in view
        alarm.setEnabled(enabled);

        AlarmsEntity alarms = alarmsSubject.getValue();
        List<Alarm> registeredAlarms = alarms.getAlarmsAsList();

        for(Alarm a: registeredAlarms) {
            if(a.getId() == alarm.getId()) {
                a.setEnabled(enabled);
                break;
            }
        }

        alarms.updateAlarmsFromList(registeredAlarms);
        alarms.setDirty(true);

        storeInDatabase(alarms);

        Injector.get().getDeviceManager().getDeviceController().reconnectOrSync();
    }

    /**
     * Removes the list entry whose id matches, then drops the given alarm object from the adapter.
     */
    public void onDelete(Alarm alarm) {
        AlarmsEntity alarms = alarmsSubject.getValue();
        List<Alarm> registeredAlarms = alarms.getAlarmsAsList();

        for(Alarm a: registeredAlarms) {
            if(a.getId() == alarm.getId()) {
                registeredAlarms.remove(a);
                // Leaving the for-each loop right after remove keeps the iterator from advancing
                // over a modified list, which would throw ConcurrentModificationException.
                break;
            }
        }

        alarms.updateAlarmsFromList(registeredAlarms);
        alarms.setDirty(true);

        storeInDatabase(alarms);

        Injector.get().getDeviceManager().getDeviceController().reconnectOrSync();

        AlarmsAdapter alarmsAdapter = adapterRef.get();

        if(alarmsAdapter != null) {
            alarmsAdapter.remove(alarm);
            alarmsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The picker opens at the alarm's current hour and minute and follows the device's 12/24-hour
     * setting; the chosen time is passed to updateAlarm.
     */
    public void onTimeClicked(Context activityContext, Alarm alarm) {
        TimePickerDialog dpd = new TimePickerDialog(activityContext, (view, hr, min) -> {
            updateAlarm(alarm, hr, min);
        },
        alarm.getTime().get(Calendar.HOUR_OF_DAY),
        alarm.getTime().get(Calendar.MINUTE),
        DateFormat.is24HourFormat(activityContext));

        dpd.show();
    }

    /**
     * concatMap flattens each emitted list into single alarms in list order, and each one is added
     * to the adapter on the main thread. Because the subject replays its latest value, resuming
     * first re-adds the current list, and every later save emits the whole list again.
     */
    public void onResume() {
        listSubscription = alarmsSubject.concatMap(new Func1<AlarmsEntity, Observable<Alarm>>() {
            @Override
            public Observable<Alarm> call(AlarmsEntity alarms) {
                return Observable.from(alarms.getAlarmsAsList());
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(alarm -> {
            AlarmsAdapter alarmsAdapter = adapterRef.get();

            if(alarmsAdapter != null) {
                alarmsAdapter.add(alarm);
                alarmsAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onPause() {
        // Clearing the reference stops the edit callbacks from touching the adapter until onCreate
        // is called again.
        adapterRef.clear();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
    }

    public void onCreate(AlarmsAdapter alarmsAdapter) {
        adapterRef = new WeakReference<>(alarmsAdapter);
    }

    /**
     * The limit comes from the connected device type. At or above it, a snackbar shows that type's
     * label; otherwise a picker preset to the current time leads to addAlarm.
     */
    public void onAddAlarm(Activity activity) {
        Alarms alarms = alarmsSubject.getValue();

        if(alarms != null) {
            DeviceType deviceType = deviceManager.getDeviceType();
            if(alarms.getAlarmsAsList().size() >= deviceType.getAlarmsLimit()) {
                showSnackBar(activity, deviceType.getAlarmsLimitLabelId());
            } else {
                Calendar calendar = Calendar.getInstance();

                TimePickerDialog dpd = new TimePickerDialog(activity, (picker, hr, min) -> addAlarm(hr, min),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                        DateFormat.is24HourFormat(activity));

                dpd.show();
            }
        }
    }

    private void showSnackBar(Activity activity, int labelId) {
        Snackbar.make(activity.findViewById(pl.draletor.wiko.R.id.coordinatorLayout), labelId, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The time is today's date with the picked hour and minute; seconds and milliseconds stay as
     * they were when the Calendar was created. Returns false without changes when six alarms
     * already exist.
     */
    private boolean addAlarm(int hr, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);

        Alarm newAlarm = new Alarm();
        newAlarm.setTime(calendar);
        newAlarm.setEnabled(true);

        AlarmsEntity alarms = alarmsSubject.getValue();
        List<Alarm> currentAlarms = alarms.getAlarmsAsList();

        // This cap of six applies regardless of the device-type limit checked in onAddAlarm.
        if(currentAlarms.size() == 6) {
            return false;
        }

        // Pick the lowest id not yet taken by an existing alarm
        if(currentAlarms.size() != 0) {
            // Taken ids are overwritten with -1 and the first remaining slot is used. Example:
            // existing ids 0 and 2 give {-1,1,-1,3,4,5}, so the new id is 1. Every stored id must
            // lie between 0 and 5 to index this array.
            Integer[] allIds = {0,1,2,3,4,5};
            for(Alarm a: currentAlarms) {
                allIds[a.getId()] = -1;
            }

            for(Integer i: allIds) {
                if(i != -1) {
                    newAlarm.setId(i);
                    break;
                }
            }
        } else {
            newAlarm.setId(0);
        }

        currentAlarms.add(newAlarm);

        alarms.updateAlarmsFromList(currentAlarms);
        alarms.setDirty(true);

        storeInDatabase(alarms);

        Injector.get().getDeviceManager().getDeviceController().reconnectOrSync();

        AlarmsAdapter alarmsAdapter = adapterRef.get();

        if(alarmsAdapter != null) {
            alarmsAdapter.add(newAlarm);
            alarmsAdapter.notifyDataSetChanged();
        }

        return true;
    }

    /**
     * The time is replaced on the view's alarm and on the list entry with the same id, and the
     * adapter is then told to refresh that alarm.
     */
    private void updateAlarm(Alarm alarm, int hr, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hr);
        calendar.set(Calendar.MINUTE, min);

        alarm.setTime(calendar);

        AlarmsEntity alarms = alarmsSubject.getValue();
        List<Alarm> registeredAlarms = alarms.getAlarmsAsList();

        for(Alarm a: registeredAlarms) {
            if(a.getId() == alarm.getId()) {
                a.setTime(calendar);
                break;
            }
        }

        alarms.updateAlarmsFromList(registeredAlarms);
        alarms.setDirty(true);

        storeInDatabase(alarms);

        Injector.get().getDeviceManager().getDeviceController().reconnectOrSync();

        AlarmsAdapter alarmsAdapter = adapterRef.get();

        if(alarmsAdapter != null) {
            alarmsAdapter.update(alarm);
            alarmsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * first() takes only the current list, and a clean list is ignored. A dirty list is sent to
     * the device and its flag cleared, and it is saved again so the cleared flag is stored and
     * republished.
     */
    final void setAlarmsIfChanged(DeviceController deviceController) {
        alarmsSubject.first()
                .doOnNext(alarmsEntity -> Timber.d("XXX processing alarms dirty:%s", alarmsEntity.isDirty()))
                .filter(alarmsEntity -> alarmsEntity.isDirty())
                .subscribe(alarmsEntity -> {
                    deviceController.setAlarms(alarmsEntity);
                    alarmsEntity.setDirty(false);
                    storeInDatabase(alarmsEntity);
                });
    }

    private void loadFromDatabase() {
        databaseController.loadAlarms()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarmsSubject::onNext);
    }

    /**
     * The entity returned by the save is pushed into the subject, so getNextAlarm and the onResume
     * stream see every change.
     */
    private void storeInDatabase(AlarmsEntity alarms) {
        databaseController.saveAlarms(alarms)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alarmsSubject::onNext);
    }
}
