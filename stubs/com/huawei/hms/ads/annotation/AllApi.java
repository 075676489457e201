// Stand-in for the huawei SDK class AllApi: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface AllApi {
    String[] value() default {};
}
