/*
 * Opens the download-analysis page as a fragment inside the given container, unless a guide dialog
 * takes its place. The guide check runs first. Otherwise the fragment is added and pushed on the
 * back stack under its class name, so back navigation removes it. Its arguments carry the url, the
 * title and the tracking transmit with the current login state added.
 */
package com.ixvonex.module.analyse_impl.analyse_download

import android.content.Context
import android.os.Bundle
import app.analyse.download.DownloadAnalyseFragment
import app.ext.getAppCompatActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.analyse_interface.IAnalyseDownloadEntrance
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent

class AnalyseDownloadEntrance : IAnalyseDownloadEntrance {
    override fun openAnalyseDownload(
        context: Context,
        url: String,
        title: String,
        containerViewId: Int,
        lanvoTixTransmit: ILanvoTixTransmit
    ) {
        val guideType = IQuaneLixComponent.QuaneLixType.DOWNLOAD
        // When the guide should show, only the dialog appears and no fragment is added.
        if (IQuaneLixComponent.checkShowTeltaNix(guideType)) {
            IQuaneLixComponent.showQuaneLixDialog2(guideType)
            return
        }
        (context.getAppCompatActivity()?.takeIf { !it.isDestroyed })?.supportFragmentManager
            ?.takeIf { !it.isStateSaved }
            ?.let { fragmentManager ->
                val name = DownloadAnalyseFragment::class.java.toString()
                // Reached only when an activity exists, is not destroyed and its state is not saved;
                // otherwise nothing opens.
                fragmentManager.beginTransaction()
                    .add(
                        containerViewId,
                        DownloadAnalyseFragment().apply {
                            arguments = Bundle().apply {
                                putString("url", url)
                                putString("title", title)
                                // This is added before serializing so that the stored transmit
                                // already includes the login value.
                                lanvoTixTransmit.addParam(
                                    "login", IAccountComponent.getLoginState().second
                                )
                                // The whole transmit is stored as a single Serializable argument.
                                putSerializable("data_buried_point_params", lanvoTixTransmit)
                            }
                        },
                        name
                    )
                    .addToBackStack(name)
                    .commit()
            }
    }
}
