// Stand-in for the ad SDK class VastStruct: a plain placeholder with only the members the bundled SDK copies call.
package vast;

public class VastStruct {
    public Object ad;
}
