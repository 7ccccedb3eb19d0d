package com.renvivex.sports.fantasy;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.renvivex.sports.fantasy";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "5.1.0";

  public static final int VERSION_CODE = 613;
}
