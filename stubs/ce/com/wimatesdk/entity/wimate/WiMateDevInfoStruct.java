// Stand-in for the wimatesdk's WiMateDevInfoStruct: the band's customer id and firmware version (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import android.os.Parcel;
import android.os.Parcelable;

public class WiMateDevInfoStruct implements Parcelable {
    private final String customer_id;
    private final String softwareVer;

    public WiMateDevInfoStruct(String customer_id, String softwareVer) {
        this.customer_id = customer_id;
        this.softwareVer = softwareVer;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_id);
        dest.writeString(softwareVer);
    }

    public static final Creator<WiMateDevInfoStruct> CREATOR = new Creator<WiMateDevInfoStruct>() {
        @Override
        public WiMateDevInfoStruct createFromParcel(Parcel in) {
            return new WiMateDevInfoStruct(in.readString(), in.readString());
        }

        @Override
        public WiMateDevInfoStruct[] newArray(int size) {
            return new WiMateDevInfoStruct[size];
        }
    };

    @Override
    public String toString() {
        return "WiMateDevInfoStruct{" +
                "customer_id=" + customer_id +
                ", softwareVer=" + softwareVer +
                '}';
    }
}
