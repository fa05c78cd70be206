package com.zalravio.android.avia.player;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalravio.android.avia.player";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VERSION_NAME = "5.34.1";
  public static final String BUILD_GIT_HASH = "6418d26";
  public static final String FLAVOR = "google";
  public static final String FRAMEWORK_NAME = "avia-exoplayer-google";
  public static final String FRAMEWORK_VERSION = "2.18.7";
  public static final String IMA_SDK_VERSION = "3.35.1";
}
