// Stand-in for the wimatesdk's WiMateSittingRemind: the sedentary reminder (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import android.os.Parcel;
import android.os.Parcelable;

public class WiMateSittingRemind implements Parcelable {
    private final int switch_flag;
    private final int week_repeat;
    private final int start_time_hour;
    private final int start_time_min;
    private final int end_time_hour;
    private final int end_time_min;

    public WiMateSittingRemind(int switch_flag, int week_repeat, int start_time_hour, int start_time_min, int end_time_hour, int end_time_min) {
        this.switch_flag = switch_flag;
        this.week_repeat = week_repeat;
        this.start_time_hour = start_time_hour;
        this.start_time_min = start_time_min;
        this.end_time_hour = end_time_hour;
        this.end_time_min = end_time_min;
    }

    public int getSwitch_flag() {
        return switch_flag;
    }

    public int getWeek_repeat() {
        return week_repeat;
    }

    public int getStart_time_hour() {
        return start_time_hour;
    }

    public int getEnd_time_hour() {
        return end_time_hour;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stub writes all six ints in field order but declares no public static CREATOR, so
     * reading it back from a Parcel fails, unlike a Parcelable that keeps Android's contract.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(switch_flag);
        dest.writeInt(week_repeat);
        dest.writeInt(start_time_hour);
        dest.writeInt(start_time_min);
        dest.writeInt(end_time_hour);
        dest.writeInt(end_time_min);
    }

    @Override
    public String toString() {
        return "WiMateSittingRemind{" +
                "switch_flag=" + switch_flag +
                ", week_repeat=" + week_repeat +
                ", start_time_hour=" + start_time_hour +
                ", start_time_min=" + start_time_min +
                ", end_time_hour=" + end_time_hour +
                ", end_time_min=" + end_time_min +
                '}';
    }
}
