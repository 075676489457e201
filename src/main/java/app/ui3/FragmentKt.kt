/*
 * Puts fragments into the receiving FrameLayout's id through a FragmentManager and commits every
 * transaction with commitAllowingStateLoss. replaceFragment either shows or hides one tagged
 * fragment, adding it on its first show, or replaces the container's content. switchFragment
 * treats a list of classes as tabs: it hides each other class's tagged fragment and shows or adds
 * the one whose tag matches. Both find fragments by tag, and the tag is compared with or defaults
 * to Class.toString(), so tags passed in must have that form to match.
 */
@file:JvmName("FragmentKt")

package app.ui3

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.backstack.BackHandler

fun FrameLayout.replaceFragment(
    fm: FragmentManager?,
    fragmentClass: Class<out Fragment>?,
    fragmentTag: String? = null,
    showFragment: Boolean,
    supportShowHide: Boolean = false,
    args: Bundle? = null,
    isContainer: Boolean = false,
    frameLayoutId: Int = 0
) {
    // A null manager or class makes the call a no-op.
    if (fragmentClass == null || fm == null) {
        return
    }
    val fragmentTagFinal = fragmentTag ?: fragmentClass.toString()
    // A nonzero frameLayoutId overwrites the layout's own id before it is used as the container id
    // below.
    frameLayoutId.takeIf { it != 0 }?.also {
        id = it
    }
    if (supportShowHide) {
        val frg = fm.findFragmentByTag(fragmentTagFinal)
        if (showFragment) {
            if (frg == null) {
                // Class.newInstance needs a public no-argument constructor; args, if given, become
                // the new fragment's arguments.
                fm.beginTransaction().add(id, fragmentClass.newInstance().apply {
                    args?.also { arguments = it }
                }, fragmentTagFinal).commitAllowingStateLoss()
            } else {
                fm.beginTransaction().show(frg).commitAllowingStateLoss()
            }
        } else {
            // When no fragment has this tag there is nothing to hide, and no transaction is made.
            frg?.also {
                fm.beginTransaction().hide(it).commitAllowingStateLoss()
            }
        }
    } else {
        when (isContainer) {
            // As a container, the content is replaced on every call, even when a fragment with
            // this tag already exists.
            true -> fm.beginTransaction().replace(
                id, fragmentClass.newInstance().apply { args?.also { arguments = it } }, fragmentTagFinal
            ).commitAllowingStateLoss()
            // Otherwise a replace happens only on show and only when no fragment has this tag yet,
            // so showFragment false changes nothing here.
            false -> if (showFragment && fm.findFragmentByTag(fragmentTag ?: fragmentClass.toString()) == null) {
                fm.beginTransaction().replace(
                    id, fragmentClass.newInstance().apply { args?.also { arguments = it } }, fragmentTagFinal
                ).commitAllowingStateLoss()
            }
        }
    }
}

fun FrameLayout.switchFragment(
    fm: FragmentManager?,
    fragmentTag: String?,
    classes: List<Class<out Fragment>>?,
    containerFragment: Class<out Fragment>? = null,
    args: Bundle? = null
) {
    if (fragmentTag == null || classes == null || fm == null) return
    val transaction = fm.beginTransaction()
    classes.map {
        it.toString()
    }.filter {
        // 隐藏其它非当前Tag的Fragment
        it != fragmentTag
    }.forEach { tag ->
        fm.findFragmentByTag(tag)?.also { fragment ->
            transaction.hide(fragment)
            // Each hidden fragment is capped at STARTED, so it is not resumed while it is hidden.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
        }
    }
    fm.findFragmentByTag(fragmentTag)?.let {
        if (it.isHidden) {
            transaction.show(it)
            transaction.setMaxLifecycle(it, Lifecycle.State.RESUMED)
        } else {
            // An already visible target is passed to BackHandler.handlesBackAny instead of being
            // shown again.
            BackHandler.handlesBackAny(it)
        }
    } ?: classes.firstOrNull { fragmentTag == it.toString() }?.also { nextFragment ->
        transaction.add(id, (containerFragment?.newInstance()?.also { f ->
            f.arguments = (args ?: Bundle()).also {
                // With a container class, the target class goes into the arguments under
                // realClass. When args is given, that same bundle receives the entry.
                it.putSerializable("realClass", nextFragment)
            }
        } ?: nextFragment.newInstance().also {
            it.arguments = args ?: Bundle()
        }), fragmentTag)
    }
    transaction.commitAllowingStateLoss()
}
