package pl.draletor.wiko.model;

/**
 * Minimum, average and maximum heart rate shown on the dashboard card, in beats per minute.
 */
public class DashboardHeartRate {
    // No data; compared by identity.
    public static final DashboardHeartRate EMPTY = new DashboardHeartRate(0, 0, 0);

    /**
     * Values are kept as given, in beats per minute; a separate 0/0/0 instance does not count as
     * EMPTY.
     */
    private final int min;
    private final int avg;
    private final int max;

    public DashboardHeartRate(int min, int avg, int max) {
        this.min = min;
        this.avg = avg;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getAvg() {
        return avg;
    }

    public int getMax() {
        return max;
    }
}
