package cn.evberex.myforecast;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.evberex.myforecast";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final int VERSION_CODE = 10301;
  public static final String VERSION_NAME = "1.3.1";
  public static final String GIT_SHA = "";
  public static final String GIT_BRANCH = "";
  public static final String BUILD_TIME = "20221010-2046" + " " + BUILD_TYPE;
  public static final String AUTHOR = "example_author";
  public static final Boolean ENABLE_LOG = true;
  public static final boolean RUNTIME_FLAG = false;
}
