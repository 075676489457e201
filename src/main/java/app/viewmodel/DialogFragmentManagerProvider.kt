/*
 * Supplies the FragmentManager that dialog fragments are shown on.
 */
package app.viewmodel

import androidx.fragment.app.FragmentManager

interface DialogFragmentManagerProvider {
    val showDialogFragmentManager: FragmentManager
}
