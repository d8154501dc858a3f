// Stand-in for the wimatesdk's TimeUtil (no registry serves it).
package ce.com.wimatesdk.uitl;

public class TimeUtil {

    /** Now, in epoch seconds (the band's time stamps). */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
