/*
 * Returns what the parent's loadClass yields for a vendor telephony manager class name.
 */
package app.util3;

public final class MtkTelephonyManagerSupplier extends ReflectionProvider {
    @Override
    public Object getTelephonyManager() {
        return loadClass("com.mediatek.telephony.TelephonyManagerEx");
    }
}
