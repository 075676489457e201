// Stand-in for the bytedance SDK class JProtect: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface JProtect {
    String[] value() default {};
}
