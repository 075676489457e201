// Stand-in for the ad SDK class Sensitive: a plain placeholder with only the members the bundled SDK copies call.
package annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface Sensitive {
    String[] value() default {};
}
