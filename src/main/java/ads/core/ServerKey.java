// Written for the build: ServerKey with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface ServerKey {
    String[] value() default {};
}
