package resources

import free.tube.premium.dzapk.R

/** The fans toast view's layout. */
object LayoutIds {
    @JvmField val fansToastView = R.layout.layout_fans_toast_view
    /** The invite-code guide page. */
    @JvmField val activityInvitationCodeQa = R.layout.activity_invi_code_qa
    @JvmField val fragmentInviCodeQa = R.layout.fragment_invi_code_qa
}
