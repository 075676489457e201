// Stand-in for the my SDK class MediaAdView: a plain placeholder with only the members the bundled SDK copies call.
package com.my.targot.nativeads.views;

public class MediaAdView {
}
