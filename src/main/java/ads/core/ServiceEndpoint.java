// Written for the build: ServiceEndpoint with the members its callers use.
package ads.core;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface ServiceEndpoint {
    String[] value() default {};
}
