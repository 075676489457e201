// Written for the build: Encrypted with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Encrypted {
    String[] value() default {};
}
