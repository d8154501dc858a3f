package com.fenrato.widget.feedback;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.fenrato.widget.feedback";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "2016.2.504";
}
