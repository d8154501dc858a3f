/*
 * Turns daily and weekly goal progress into phone notifications, watch messages and analytics
 * events. The constructor subscribes to new current-data and new sport records, and each one
 * re-runs the daily activity-goal check. That check shows the "goal achieved" notification at most
 * once per calendar day, and only while the profile option is on. The two public weekly methods
 * act only on Fridays and only once per day. They record the show date in the profile before
 * loading the week's data and choosing a message bucket from its goal value. processGaEvents reads
 * today's sleep and activity goal values and sends one analytics event for each. All notification
 * paths share the notification manager, the device manager for the watch text and the exception
 * controller for logging.
 */
package pl.draletor.wiko.controllers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import java.util.Calendar;
import java.util.Random;

import pl.draletor.wiko.ActivityGoalUtils;
import pl.draletor.wiko.R;
import pl.draletor.wiko.SleepGoalUtils;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.di.Injector;
import pl.draletor.wiko.model.ActivityGoalData;
import pl.draletor.wiko.model.CurrDataEntity;
import pl.draletor.wiko.model.NotificationApp;
import pl.draletor.wiko.model.SleepGoalData;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.screens.activity_goal.ActivityGoalActivity;
import pl.draletor.wiko.screens.dashboard.DashboardActivity;
import pl.draletor.wiko.screens.sleep_goal.SleepGoalActivity;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class SmartCoachingController {

    /**
     * Each notification kind has its own fixed ID, so a repeat of one kind replaces the earlier
     * one of that kind and leaves the other two kinds in place.
     */
    private static final int ACT_GOAL_NOTIFICATION_ID = 100;
    private static final int ACT_WEEKLY_NOTIFICATION_ID = 200;
    private static final int SLEEP_WEEKLY_NOTIFICATION_ID = 300;

    /**
     * Threshold the daily activity goal value must reach before the "achieved" notification is
     * considered; 100 passes and 99 does not.
     */
    private static final int ACT_GOAL_ACHIEVEMENT_LEVEL = 100;

    @NonNull
    private final ExceptionController exceptionController;
    @NonNull
    private final NotificationManagerCompat notificationManager;
    @NonNull
    private final GaController gaController;
    @NonNull
    private final DeviceManager deviceManager;

    /**
     * The database controller is used only to set up the two subscriptions below and is not kept
     * in a field.
     */
    public SmartCoachingController(@NonNull ExceptionController exceptionController,
                                   @NonNull DatabaseController databaseController,
                                   @NonNull NotificationManagerCompat notificationManager,
                                   @NonNull GaController gaController,
                                   @NonNull DeviceManager deviceManager) {
        this.exceptionController = exceptionController;
        this.notificationManager = notificationManager;
        this.gaController = gaController;
        this.deviceManager = deviceManager;

        // The emitted entity is ignored; the daily check rereads today's goal data itself, so any
        // new current-data record can trigger it.
        databaseController.observeNewCurrDataStream()
                .subscribe(new Action1<CurrDataEntity>() {
                    @Override
                    public void call(CurrDataEntity currDataEntity) {
                        processDailyActivityGoal();
                    }
                });
        // A new sport record can also change today's goal value, so it triggers the same daily
        // check.
        databaseController.observeNewSportsStream()
                .subscribe(new Action1<SportEntity>() {
                    @Override
                    public void call(SportEntity sportEntity) {
                        processDailyActivityGoal();
                    }
                });
    }

    /**
     * Runs as one Rx chain, and each stage either drops the item or passes it on, so a failed
     * condition ends the chain without a notification.
     */
    private void processDailyActivityGoal() {
        final Calendar today = Calendar.getInstance();
        Timber.d("SC processDailyActivityGoal %s", Utils.formatDate(today));

        // check if achievement is over required level
        // check if achievement was already shown today
        // check if smart coaching is turned on
        // get text from localized list
        // show notification
        // set in user profile that message was displayed

        ActivityGoalUtils.getActivityGoalDataForDayStream(today)
                .take(1)
                .filter(new Func1<ActivityGoalData, Boolean>() {
                    // The null check must come before the numeric comparison below, because
                    // comparing a null Integer with >= unboxes it and throws NullPointerException.
                    @Override
                    public Boolean call(ActivityGoalData activityGoalData) {
                        return activityGoalData.getGoal() != null;
                    }
                })
                .filter(new Func1<ActivityGoalData, Boolean>() {
                    @Override
                    public Boolean call(ActivityGoalData activityGoalData) {
                        return activityGoalData.getGoal() >= ACT_GOAL_ACHIEVEMENT_LEVEL;
                    }
                })
                .flatMap(new Func1<ActivityGoalData, Observable<UserProfileEntity>>() {
                    // The goal data is not needed past this point; from here on the chain carries
                    // the user profile.
                    @Override
                    public Observable<UserProfileEntity> call(ActivityGoalData activityGoalData) {
                        return Injector.get().getProfileController().getUserProfileFromDatabase();
                    }
                })
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    // Passes only when the last-shown date is earlier than today and not on the
                    // same day. A date from yesterday passes, but one from earlier today is
                    // dropped, which limits the notification to once per day.
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        return Utils.isEarlier(userProfileEntity.getSmartCoachingActGoalLastShown(), today)
                                && !Utils.isSameDay(userProfileEntity.getSmartCoachingActGoalLastShown(), today);
                    }
                })
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        return userProfileEntity.isSmartCoachingActGoal();
                    }
                })
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity userProfileEntity) {
                        return Injector.get().getProfileController().setSmartCoachingActGoalLastShown(Calendar.getInstance());
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionController.logException(throwable);
                    }
                })
                .subscribe(
                        new Action1<UserProfileEntity>() {
                            @Override
                            public void call(UserProfileEntity userProfileEntity) {
                                showActGoalAchievedNotification();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                exceptionController.logException(throwable);
                            }
                        }
                );
    }

    /**
     * Picks one message at random from a localized string array, posts it as an expandable
     * notification that opens the dashboard, and sends the same text to the watch.
     */
    private void showActGoalAchievedNotification() {
        Context context = Injector.get().getContext();
        final String[] messages = context.getResources().getStringArray(R.array.smart_coaching_act_goal_achieve);

        Random rand = new Random();
        // nextInt returns an index in [0, length), so any entry can be picked. The array needs at
        // least one entry, because nextInt(0) throws IllegalArgumentException.
        int idx = rand.nextInt(messages.length);
        String message = messages[idx];

        Intent intent = new Intent(context, DashboardActivity.class);
        // If the dashboard is already in the task, the activities above it are cleared and it
        // comes to the front instead of being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        // BigTextStyle lets the full message show when the notification is expanded, while
        // setContentText gives the collapsed one-line text. Auto-cancel removes the notification
        // once it is tapped.
        Notification notificationCompat = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif_activity_status)
                .setContentTitle(context.getString(R.string.smart_coaching_act_goal_title))
                .setContentText(message)
                .setStyle(bigTextStyle)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        // Because the ID is fixed, a later goal notification replaces this one instead of adding a
        // second.
        notificationManager.notify(ACT_GOAL_NOTIFICATION_ID, notificationCompat);

        // display on the watch display
        deviceManager.getDeviceController().writeMessage(NotificationApp.CALENDAR, message);
    }

    /**
     * Weekly activity summary. Nothing happens unless today is Friday, the summary was not already
     * shown today and the profile option is on. Once those pass, the date is recorded before the
     * week's goal data is loaded and shown.
     */
    public void processActivityWeekly() {
        final Calendar today = Calendar.getInstance();
        Timber.d("SC processActivityWeekly %s", Utils.formatDate(today));

        Injector.get().getProfileController().getUserProfileFromDatabase()
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        // The check uses the captured date, not the profile, so on any other day
                        // the chain ends here. For example, a Thursday call emits nothing and
                        // touches no stored state.
                        return today.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
                    }
                })
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        // Works like the daily check: a last-shown date earlier today drops the
                        // item. Combined with the Friday filter, this means at most one weekly
                        // notification per Friday.
                        return Utils.isEarlier(userProfileEntity.getSmartCoachingActWeeklyLastShown(), today)
                                && !Utils.isSameDay(userProfileEntity.getSmartCoachingActWeeklyLastShown(), today);
                    }
                })
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        return userProfileEntity.isSmartCoachingActWeekly();
                    }
                })
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity userProfileEntity) {
                        // The show date is stored before the weekly data is read. If loading the
                        // data later yields nothing, the summary is still counted as shown for
                        // today.
                        return Injector.get().getProfileController().setSmartCoachingActWeeklyLastShown(today);
                    }
                })
                .flatMap(new Func1<UserProfileEntity, Observable<ActivityGoalData>>() {
                    @Override
                    public Observable<ActivityGoalData> call(UserProfileEntity userProfileEntity) {
                        return ActivityGoalUtils.getActivityGoalDataForWeek(today);
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ActivityGoalData>>() {
                    @Override
                    public Observable<? extends ActivityGoalData> call(Throwable throwable) {
                        exceptionController.logException(throwable);
                        return Observable.empty();
                    }
                })
                .take(1)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionController.logException(throwable);
                    }
                })
                .subscribe(
                        new Action1<ActivityGoalData>() {
                            @Override
                            public void call(ActivityGoalData activityGoalData) {
                                showActWeeklyNotification(activityGoalData);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                exceptionController.logException(throwable);
                            }
                        }
                );
    }

    /**
     * Chooses one of four message arrays by the week's goal value, then posts it like the daily
     * notification but opening the activity goal screen.
     */
    private void showActWeeklyNotification(ActivityGoalData activityGoalData) {
        Context context = Injector.get().getContext();
        final String[] messages;
        // A missing goal counts as 0 and falls into the lowest bucket, so a week with no data
        // still gets a message.
        int goal = activityGoalData.getGoal() == null ? 0 : activityGoalData.getGoal();
        // The branches are checked from highest down, so each value lands in exactly one bucket.
        // For example, 120 and 100 go to the top array, 66 goes to 66–99, 65 and 33 go to 33–66,
        // and 32 goes to the lowest array.
        if (goal >= 100) {
            messages = context.getResources().getStringArray(R.array.smart_coaching_act_week_100_inf);
        } else if (goal >= 66) {
            messages = context.getResources().getStringArray(R.array.smart_coaching_act_week_66_99);
        } else if (goal >= 33) {
            messages = context.getResources().getStringArray(R.array.smart_coaching_act_week_33_66);
        } else {
            messages = context.getResources().getStringArray(R.array.smart_coaching_act_week_0_33);
        }


        Random rand = new Random();
        int idx = rand.nextInt(messages.length);
        String message = messages[idx];

        Intent intent = new Intent(context, ActivityGoalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        Notification notificationCompat = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif_activity_status)
                .setContentTitle(context.getString(R.string.smart_coaching_act_weekly_title))
                .setStyle(bigTextStyle)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        // The weekly activity ID is separate from the daily one, so this does not replace a daily
        // goal notification that is still showing.
        notificationManager.notify(ACT_WEEKLY_NOTIFICATION_ID, notificationCompat);

        // display on the watch display
        deviceManager.getDeviceController().writeMessage(NotificationApp.CALENDAR, message);
    }

    /**
     * Weekly sleep summary, with the same Friday, once-per-day and profile-option conditions as
     * the activity summary. There is no error-recovery stage, so an error from the profile read,
     * the write or the sleep data reaches the error handlers below, which log it.
     */
    public void processSleepWeekly() {
        final Calendar today = Calendar.getInstance();
        Timber.d("SC processSleepWeekly %s", Utils.formatDate(today));

        Injector.get().getProfileController().getUserProfileFromDatabase()
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        return today.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
                    }
                })
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        return Utils.isEarlier(userProfileEntity.getSmartCoachingSleepWeeklyLastShown(), today)
                                && !Utils.isSameDay(userProfileEntity.getSmartCoachingSleepWeeklyLastShown(), today);
                    }
                })
                .filter(new Func1<UserProfileEntity, Boolean>() {
                    @Override
                    public Boolean call(UserProfileEntity userProfileEntity) {
                        return userProfileEntity.isSmartCoachingSleepWeekly();
                    }
                })
                .flatMap(new Func1<UserProfileEntity, Observable<UserProfileEntity>>() {
                    @Override
                    public Observable<UserProfileEntity> call(UserProfileEntity userProfileEntity) {
                        // The date is recorded before the sleep data is read, so if the
                        // notification is later skipped, it is not retried on the same day.
                        return Injector.get().getProfileController().setSmartCoachingSleepWeeklyLastShown(today);
                    }
                })
                .flatMap(new Func1<UserProfileEntity, Observable<SleepGoalData>>() {
                    @Override
                    public Observable<SleepGoalData> call(UserProfileEntity userProfileEntity) {
                        // take(1) after this call limits the summary to the first weekly sleep
                        // emission.
                        return SleepGoalUtils.getSleepDataForWeek(today);
                    }
                })
                .take(1)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionController.logException(throwable);
                    }
                })
                .subscribe(
                        new Action1<SleepGoalData>() {
                            @Override
                            public void call(SleepGoalData sleepGoalData) {
                                showSleepWeeklyNotification(sleepGoalData);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                exceptionController.logException(throwable);
                            }
                        }
                );
    }

    /**
     * Shows nothing when there is no sleep result. Otherwise it splits at 95 into two message
     * arrays and opens the sleep goal screen.
     */
    private void showSleepWeeklyNotification(SleepGoalData sleepGoalData) {
        Context context = Injector.get().getContext();
        final String[] messages;
        // A null goal becomes 0 and returns at once. Since processSleepWeekly has already stored
        // today's date, a Friday with no sleep data gives no summary that day.
        final int goal = sleepGoalData.getGoal() == null ? 0 : sleepGoalData.getGoal();
        if (goal <= 0) {
            return;
        }
        // Example: 95 and above use the upper array, and 94 down to 1 use the other one.
        if (goal >= 95) {
            messages = context.getResources().getStringArray(R.array.smart_coaching_sleep_week_95_inf);
        } else {
            messages = context.getResources().getStringArray(R.array.smart_coaching_sleep_week_0_95);
        }

        Random rand = new Random();
        int idx = rand.nextInt(messages.length);
        String message = messages[idx];

        Intent intent = new Intent(context, SleepGoalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        Notification notificationCompat = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notif_sleep_status)
                .setContentTitle(context.getString(R.string.smart_coaching_sleep_weekly_title))
                .setContentText(message)
                .setStyle(bigTextStyle)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        notificationManager.notify(SLEEP_WEEKLY_NOTIFICATION_ID, notificationCompat);

        // display on the watch display
        deviceManager.getDeviceController().writeMessage(NotificationApp.CALENDAR, message);
    }

    /**
     * Sends two independent analytics events, one for today's sleep goal and one for today's
     * activity goal. Each has its own subscription, so an error in one is logged and does not stop
     * the other.
     */
    public void processGaEvents() {
        final Calendar today = Calendar.getInstance();

        Timber.d("SC processGaEvents %s", Utils.formatDate(today));

        // Only the first sleep result for today is used, so one call sends at most one sleep
        // event.
        SleepGoalUtils.getSleepDataForDay(today)
                .take(1)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionController.logException(throwable);
                    }
                }).subscribe(
                new Action1<SleepGoalData>() {
                    @Override
                    public void call(SleepGoalData sleepGoalData) {

                        Integer goal = sleepGoalData.getGoal();

                        final int labelRes;

                        // The null check comes first so that the comparisons below never unbox a
                        // null Integer.
                        if (goal == null || goal == 0) {
                            labelRes = R.string.tag_label_dashboard_sleep_goal_not_achieved;
                        } else if (goal < 50) {
                            labelRes = R.string.tag_label_dashboard_sleep_goal_achieved_under50;
                        } else if (goal >= 100) {
                            labelRes = R.string.tag_label_dashboard_sleep_goal_achieved;
                        } else {
                            labelRes = R.string.tag_label_dashboard_sleep_goal_achieved_over50;
                        }

                        // Category, action and label are all string resource IDs, and the same
                        // display action is used for every label.
                        gaController.sendEvent(R.string.tag_category_dashboard_daily_sleep, R.string.tag_action_display, labelRes);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionController.logException(throwable);
                    }
                });

        // Reads only the first emission of today's activity goal stream, the same source the daily
        // notification check uses.
        ActivityGoalUtils.getActivityGoalDataForDayStream(today)
                .take(1)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        exceptionController.logException(throwable);
                    }
                })
                .subscribe(
                        new Action1<ActivityGoalData>() {
                            @Override
                            public void call(ActivityGoalData activityGoalData) {

                                Integer goal = activityGoalData.getGoal();

                                final int labelRes;

                                // Uses the same bucket rules as the sleep event: null or 0 is not
                                // achieved, 1–49 and negatives are under 50, 50–99 is over 50, and
                                // 100 or more is achieved.
                                if (goal == null || goal == 0) {
                                    labelRes = R.string.tag_label_dashboard_activity_goal_not_achieved;
                                } else if (goal < 50) {
                                    labelRes = R.string.tag_label_dashboard_activity_goal_achieved_under50;
                                } else if (goal >= 100) {
                                    labelRes = R.string.tag_label_dashboard_activity_goal_achieved;
                                } else {
                                    labelRes = R.string.tag_label_dashboard_activity_goal_achieved_over50;
                                }

                                // The activity event uses its own category but shares the display
                                // action with the sleep event.
                                gaController.sendEvent(R.string.tag_category_dashboard_daily_activity, R.string.tag_action_display, labelRes);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                exceptionController.logException(throwable);
                            }
                        }
                );
    }
}
