// Stand-in for the wimatesdk's WiMateMessageControl: a quick-reply request from the band (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateMessageControl implements Serializable {
    private final int num;
    private final String phoneNum;

    public WiMateMessageControl(int num, String phoneNum) {
        this.num = num;
        this.phoneNum = phoneNum;
    }

    public int getNum() {
        return num;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
