// Stand-in for the wimatesdk's WiMateDailyActivity: a daily-activity record; the app reads none of its
// fields (no registry serves it).
package ce.com.wimatesdk.entity.wimate;

import java.io.Serializable;

public class WiMateDailyActivity implements Serializable {
}
