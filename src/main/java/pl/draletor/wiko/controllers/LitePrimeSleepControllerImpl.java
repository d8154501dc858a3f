/*
 * Builds nightly sleep summaries from the raw sleep samples stored for each day. The two public
 * entry points hand the work to an RxJava IO-scheduler thread and loop over days, calling
 * processRawSleeps for each. That method loads the day's raw rows from the DatabaseController,
 * maps them to SleepRawData and runs the SDK sleep analysis. processSleepStates then stores one
 * SleepEntity if the analysed states begin with BEGIN and end with END, tagged with the device
 * type of the first raw row.
 */
package pl.draletor.wiko.controllers;

import android.support.annotation.NonNull;

import ce.com.wimatesdk.uitl.sleep.SleepArithmeticUtils;
import ce.com.wimatesdk.uitl.sleep.SleepRawData;
import ce.com.wimatesdk.uitl.sleep.WiMateSleepState;

import com.annimon.stream.Stream;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import pl.draletor.wiko.Mapper;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.model.DeviceType;
import pl.draletor.wiko.model.RawSleep;
import pl.draletor.wiko.model.RawSleepEntity;
import pl.draletor.wiko.model.SleepEntity;

import rx.Completable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LitePrimeSleepControllerImpl implements LitePrimeSleepController {

    @NonNull
    private final DatabaseController databaseController;

    public LitePrimeSleepControllerImpl(@NonNull DatabaseController databaseController) {
        this.databaseController = databaseController;
    }

    public void processRawSleepsFromLastWeek() {
        // The work runs on an IO thread and the caller returns at once; no result or completion is
        // reported back.
        Completable.fromAction(() -> {
            DateTime today = new DateTime();
            // Counts back from today, i = 0 to 6, so today plus the six previous days are
            // processed.
            for (int i = 0; i < 7; i++) {
                processRawSleeps(today.minusDays(i));
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void processRawSleepsFromTodayAndYesterday() {
        Completable.fromAction(() -> {
            processRawSleeps(new DateTime());
            processRawSleeps(new DateTime().minusDays(1));
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void processRawSleeps(DateTime date) {
        String currentDate = formatDate(date);
        List<RawSleepEntity> rawSleeps = databaseController.getRawSleepsBlocking(date);
        // With no raw rows the device type stays null, but the analysis still runs on an empty
        // list.
        DeviceType deviceType = null;
        if (rawSleeps.size() > 0) {
            deviceType = rawSleeps.get(0).getDeviceType();
        }
        List<SleepRawData> sleepRawDatas = Stream.of(rawSleeps)
                .map(Mapper::toSleepRawData)
                .toList();
        List<WiMateSleepState> wiMateSleepStates = SleepArithmeticUtils.getInstance().sleepDataAnalysis(currentDate, sleepRawDatas);
        // The analysis signals no detected sleep by returning null, so that case is only logged.
        if (wiMateSleepStates == null) {
            Timber.d("No sleep detected");
        } else {
            processSleepStates(wiMateSleepStates, deviceType);
        }
    }

    private void processSleepStates(@NonNull List<WiMateSleepState> sleepStates, DeviceType deviceType) {
        if (sleepStates.size() < 2) {
            Timber.d("Not enough sleep states");
        } else {
            WiMateSleepState firstSleepState = sleepStates.get(0);
            WiMateSleepState lastSleepState = sleepStates.get(sleepStates.size() - 1);
            if (firstSleepState.getSleepState() == RawSleep.SleepState.BEGIN.getId()
                    && lastSleepState.getSleepState() == RawSleep.SleepState.END.getId()) {
                long startTime = firstSleepState.getStartSec();
                // The end is the start of the final END state, so the duration runs from sleep
                // onset to the moment END begins.
                long endTime = lastSleepState.getStartSec();
                // Timestamps are treated as milliseconds; e.g. 28,800,000 ms / 1000 / 60 = 480
                // minutes, with integer division dropping partial minutes.
                long sleepTime = (endTime - startTime) / 1000 / 60;
                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(startTime);
                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(endTime);
                SleepEntity sleepEntity = new SleepEntity();
                // Hashing the start time gives the same key each time the same night is
                // reprocessed; a random key is used only if hashing returns null.
                String key = Utils.md5(String.valueOf(startTime));
                if (key == null) {
                    sleepEntity.generateKey();
                } else {
                    sleepEntity.setKey(key);
                }
                sleepEntity.setSleep_type(2);
                sleepEntity.setData_from(Mapper.mapSleepStatesToJson(sleepStates));
                sleepEntity.setDay(startCal.get(Calendar.DAY_OF_MONTH));
                // Calendar months are zero-based, so January (0) is stored as 1.
                sleepEntity.setMonth(startCal.get(Calendar.MONTH) + 1);
                sleepEntity.setYear(startCal.get(Calendar.YEAR));
                // Stores minutes since midnight, e.g. 23:15 becomes 23*60+15 = 1395.
                sleepEntity.setStart_time(startCal.get(Calendar.HOUR_OF_DAY)*60+startCal.get(Calendar.MINUTE));// hour+minutes
                sleepEntity.setEnd_time(endCal.get(Calendar.HOUR_OF_DAY)*60+endCal.get(Calendar.MINUTE));// hour+minutes
                sleepEntity.setActivity((int) sleepTime);
                databaseController.store(sleepEntity, deviceType);
            } else {
                Timber.d("Invalid first/last sleep states: first=%s last=%s", firstSleepState.getSleepState(), lastSleepState.getSleepState());
            }
        }
    }

    private String formatDate(DateTime dateTime) {
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // and Locale.US keeps the yyyy-MM-dd digits ASCII.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(dateTime.toDate());
    }

}
