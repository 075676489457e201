// Stand-in for the huawei SDK class DataKeep: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface DataKeep {
    String[] value() default {};
}
