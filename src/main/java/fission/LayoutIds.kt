package fission

import free.tube.premium.dzapk.R

/** The fans (fission) module's page layouts. */
object LayoutIds {
    @JvmField val fragmentMyselfBanner = R.layout.fragment_myself_banner
    @JvmField val melraRen = R.layout.fragment_limit_banner
    @JvmField val s = R.layout.fragment_unlock_prompt
    @JvmField val welmeTec = R.layout.fragment_notes
    @JvmField val fans_privilege = R.layout.fragment_text
    @JvmField val lay_fans_privilege = R.layout.fragment_privilege
    @JvmField val lay_item_fans_privilege = R.layout.layout_vip_privilege_item
    @JvmField val congratulationContentLayout = R.layout.layout_vip_club_empty_item
    @JvmField val containerBase = R.layout.layout_enter_invite_code_entrance
    @JvmField val imageTextLayout = R.layout.layout_vip_club_check_in_item
    @JvmField val imageTitleLayout = R.layout.layout_vip_club_head
    @JvmField val clubActivity = R.layout.activity_club
    @JvmField val fragmentCongratulation = R.layout.fragment_congratulation
    @JvmField val flexTag = R.layout.layout_vip_club_check_in
    @JvmField val itemHeader = R.layout.layout_vip_club_invite
    @JvmField val shareEntrance = R.layout.layout_fans_entrance
    @JvmField val fragmentClub = R.layout.fragment_club
}
