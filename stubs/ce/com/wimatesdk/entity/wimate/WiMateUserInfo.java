// Stand-in for the wimatesdk's WiMateUserInfo: the user profile sent to the band (sex 0 male, hand 0 left) (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import android.os.Parcel;
import android.os.Parcelable;

public class WiMateUserInfo implements Parcelable {
    private final int userid;
    private final int sex;
    private final int age;
    private final int height;
    private final int weight;
    private final int lrHand;

    public WiMateUserInfo(int userid, int sex, int age, int height, int weight, int lrHand) {
        this.userid = userid;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.lrHand = lrHand;
    }

    public int getUserid() {
        return userid;
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public int getLrHand() {
        return lrHand;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This stub declares no public static CREATOR, so these six ints cannot be turned back into an
     * object from a Parcel, unlike a Parcelable that keeps Android's contract.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userid);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeInt(lrHand);
    }

    @Override
    public String toString() {
        return "WiMateUserInfo{" +
                "userid=" + userid +
                ", sex=" + sex +
                ", age=" + age +
                ", height=" + height +
                ", weight=" + weight +
                ", lrHand=" + lrHand +
                '}';
    }
}
