// Stand-in for the wimatesdk's BleFactory: hands out the two band proxies (no registry serves it).
package ce.com.wimatesdk.proxy;

import android.content.Context;

public class BleFactory {

    private static BleFactory instance;

    private final Context context;
    private CEDevWiMateLiteProxy liteProxy;
    private CEDevWiMateProxy proxy;

    private BleFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new BleFactory(context);
        }
    }

    public static synchronized BleFactory getInstance() {
        return instance;
    }

    public synchronized CEDevWiMateLiteProxy getWimateLiteProxy() {
        if (liteProxy == null) {
            liteProxy = new CEDevWiMateLiteProxy(context);
        }
        return liteProxy;
    }

    public synchronized CEDevWiMateProxy getWimateProxy() {
        if (proxy == null) {
            proxy = new CEDevWiMateProxy(context);
        }
        return proxy;
    }
}
