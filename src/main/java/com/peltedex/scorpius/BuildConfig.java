package com.peltedex.scorpius;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peltedex.scorpius";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "carbonite";
  public static final int VERSION_CODE = 40;
  public static final String VERSION_NAME = "2.2.21";
  public static final String WEBSERVICE_API_KEY_NAME = "x-api-key";
  public static final String ASTRO_BASE_URL = "https://scorpius-api.example/prod/";
}
