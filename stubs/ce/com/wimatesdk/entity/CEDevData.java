// Stand-in for the wimatesdk's CEDevData: a block of items to send to a band (no registry serves it).
package ce.com.wimatesdk.entity;

public class CEDevData {
    private final int cmdType;
    private final int dataType;
    private int itemL;
    private int itemNumber;
    private byte[] data;

    public CEDevData(int cmdType, int dataType) {
        this.cmdType = cmdType;
        this.dataType = dataType;
    }

    public void setItemL(int itemL) {
        this.itemL = itemL;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
