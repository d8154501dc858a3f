// Stand-in for the wimatesdk's WiMateDevSettingStruct: the device settings bytes sent to a band (no
// registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.util.Arrays;

public class WiMateDevSettingStruct {
    private final byte[] values;

    public WiMateDevSettingStruct(byte a, byte b, byte c) {
        values = new byte[]{a, b, c};
    }

    /** Prime: 24h, -, -, language, palming, -, watch face, then four unused. */
    public WiMateDevSettingStruct(byte clock24h, byte b, byte c, byte language, byte palming, byte f, byte watchface,
                                  byte h, byte i, byte j, byte k) {
        values = new byte[]{clock24h, b, c, language, palming, f, watchface, h, i, j, k};
    }

    @Override
    public String toString() {
        return Arrays.toString(values);
    }
}
