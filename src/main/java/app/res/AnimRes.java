// Written for the build: AnimRes with the members its callers use.
package app.res;

public class AnimRes {
    public static final int tt_dislike_animation_dismiss = 0x7f0a1f28;
    public static final int tt_dislike_animation_show = 0x7f0ab6b3;
}
