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
}
