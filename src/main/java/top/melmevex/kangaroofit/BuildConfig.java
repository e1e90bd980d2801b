package top.melmevex.kangaroofit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "top.example.kangaroofit.partnerstudio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "partnergym";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.2-partnerstudio";
  // Fields from the variant
  public static final boolean ONLINE_SETTINGS = Boolean.parseBoolean("true");
  public static final boolean LANDSCAPE_SETTINGS = Boolean.parseBoolean("false");
}
