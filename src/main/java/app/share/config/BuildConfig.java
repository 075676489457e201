package app.share.config;

/**
 * Build flags of the share module: this build is the pure, prima flavour (pure deep links and
 * share links), shared under the app's name.
 */
public final class BuildConfig {
  public static final boolean IS_PURE = true;
  public static final boolean IS_PRIMA = true;
  public static final String SHARE_NAME = "Video";
}
