/*
 * Lists the languages a device can be set to, each pairing a display-string resource, a separate
 * integer code and a two-letter ISO language code. getFromLocale maps the default locale onto one
 * of them by that code.
 */
package pl.draletor.wiko.model;

import java.util.Locale;

import pl.draletor.wiko.R;

public enum DeviceLanguage {
    ENGLISH(R.string.language_english, 0, "en"),
    FRENCH(R.string.language_french, 1, "fr"),
    GERMAN(R.string.language_german, 5, "de"),
    ITALIAN(R.string.language_italian, 3, "it"),
    SPANISH(R.string.language_spanish, 2, "es"),
    PORTUGUESE(R.string.language_portuguese, 4, "pt"),
    POLISH(R.string.language_polish, 8, "pl"),
    DUTCH(R.string.languaged_dutch, 6, "nl"),
    ARABIC(R.string.language_arabic, 7, "ar"),
    SERBIAN(R.string.language_serbian, 13, "sr"),
    CROATIAN(R.string.language_croatian, 9, "hr"),
    SLOVENIAN(R.string.language_slovenian, 10, "sl"),
    ROMANIAN(R.string.language_romanian, 12, "ro"),
    GREEK(R.string.language_greek, 11, "el");

    private final int languageId;
    /**
     * Independent of ordinal: GERMAN is declared third (ordinal 2) but carries 5, so callers
     * needing this integer must use getPrimeValue, not ordinal().
     */
    private final int primeValue;

    /**
     * Lower-case code compared exactly with Locale.getLanguage(), so a default locale such as
     * de_AT still resolves to GERMAN.
     */
    private final String langCode;

    DeviceLanguage(int languageId, int primeValue, String langCode) {
        this.languageId = languageId;
        this.primeValue = primeValue;
        this.langCode = langCode;
    }

    public int getLanguageId() {
        return languageId;
    }

    /**
     * Compares only the language part of the default locale, ignoring country. Any language not
     * listed falls back to ENGLISH.
     */
    public static DeviceLanguage getFromLocale() {
        String currentLang = Locale.getDefault().getLanguage();
        for (DeviceLanguage deviceLanguage : DeviceLanguage.values()) {
            if (deviceLanguage.langCode.equals(currentLang)) {
                return deviceLanguage;
            }
        }
        return ENGLISH;
    }

    public int getPrimeValue() {
        return primeValue;
    }
}
