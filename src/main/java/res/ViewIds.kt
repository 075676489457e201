package res

import free.tube.premium.dzapk.R

/** The fan-privilege page's five section containers, top to bottom. */
object ViewIds {
    @JvmField val fans_privilege_container = R.id.headerFragmentContainer
    @JvmField val fans_privilege_container_2 = R.id.upperFragmentContainer
    @JvmField val fans_privilege_container_3 = R.id.middleFragmentContainer
    @JvmField val fans_privilege_container_4 = R.id.lowerFragmentContainer
    @JvmField val fans_privilege_container_5 = R.id.footerFragmentContainer
    @JvmField val iv_icon_other_way = R.id.iv_icon_other_way
    @JvmField val tv_text_other_way = R.id.tv_text_other_way
    @JvmField val iv_badge = R.id.iv_badge
    @JvmField val frame_badge = R.id.frame_badge
    @JvmField val tv_name_second = R.id.tv_name_second
    @JvmField val tv_name_third = R.id.tv_name_third
    @JvmField val scroll_container = R.id.scroll_container
    @JvmField val tv_second_step_one = R.id.tv_second_step_one
    @JvmField val iv_icon_step_one = R.id.iv_icon_step_one
    /** the club invite row's pulsing view (its avatar) */
    @JvmField val animatedInviteView = R.id.animatedInviteView
}
