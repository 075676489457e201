// Stand-in for AdLoader, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package o9;

public interface AdLoader<T0> {
    default com.torrono.sdk.response.AdContent getContent() { return null; }
    default <R> R loadFromNetwork() { return null; }
    default <R> R setAdListener(sa.InteractiveAdPresenter a0) { return null; }
    default <R> R setContent(com.torrono.sdk.response.AdContent a0) { return null; }
}
