// Stand-in for the torrono SDK class RatingBar: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.ui.view;

public class RatingBar {
    public <R> R setStar(float a0) { return null; }
}
