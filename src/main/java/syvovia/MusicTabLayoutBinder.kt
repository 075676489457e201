/*
 * Connects a ViewPager2 to a list of sub-pages. The first call installs a new MusicSubPageAdapter
 * and, if a TabLayout is given, attaches a mediator that titles the tabs from the list. Later
 * calls reuse the installed adapter, which must be a MusicSubPageAdapter or the cast throws, then
 * swap its list and refresh it. In both cases the pager's item-view cache is sized to the page
 * count, for example 3 for three pages.
 */
@file:JvmName("MusicTabLayoutBinder")

package syvovia

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 绑定音乐 Tab 与对应子页面
 *
 * @param containerFragment 父 Fragment，用于在内部以 childFragmentManager 管理子页
 * @param tabLayout 对应 Tab 的 TabLayout，为 null 时仅绑定 ViewPager2
 */
@SuppressLint("NotifyDataSetChanged")
fun bindTabs(
    viewPager: ViewPager2,
    containerFragment: Fragment,
    subPageEntityList: List<MusicSubPageEntity>,
    tabLayout: TabLayout?
) {
    val adapter = viewPager.adapter
    if (adapter == null) {
        viewPager.adapter = MusicSubPageAdapter(containerFragment, subPageEntityList)
        if (tabLayout != null) {
            // autoRefresh true makes the tabs follow adapter changes, and smoothScroll false jumps
            // straight to a tapped page.
            TabLayoutMediator(
                tabLayout,
                viewPager,
                true,
                false,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        // A position outside the list gets an empty title instead of failing.
                        val title = subPageEntityList.getOrNull(position)?.tabTitle.orEmpty()
                        tab.text = title
                    }
                }
            ).attach()
        }
    } else {
        (adapter as MusicSubPageAdapter).setSubPageEntityList(subPageEntityList)
        adapter.notifyDataSetChanged()
    }
    // ViewPager2 内部 RecyclerView 子项缓存：按页数设为缓存页数
    (viewPager.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(subPageEntityList.size)
}
