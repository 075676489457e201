/*
 * Supplies the telephony manager by loading the multi-SIM telephony manager class by name through
 * loadClass.
 */
package app.util3;

public class TelephonyProvider extends ReflectionProvider
{
    @Override
    public Object getTelephonyManager()
    {
        return loadMSimTelephonyManager();
    }

    public static Object loadMSimTelephonyManager()
    {
        return loadClass("android.telephony.MSimTelephonyManager");
    }
}
