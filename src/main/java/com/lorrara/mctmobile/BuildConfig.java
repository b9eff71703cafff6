package com.lorrara.mctmobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lorrara.mctmobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionPos";
  public static final int VERSION_CODE = 5000013;
  public static final String VERSION_NAME = "0.50.0_2a5b384";
  public static final String BUILD_BRANCH = "release/oldPosV3NfcRearm";
  public static final String FLAVOR_env = "production";
  public static final String FLAVOR_model = "pos";
  public static final String CHECK_UPDATE_DIR_APPEND = "";
  public static final String CHECK_UPDATE_FILE_TAG = "";
}
