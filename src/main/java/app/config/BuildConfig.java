package app.config;

/** Build flags of the app: this build is the prima flavour, which routes deep links in MainActivity. */
public final class BuildConfig {
  public static final boolean IS_PRIMA = true;
}
