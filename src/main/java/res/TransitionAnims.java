package res;

import free.tube.premium.dzapk.R;

/** The slide of pages opened over the main screen (channel, playlist): in from the end, out to it. */
public final class TransitionAnims {
    public static final int enterAnim = R.anim.fragment_enter;
    public static final int exitAnim = R.anim.fragment_exit;

    private TransitionAnims() {
    }
}
