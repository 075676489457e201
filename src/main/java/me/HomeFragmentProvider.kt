/*
 * Supplies MeFragment as the home fragment class; prepareArguments leaves the given bundle
 * untouched, so that fragment gets no extra arguments here.
 */
package me

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.me2.MeFragment

object HomeFragmentProvider {
    
    fun getHomeFragmentClass(): Class<out Fragment> {
        return MeFragment::class.java
    }
    
    fun prepareArguments(context: Context?, bundle: Bundle) {
        // No arguments to prepare.
    }
}
