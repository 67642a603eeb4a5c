package com.quasarix.otoreport;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.otoreport.newcentralsukaraja";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "centralsukaraja";
  public static final int VERSION_CODE = 63;
  public static final String VERSION_NAME = "63.11";
}
