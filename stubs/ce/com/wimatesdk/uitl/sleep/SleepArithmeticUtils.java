// Stand-in for the wimatesdk's SleepArithmeticUtils: finds the night in a day's raw motion windows and
// splits it into wake, light and deep phases (no registry serves it).
package ce.com.wimatesdk.uitl.sleep;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SleepArithmeticUtils {

    /** The night of a date is looked for from 18:00 the day before to 12:00 on the date. */
    private static final int NIGHT_START_HOUR = 18;
    private static final int NIGHT_END_HOUR = 12;
    /** A window with this many steps or more is awake. */
    private static final int AWAKE_STEPS = 20;
    /** A window with no steps and at most this many wrist turns is deep sleep; anything else is light. */
    private static final int DEEP_MAX_SLOPES = 1;
    /** Sleep starts and ends with a run of non-awake windows at least this long. */
    private static final long MIN_SLEEP_RUN_MS = 30 * 60 * 1000L;

    private static SleepArithmeticUtils instance;

    public static synchronized SleepArithmeticUtils getInstance() {
        if (instance == null) {
            instance = new SleepArithmeticUtils();
        }
        return instance;
    }

    /**
     * @param date "yyyy-MM-dd"
     * @param raws raw windows (null entries are skipped)
     * @return BEGIN, the phases in order, END; null when there is no sleep that night
     */
    public List<WiMateSleepState> sleepDataAnalysis(String date, List<SleepRawData> raws) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return null;
        }
        day.add(Calendar.HOUR_OF_DAY, NIGHT_END_HOUR);
        long windowEnd = day.getTimeInMillis();
        day.add(Calendar.HOUR_OF_DAY, -NIGHT_END_HOUR - 24 + NIGHT_START_HOUR);
        long windowStart = day.getTimeInMillis();

        List<SleepRawData> night = new ArrayList<>();
        for (SleepRawData raw : raws) {
            if (raw != null && startOf(raw) >= windowStart && startOf(raw) < windowEnd) {
                night.add(raw);
            }
        }
        Collections.sort(night, (a, b) -> Long.compare(a.getStartSecs(), b.getStartSecs()));

        // first and last window of the runs of non-awake windows that are long enough
        int first = -1;
        int last = -1;
        int runStart = -1;
        for (int i = 0; i <= night.size(); i++) {
            boolean asleep = i < night.size() && stateOf(night.get(i)) != WiMateSleepState.WAKE;
            if (asleep && runStart < 0) {
                runStart = i;
            } else if (!asleep && runStart >= 0) {
                if (endOf(night.get(i - 1)) - startOf(night.get(runStart)) >= MIN_SLEEP_RUN_MS) {
                    if (first < 0) {
                        first = runStart;
                    }
                    last = i - 1;
                }
                runStart = -1;
            }
        }
        if (first < 0) {
            return null;
        }

        List<WiMateSleepState> states = new ArrayList<>();
        states.add(new WiMateSleepState(WiMateSleepState.BEGIN, startOf(night.get(first)), 0));
        int phaseStart = first;
        for (int i = first + 1; i <= last + 1; i++) {
            int state = stateOf(night.get(phaseStart));
            if (i == last + 1 || stateOf(night.get(i)) != state) {
                long start = startOf(night.get(phaseStart));
                int minutes = (int) ((endOf(night.get(i - 1)) - start) / 60000);
                states.add(new WiMateSleepState(state, start, minutes));
                phaseStart = i;
            }
        }
        states.add(new WiMateSleepState(WiMateSleepState.END, endOf(night.get(last)), 0));
        return states;
    }

    private static int stateOf(SleepRawData raw) {
        if (raw.getDevStatus() != 0 || raw.getStepsTotalNum() >= AWAKE_STEPS) {
            return WiMateSleepState.WAKE;
        }
        if (raw.getStepsTotalNum() == 0 && raw.getSlopeTotalNum() <= DEEP_MAX_SLOPES) {
            return WiMateSleepState.DEEP;
        }
        return WiMateSleepState.LIGHT;
    }

    private static long startOf(SleepRawData raw) {
        return raw.getStartSecs() * 1000;
    }

    private static long endOf(SleepRawData raw) {
        return startOf(raw) + raw.getTimeMili();
    }
}
