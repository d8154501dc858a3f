// Stand-in for the wimatesdk's SleepRawData: one window of motion counts a Lite band records at night
// (no registry serves it). toString() gives the 13 data fields comma-separated, which the app stores and
// parses back.
package ce.com.wimatesdk.uitl.sleep;

import java.io.Serializable;
import java.util.Calendar;

public class SleepRawData implements Serializable {

    private String userId;
    /** Length of the window in ms. */
    private long timeMili;
    /** Start of the window, epoch seconds as text. */
    private String startSecsStr;
    private int stepsTotalNum;
    private int walkTimes;
    private int walkOnceMaxSteps;
    /** Wrist turns in the window. */
    private int slopeTotalNum;
    private int slopeOnceMaxNum;
    private int noMotionTotalNum;
    private int xAxisSameTotalNum;
    private int xAxisSameOnceMaxNum;
    private int xAxisSameAvgData;
    /** 0 while worn; anything else (charging, off the wrist) counts as awake. */
    private int devStatus;
    private int reserveChars;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTimeMili(long timeMili) {
        this.timeMili = timeMili;
    }

    public void setStartSecsStr(String startSecsStr) {
        this.startSecsStr = startSecsStr;
    }

    public void setStepsTotalNum(int stepsTotalNum) {
        this.stepsTotalNum = stepsTotalNum;
    }

    public void setWalkTimes(int walkTimes) {
        this.walkTimes = walkTimes;
    }

    public void setWalkOnceMaxSteps(int walkOnceMaxSteps) {
        this.walkOnceMaxSteps = walkOnceMaxSteps;
    }

    public void setSlopeTotalNum(int slopeTotalNum) {
        this.slopeTotalNum = slopeTotalNum;
    }

    public void setSlopeOnceMaxNum(int slopeOnceMaxNum) {
        this.slopeOnceMaxNum = slopeOnceMaxNum;
    }

    public void setNoMotionTotalNum(int noMotionTotalNum) {
        this.noMotionTotalNum = noMotionTotalNum;
    }

    public void setxAxisSameTotalNum(int xAxisSameTotalNum) {
        this.xAxisSameTotalNum = xAxisSameTotalNum;
    }

    public void setxAxisSameOnceMaxNum(int xAxisSameOnceMaxNum) {
        this.xAxisSameOnceMaxNum = xAxisSameOnceMaxNum;
    }

    public void setxAxisSameAvgData(int xAxisSameAvgData) {
        this.xAxisSameAvgData = xAxisSameAvgData;
    }

    public void setDevStatus(int devStatus) {
        this.devStatus = devStatus;
    }

    public void setReserveChars(int reserveChars) {
        this.reserveChars = reserveChars;
    }

    public long getTimeMili() {
        return timeMili;
    }

    public int getStepsTotalNum() {
        return stepsTotalNum;
    }

    public int getSlopeTotalNum() {
        return slopeTotalNum;
    }

    public int getDevStatus() {
        return devStatus;
    }

    /** Start of the window in epoch seconds. */
    public long getStartSecs() {
        return Long.parseLong(startSecsStr);
    }

    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getStartSecs() * 1000);
        return calendar;
    }

    public int getRawYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /** 1-based. */
    public int getRawMonth() {
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    public int getRawDay() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String toString() {
        return timeMili + "," + startSecsStr + "," + stepsTotalNum + "," + walkTimes + "," + walkOnceMaxSteps + ","
                + slopeTotalNum + "," + slopeOnceMaxNum + "," + noMotionTotalNum + "," + xAxisSameTotalNum + ","
                + xAxisSameOnceMaxNum + "," + xAxisSameAvgData + "," + devStatus + "," + reserveChars;
    }
}
