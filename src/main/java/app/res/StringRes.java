// Written for the build: StringRes with the members its callers use.
package app.res;

public class StringRes {
    public static final int apkFileInvalid = 0x7f0a69f2;
    public static final int apkFileNotExist = 0x7f0aa0cd;
}
