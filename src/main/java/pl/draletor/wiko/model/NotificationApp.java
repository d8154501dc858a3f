/*
 * Sorts incoming status-bar notifications into a fixed set of app categories and pulls a sender
 * and a message text out of each one. Each constant holds string and drawable resource ids, an int
 * message type, and its PrimeNotificationType and LiteNotificationType codes. fromNotification
 * asks the constants, in declaration order, whether they match, mostly by the posting package
 * name. getSender and getMessage then read the notification extras using rules specific to each
 * constant. They strip emojis and return null when nothing usable remains. padString is a separate
 * helper that centers text in an 11-character field.
 */
package pl.draletor.wiko.model;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.SpannableString;
import android.text.TextUtils;

import com.vdurmont.emoji.EmojiParser;

import pl.draletor.wiko.R;

import timber.log.Timber;

public enum NotificationApp {

    /**
     * Declaration order matters because fromNotification returns the first constant whose
     * isMatching is true, so SMS is tried before EMAIL, and EMAIL before GMAIL.
     */
    SMS(R.string.label_notification_sms, R.string.app_notification_sms_app_name, R.drawable.ic_sms, 2, PrimeNotificationType.MESSAGE, LiteNotificationType.MESSAGE, R.string.tag_label_settings_enable_sms, R.string.tag_label_settings_disable_sms),
    /**
     * CALL has no case in isMatching, getSender or getMessage, so it never matches a notification
     * and both readers return null for it; it is the only constant with message type 1.
     */
    CALL(R.string.label_notification_call, R.string.app_notification_call_app_name, R.drawable.ico_phone, 1, PrimeNotificationType.CALL, LiteNotificationType.CALL, R.string.tag_label_settings_enable_calls, R.string.tag_label_settings_disable_calls),
    EMAIL(R.string.label_notification_email, R.string.app_notification_email_app_name, R.drawable.ic_email, 2, PrimeNotificationType.EMAIL, LiteNotificationType.MAIL, R.string.tag_label_settings_enable_email, R.string.tag_label_settings_disable_email),
    GMAIL(R.string.label_notification_gmail, R.string.app_notification_gmail_app_name, R.drawable.ic_gmail, 2, PrimeNotificationType.GMAIL, LiteNotificationType.MAIL, R.string.tag_label_settings_enable_gmail, R.string.tag_label_settings_disable_gmail),
    FACEBOOK(R.string.label_notification_facebook, R.string.app_notification_fb_app_name, R.drawable.ic_facebook, 2, PrimeNotificationType.FACEBOOK, LiteNotificationType.SNS, R.string.tag_label_settings_enable_facebook, R.string.tag_label_settings_disable_facebook),
    TWITTER(R.string.label_notification_twitter, R.string.app_notification_twitter_app_name, R.drawable.ic_twitter, 2, PrimeNotificationType.TWITTER, LiteNotificationType.SNS, R.string.tag_label_settings_enable_twitter, R.string.tag_label_settings_disable_twitter),
    WHATSAPP(R.string.label_notification_whatsapp, R.string.app_notification_whatsapp_app_name, R.drawable.ic_whatsapp, 2, PrimeNotificationType.WHATSAPP, LiteNotificationType.MESSAGE, R.string.tag_label_settings_enable_whatsapp, R.string.tag_label_settings_disable_whatsapp),
    SKYPE(R.string.label_notification_skype, R.string.app_notification_skype_app_name, R.drawable.ic_skype, 2, PrimeNotificationType.SKYPE, LiteNotificationType.MESSAGE, R.string.tag_label_settings_enable_skype, R.string.tag_label_settings_disable_skype),
    CALENDAR(R.string.label_notification_calendar, R.string.app_notification_calendar_name, R.drawable.ic_calendar, 2, PrimeNotificationType.CALENDAR, LiteNotificationType.SCHEDULE, R.string.tag_label_settings_enable_calendar, R.string.tag_label_settings_disable_calendar);

