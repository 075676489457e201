// Written for the build: ApiRequest with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface ApiRequest {
    String[] value() default {};
}
