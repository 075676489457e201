package res

import free.tube.premium.dzapk.R

/** The icons of the club page's code entry. */
object Drawables {
    @JvmField val ic_input_left_home = R.drawable.ic_input_left_home
    @JvmField val ic_input_left_source = R.drawable.ic_input_left_source
    @JvmField val ic_input_right_done = R.drawable.ic_input_right_done
    @JvmField val ic_input_right_club_yes = R.drawable.ic_input_right_club_yes
    @JvmField val ic_input_right_club_no = R.drawable.ic_input_right_club_no
}