    private final int labelId;
    private final int appNameLabelId;
    private final int iconId;
    /**
     * Holds 1 for CALL and 2 for every other constant, returned unchanged by
     * getClassicMessageType.
     */
    private final int classicMessageType;
    private final PrimeNotificationType primeNotificationType;
    private final LiteNotificationType liteNotificationType;
    /**
     * Pair of tag label resource ids; getGaLabelId picks one of them from the enabled flag.
     */
    private final int gaEnableId;
    private final int gaDisableId;

    NotificationApp(@StringRes final int labelId,
                    @StringRes final int appNameLabelId,
                    @DrawableRes final int iconId,
                    final int classicMessageType,
                    final PrimeNotificationType primeNotificationType,
                    final LiteNotificationType liteNotificationType,
                    @StringRes final int gaEnableId,
                    @StringRes final int gaDisableId) {
        this.labelId = labelId;
        this.appNameLabelId = appNameLabelId;
        this.iconId = iconId;
        this.classicMessageType = classicMessageType;
        this.primeNotificationType = primeNotificationType;
        this.liteNotificationType = liteNotificationType;
        this.gaEnableId = gaEnableId;
        this.gaDisableId = gaDisableId;
    }

    /**
     * Returns the enable id when isEnabled is true and the disable id otherwise.
     */
    public int getGaLabelId(final boolean isEnabled) {
        return isEnabled ? gaEnableId : gaDisableId;
    }

    public int getLabelId() {
        return this.labelId;
    }

    public int getIconId() {
        return this.iconId;
    }

    public int getClassicMessageType() {
        return this.classicMessageType;
    }

    public int getAppNameLabelId() {
        return this.appNameLabelId;
    }

    public LiteNotificationType getLiteNotificationType() {
        return this.liteNotificationType;
    }

    public PrimeNotificationType getPrimeNotificationType() {
        return this.primeNotificationType;
    }

    /**
     * Does an exact, case-sensitive match on the constant name, the inverse of the name() strings
     * written by NotificationAppSetConverter. An unknown name returns null, and a null appStr
     * throws NullPointerException because equals is called on it.
     */
    public static NotificationApp fromString(final String appStr) {
        for (NotificationApp app : values()) {
            if (appStr.equals(app.name())) {
                return app;
            }
        }

        return null;
    }

    /**
     * Returns the first matching constant in declaration order, or null when no constant claims
     * the notification; CALL is never returned because its isMatching is always false.
     */
    @Nullable
    public static NotificationApp fromNotification(final StatusBarNotification sbn, final Context context) {
        for (NotificationApp app : NotificationApp.values()) {
            if (app.isMatching(context, sbn)) {
                return app;
            }
        }

        return null;
    }

    /**
     * Decides mainly by comparing the posting package name against hard-coded names. Only EMAIL
     * also looks at the notification category, and only SMS asks the system for the default SMS
     * package.
     */
    public boolean isMatching(final Context context, StatusBarNotification statusBarNotification) {
        String pkgName = statusBarNotification.getPackageName();

        switch (this) {
            case SMS: {
                // getDefaultSmsPackage can return null when no default is set;
                // pkgName.equals(null) is then false, so only the fixed fallback package name is
                // matched.
                String defaultSmsAppPkgName = Telephony.Sms.getDefaultSmsPackage(context);

                return pkgName.equals(defaultSmsAppPkgName) ||
                        pkgName.equals("com.android.mms");
            }

            // The two package checks below keep EMAIL from claiming notifications that GMAIL
            // handles. EMAIL is tried first in fromNotification, and its category test alone would
            // accept those packages whenever they carry the email category.
            case EMAIL: {
                if ("com.google.android.apps.inbox".equals(pkgName))
                    return false;

                if ("com.google.android.gm".equals(pkgName))
                    return false;

                return "email".equals(statusBarNotification.getNotification().category) ||
                        "com.samsung.android.email.provider".equals(pkgName) ||
                        "com.android.email".equals(pkgName);
            }

            // Accepts exactly the two package names that EMAIL rejects, so the two constants never
            // match the same package.
            case GMAIL: {
                return "com.google.android.gm".equals(pkgName) ||
                        "com.google.android.apps.inbox".equals(pkgName);
            }

            case WHATSAPP: {
                // This is the only case-insensitive package comparison; every other case uses
                // exact equals.
                return "com.whatsapp".equalsIgnoreCase(pkgName);
            }

            case TWITTER: {
                return "com.twitter.android".equals(pkgName);
            }

            case FACEBOOK: {
                return "com.facebook.katana".equals(pkgName) || "com.facebook.orca".equals(pkgName);
            }

            case SKYPE: {
                return "com.skype.raider".equals(pkgName);
            }

            case CALENDAR: {
                return "com.google.android.calendar".equals(pkgName) || "com.android.calendar".equals(pkgName);
            }

            // Only CALL reaches this branch, since every other constant has its own case.
            default: {
                return false;
            }
        }
    }

