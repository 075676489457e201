// Written for the build: RequestMarker with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface RequestMarker {
    String[] value() default {};
}
