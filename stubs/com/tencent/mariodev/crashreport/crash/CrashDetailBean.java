// Stand-in for the Bugly crash SDK's crash record (Tencent Bugly CrashDetailBean; not available here):
// the type only, which app.crash.report.CrashDetailFactory names.
package com.tencent.mariodev.crashreport.crash;

public class CrashDetailBean {
}
