// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

/** Makes the full-screen ads; its listener hears their clicks. */
public class AdFactory {
    public interface AdFactoryListener {
        void onClick();
    }
}
