// Stand-in for the OM SDK copy's ad session source type (not in the repo): a plain placeholder the
// copy only holds and hands back.
package adsession;

public class AdSource {
}
