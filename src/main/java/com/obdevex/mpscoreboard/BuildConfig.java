package com.obdevex.mpscoreboard;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.obdevex.mpscoreboard";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 240;
  public static final String VERSION_NAME = "5.5.2-Prod-250925";
  public static final String MAX_PREPS_BUILD_NUMBER = "250925";
  public static final String MAX_PREPS_GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
}
