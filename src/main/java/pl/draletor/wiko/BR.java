package pl.draletor.wiko;

/**
 * A convenience class to access fields in the android databinding module.
 */
public class BR {
    /**
     * Field ID that stands for all bindable fields.
     */
    public static final int _all = 0;
}
