/*
 * Adds a Fragment extension that looks up its NavController through NavHostFragment.
 */
package ui.nav

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

inline fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
