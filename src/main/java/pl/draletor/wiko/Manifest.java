/*
 * Holds the app's custom permission names as string constants in the nested permission class.
 */
package pl.draletor.wiko;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.wiko.wimate.permission.C2D_MESSAGE";
    public static final String RECEIVE_ADM_MESSAGE =
        "com.wiko.wimate.permission.RECEIVE_ADM_MESSAGE";
    public static final String UA_DATA = "com.wiko.wimate.permission.UA_DATA";
  }
}
