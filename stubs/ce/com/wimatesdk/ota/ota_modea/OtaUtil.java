// Stand-in for the wimatesdk's OtaUtil: file and version helpers of the firmware update (no registry
// serves it).
package ce.com.wimatesdk.ota.ota_modea;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class OtaUtil {

    /** The file's bytes; empty when it cannot be read. */
    public static byte[] getBytes(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return new byte[0];
        }
    }

    /** "1.1.24" gives {1=1, 2=1, 3=24}; parts that are not numbers give 0. */
    public static Map<Integer, Integer> versionStr2Map(String version) {
        Map<Integer, Integer> map = new HashMap<>();
        if (version == null) {
            return map;
        }
        String[] parts = version.split("\\.");
        for (int i = 0; i < parts.length; i++) {
            int value;
            try {
                value = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
            map.put(i + 1, value);
        }
        return map;
    }
}
