// Stand-in for Callback, an internal interface of the bundled Huawei ads kit copy whose source is not
// in the repo: the base of its response callbacks, with no members of its own.
package ads.core;

public interface Callback<T> {
}
