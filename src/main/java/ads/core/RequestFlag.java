// Written for the build: RequestFlag with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface RequestFlag {
    String[] value() default {};
}