    /**
     * Centers text in an 11-character field with spaces, putting the extra space on the right when
     * the padding is odd. Text of 11 or more characters is returned as it is, not cut. For
     * example, "Hi" gives diff 9 and lp 4, so 4 spaces, then "Hi", then 5 spaces. A null text
     * throws NullPointerException on length().
     */
    public static String padString(String text) {
        int len = text.length();
        int diff = 11 - len;

        if (diff > 0) {
            int lp = diff / 2;
            StringBuilder sb = new StringBuilder(11);

            for (int i = 0; i < lp; i++) {
                sb.append(" ");
            }

            sb.append(text);

            for (int i = 0; i < (diff - lp); i++) {
                sb.append(" ");
            }

            text = sb.toString();
        }

        return text;
    }

    /**
     * Uses the notification title as the sender and removes emojis from it. Returns null when
     * extras are missing, when the constant's condition fails, or when the title is emoji-only.
     * CALENDAR and CALL never give a sender.
     */
    @Nullable
    public String getSender(final StatusBarNotification statusBarNotification) {
        Bundle extras = statusBarNotification.getNotification().extras;

        String sender = null;

        if (extras != null) {
            // Logs every extra at debug level before reading. getMessage does the same, and its
            // SMS case also calls this method, so for SMS the extras are logged twice.
            dumpExtras(extras);

            switch (this) {
                case SMS: {
                    // String concatenation turns whatever CharSequence the title holds, styled or
                    // not, into a plain String.
                    sender = "" + extras.get(Notification.EXTRA_TITLE);

                    break;
                }

                case EMAIL: {
                    sender = "" + extras.get(Notification.EXTRA_TITLE);
                    break;
                }

                case FACEBOOK: {
                    // Uses the same "msg" category condition as getMessage, so a FACEBOOK sender
                    // and message are either both read or both null.
                    if ("msg".equals(statusBarNotification.getNotification().category)) {
                        sender = "" + extras.get(Notification.EXTRA_TITLE);
                    }

                    break;
                }

                case GMAIL: {
                    sender = "" + extras.get(Notification.EXTRA_TITLE);
                    break;
                }

                case WHATSAPP: {
                    sender = "" + extras.get(Notification.EXTRA_TITLE);
                    break;
                }

                case TWITTER: {
                    sender = "" + extras.get(Notification.EXTRA_TITLE);
                    break;
                }

                case SKYPE: {
                    // Reads the sender only when there is no ticker text, the same condition
                    // getMessage uses for SKYPE.
                    if (statusBarNotification.getNotification().tickerText == null) {
                        sender = "" + extras.get(Notification.EXTRA_TITLE);
                    }

                    break;
                }

                case CALENDAR: {
                    sender = null;
                    break;
                }
            }

            if (sender == null) {
                return null;
            }

            // An all-emoji sender becomes empty here and is reported as null rather than as an
            // empty string.
            String senderWithoutEmojis = EmojiParser.removeAllEmojis(sender);

            if (senderWithoutEmojis.isEmpty()) {
                return null;
            }

            return senderWithoutEmojis;
        }

        return null;
    }

