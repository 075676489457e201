package com.welsabex.ixvonex.videodetail.unique

import app.service.tryLoadOne
import app.ui.binding.FragmentVideoDetailNewBinding
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.dzapk.R

/** A flavour's own mini player layout; with none registered the mini player is on, 60dp high, laid out as the layout says. */
interface IUniqueMiniPlayerUIHelper {
    fun miniPlayerHeight(): Int
    fun miniPlayerEnabled(): Boolean
    fun applyLayout(binding: FragmentVideoDetailNewBinding, translationYCover: Int, appBarLayoutHeight: Int)
    fun setupLayout(binding: FragmentVideoDetailNewBinding)

    companion object {
        private val instance: IUniqueMiniPlayerUIHelper? by lazy { IUniqueMiniPlayerUIHelper::class.java.tryLoadOne() }

        @JvmStatic
        fun getMiniPlayerHeight(): Int =
            instance?.miniPlayerHeight() ?: App.instance.resources.getDimensionPixelSize(R.dimen.mini_player_height)

        @JvmStatic
        fun isMiniPlayerEnabled(): Boolean = instance?.miniPlayerEnabled() ?: true

        fun applyLayout(binding: FragmentVideoDetailNewBinding, translationYCover: Int, appBarLayoutHeight: Int) {
            instance?.applyLayout(binding, translationYCover, appBarLayoutHeight)
        }

        fun setupLayout(binding: FragmentVideoDetailNewBinding) {
            instance?.setupLayout(binding)
        }
    }
}
