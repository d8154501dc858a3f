// Stand-in for the wimatesdk's WiMateLiteGoal: the Lite band's daily goals (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import android.os.Parcel;
import android.os.Parcelable;

public class WiMateLiteGoal implements Parcelable {
    private final int step;
    private final int distance;
    private final int calories;
    private final int sleep;

    public WiMateLiteGoal(int step, int distance, int calories, int sleep) {
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.sleep = sleep;
    }

    public int getStep() {
        return step;
    }

    public int getSleep() {
        return sleep;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stub declares no CREATOR, so the four ints written here cannot be read back into an
     * object, unlike a Parcelable that keeps Android's contract, which needs a public static
     * CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(step);
        dest.writeInt(distance);
        dest.writeInt(calories);
        dest.writeInt(sleep);
    }

    @Override
    public String toString() {
        return "WiMateLiteGoal{" +
                "step=" + step +
                ", distance=" + distance +
                ", calories=" + calories +
                ", sleep=" + sleep +
                '}';
    }
}