    /**
     * Debug trace of the whole extras bundle, one Timber line per key, framed by a start marker
     * line and an end marker line.
     */
    private void dumpExtras(@NonNull final Bundle extras) {
        Timber.d("NL ---- extras: -----");

        for (String key : extras.keySet()) {
            Timber.d("NL    %s -> %s", key, extras.get(key));
        }

        Timber.d("NL ------------------");
    }

    /**
     * Follows the same pattern as getSender: a text choice specific to each constant, then emoji
     * stripping, with null for missing extras, an unmet condition or an emoji-only result. The
     * sources differ by constant; CALENDAR, for instance, reads the title rather than the text,
     * and only when ticker text is set.
     */
    @Nullable
    public String getMessage(final StatusBarNotification statusBarNotification) {
        Bundle extras = statusBarNotification.getNotification().extras;

        String message = null;

        if (extras != null) {
            dumpExtras(extras);

            switch (this) {
                case SMS: {
                    message = "" + extras.get(Notification.EXTRA_TEXT);
                    // replace removes every occurrence of the sender name followed by a colon, not
                    // only a leading one, and keeps the space after the colon. For example, sender
                    // "Ann" and text "Ann: hi" give " hi".
                    String sender = "" + getSender(statusBarNotification);

                    if (message.contains(sender + ":")) {
                        message = message.replace(sender + ":", "");
                    }

                    break;
                }

                case EMAIL: {
                    message = "" + extras.get(Notification.EXTRA_TEXT);
                    break;
                }

                case FACEBOOK: {
                    if ("msg".equals(statusBarNotification.getNotification().category)) {
                        message = "" + extras.get(Notification.EXTRA_TEXT);
                    }

                    break;
                }

                case GMAIL: {
                    // The big-text key only decides whether this case reads anything; the message
                    // itself comes from the plain text extra, so a notification without a big text
                    // yields null.
                    if (extras.keySet().contains(Notification.EXTRA_BIG_TEXT)) {
                        message = "" + extras.get(Notification.EXTRA_TEXT);
                    }

                    break;
                }

                case WHATSAPP: {
                    String text = "" + extras.get(Notification.EXTRA_TEXT);
                    // A missing big text becomes an empty string, so the plain text is used instead.
                    Object bigTextExtra = extras.get(Notification.EXTRA_BIG_TEXT);
                    String bigText = bigTextExtra == null ? "" : "" + bigTextExtra;
                    CharSequence ticker = statusBarNotification.getNotification().tickerText;

                    // The big text wins whenever it is non-empty. The plain text is used only when
                    // there is no ticker text; otherwise the message stays null.
                    if (!TextUtils.isEmpty(bigText)) {
                        message = bigText;
                    } else if (!TextUtils.isEmpty(text) && ticker == null) {
                        message = text;
                    }

                    break;
                }

                case TWITTER: {
                    message = "" + extras.get(Notification.EXTRA_TEXT);
                    break;
                }

                case SKYPE: {
                    if (statusBarNotification.getNotification().tickerText == null) {
                        // When the text extra is a SpannableString, the big text is read instead;
                        // a text of any other type is used directly.
                        if (extras.get(Notification.EXTRA_TEXT) instanceof SpannableString) {
                            message = "" + extras.get(Notification.EXTRA_BIG_TEXT);
                        } else {
                            message = "" + extras.get(Notification.EXTRA_TEXT);
                        }
                    }
                    break;
                }

                case CALENDAR: {
                    // Unlike SKYPE, a calendar message needs ticker text to be present, and the
                    // message is taken from the title.
                    if (statusBarNotification.getNotification().tickerText != null) {
                        message = "" + extras.get(Notification.EXTRA_TITLE);
                    }
                    break;
                }
            }

            if (message == null) {
                return null;
            }

            String messageWithoutEmojis = EmojiParser.removeAllEmojis(message);

            if (messageWithoutEmojis.isEmpty()) {
                return null;
            }

            return messageWithoutEmojis;
        }

        return null;
    }
}
