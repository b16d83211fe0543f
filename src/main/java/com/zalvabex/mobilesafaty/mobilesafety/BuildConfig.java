package com.zalvabex.mobilesafaty.mobilesafety;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ua.alrarel.pm";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alrarel";
  public static final int VERSION_CODE = 8925;
  public static final String VERSION_NAME = "9.0.5926";
  public static final String server = "PROD";
}
