package com.zalravio.android.avia.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.zalravio.android.avia.common";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_VERSION_NAME = "5.34.1";
  public static final String BUILD_GIT_HASH = "6418d26";
}
