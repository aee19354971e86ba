package ch.beekeeper.sdk.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "ch.beekeeper.sdk.core";

  public static final String BUILD_TYPE = "release";

  public static final String APP_VERSION_NAME = "7.13.0b202";

  public static final String SHORT_APP_VERSION = "7.13.0";
}
