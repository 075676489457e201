// Stand-in for the huawei SDK class km_2 (the kit's task runner): a plain placeholder with only the members the bundled SDK copies call;
// it runs a task on a thread of its own.
package com.huawei.hms.ads;

public class km_2 {
    public enum a_2 { IO }

    public static void Code(Runnable task) {
        new Thread(task).start();
    }
}
