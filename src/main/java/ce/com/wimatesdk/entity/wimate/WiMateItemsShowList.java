/*
 * Models a device screen list as a type, a one-byte item count and a 16-byte index array, encoded
 * as a 17-byte record laid out count then index. It is built either from separate fields or by
 * parsing received bytes. toCEDevData wraps that record as one item, passing the type separately
 * because the payload does not carry it.
 */
package ce.com.wimatesdk.entity.wimate;

import ce.com.wimatesdk.entity.CEDevData;
import ce.com.wimatesdk.entity.DevDataConvertible;
import ce.com.wimatesdk.uitl.ByteUtil;

import java.io.Serializable;

/**
 * 设备界面显示列表
 *
 */
public class WiMateItemsShowList extends DevDataConvertible implements Serializable {

    /**
     * 界面列表类型
     */
    private int type;

    /**
     * 界面列表项数量
     */
    private byte items_num;

    /**
     * 列表项
     */
    private byte[] index = new byte[16];

    /**
     * 构造
     */
    public WiMateItemsShowList(int type, int items_num, byte[] index) {
        this.type = type;
        // Only the low 8 bits are kept, so 300 becomes 44.
        this.items_num = (byte) (items_num & 0xff);
        // The array is stored as given, and getBytes copies 16 bytes from it, so it needs at least
        // 16 entries.
        this.index = index;
    }

    /**
     * 构造
     */
    public WiMateItemsShowList(int type, byte[] data) {
        this.type = type;
        // data must hold at least 17 bytes: byte 0 is the count and bytes 1 to 16 are the index.
        items_num = data[0];
        index = ByteUtil.subBytes(data, 1, 16);
    }

    /**
     * 获取byte[ `items_num` | `index`]
     */
    public byte[] getBytes() {
        byte[] data = new byte[getItemSize()];
        data[0] = items_num;
        System.arraycopy(index, 0, data, 1, 16);
        return data;
    }

    /**
     * 获取数据项长度,单位Byte
     */
    public static int getItemSize() {
        return 17;
    }

    /**
     * 获取界面列表类型
     */
    public int getType() {
        // Only the low 8 bits of type are returned, so 258 reads as 2.
        return type & 0xff;
    }

    /**
     * 获取界面列表项数量
     */
    public int getItems_num() {
        // Reads the count as unsigned, so a stored byte of -1 returns 255.
        return items_num & 0xff;
    }

    /**
     * 获取列表项
     */
    public int[] getIndex() {
        return ByteUtil.bytesToInt(index);
    }

    /*
     * @see ce.com.wimatesdk.entity.DevDataConvertible#toCEDevData()
     */
    @Override
    public CEDevData toCEDevData() {
        CEDevData devData;
        devData = new CEDevData(1, type);
        devData.setItemL(getItemSize());
        devData.setItemNumber(1);
        devData.setData(getBytes());
        return devData;
    }
}
