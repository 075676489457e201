package com.ixvonex.module.settings_impl.download

import android.app.Activity
import android.content.Intent
import com.ixvonex.module.settings_impl.FilePickerActivityProxy
import com.nononsenseapps.filepicker.FilePickerActivity
import config.DownloadSettings
import settings3.SettingsBasePage

/**
 * Written for the build (no file holds it): the download settings page, the destination the main
 * list's Download entry opens (ViewIds.DOWNLOAD). Its view model hands a folder row's request code
 * (4661 video, 4662 audio) to this page, which picks the folder with FilePickerActivityProxy and
 * stores it where the page's list reads it.
 */
internal class DownloadSettingsFragment : SettingsBasePage<DownloadSettingsViewModel>() {

    override fun createMainViewModel(): DownloadSettingsViewModel {
        return getCurrentPageViewModel(DownloadSettingsViewModel::class.java)
    }

    override fun onPageCreate() {
        super.onPageCreate()

        vm.getBadgeCount().observe(viewLifecycleOwner) { requestCode ->
            if (requestCode == 4661 || requestCode == 4662) {
                startActivityForResult(
                    Intent(requireContext(), FilePickerActivityProxy::class.java)
                        .putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_DIR),
                    requestCode
                )
                // Reset so the observer does not open the picker again for the same tap.
                vm.getBadgeCount().value = 0
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val folder = data?.data ?: return
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            4661 -> DownloadSettings.downloadPath.updateValue(folder.toString())
            4662 -> DownloadSettings.audioDownloadPath.updateValue(folder.toString())
            else -> return
        }
        vm.refreshList()
    }
}
