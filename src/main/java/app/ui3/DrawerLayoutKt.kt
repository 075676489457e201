package app.ui3

import androidx.drawerlayout.widget.DrawerLayout

/**
 * [DrawerLayout] 的使用细节
 * 1.true表示打开对应gravity的侧栏，false表示关闭
 * 2.需要配合[DrawerLayout] 对应的 gravity 属性使用
 */
fun DrawerLayout.setDrawerOpen(open: Boolean, gravity: Int) {
    // gravity must match a drawer's layout_gravity, or DrawerLayout throws.
    when (open) {
        true -> openDrawer(gravity)
        false -> closeDrawer(gravity)
    }
}
