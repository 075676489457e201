// Stand-in for Encrypted, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Encrypted {
    String[] value() default {};
    boolean enabled() default false;
}
