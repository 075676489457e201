package app.ad.sdk;

/**
 * Public declare values.
 */
public final class Config {

    /**
     * Final boxed Boolean, always false as declared here.
     */
    public static final Boolean ENABLED = false;

}
