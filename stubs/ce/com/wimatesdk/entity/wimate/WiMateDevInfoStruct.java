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

    /**
     * This stub declares no public static CREATOR, so a Parcel, Bundle or Intent can carry it but
     * cannot read it back, unlike a Parcelable that keeps Android's contract.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customer_id);
        dest.writeString(softwareVer);
    }
}
