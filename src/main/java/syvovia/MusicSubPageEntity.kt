package syvovia

import androidx.fragment.app.Fragment

/**
 * ViewPager2 子页：Tab 标题 + 对应 Fragment 类
 */
data class MusicSubPageEntity(val tabTitle: String, val fragment: Class<out Fragment>)
