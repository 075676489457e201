package res

import free.tube.premium.dzapk.R

/** Texts of the fan-privilege page. */
object StringIds {
    @JvmField val copy_failed = R.string.fans_copy_failed
    /** The feature name the playlists entrance's sign-in prompt reads ("Sign in to use %1$s."). */
    @JvmField val my_playlist_login_tip = R.string.user_assets_playlists
    @JvmField val copy_success = R.string.fans_copy_success
    @JvmField val fans_app_name = R.string.fans_app_name
    @JvmField val fans_invite_count = R.string.fans_invite_count
    @JvmField val fans_member_expire = R.string.fans_member_expire
    @JvmField val fans_member_forever = R.string.fans_member_forever
    @JvmField val fans_member_general = R.string.fans_member_general
    @JvmField val fans_member_time_limit = R.string.fans_member_time_limit
    @JvmField val fans_privilege_background = R.string.fans_privilege_background
    @JvmField val fans_privilege_count = R.string.fans_privilege_count
    @JvmField val fans_privilege_download = R.string.fans_privilege_download
    @JvmField val fans_privilege_hd = R.string.fans_privilege_hd
    @JvmField val fans_privilege_popup = R.string.fans_privilege_popup
    /** the club page's check-in days and head row */
    @JvmField val checkInDay = R.string.fans_check_in_day
    @JvmField val timeLimitRemaining = R.string.fans_time_limit_remaining
    @JvmField val remainingCount = R.string.fans_remaining_count
}
