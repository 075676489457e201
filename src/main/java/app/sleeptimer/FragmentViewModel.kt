/*
 * Pairs a fragment with its video-detail view model.
 */
package app.sleeptimer

import androidx.fragment.app.Fragment
import app.videodetail.VideoDetailViewModel

class FragmentViewModel(
    val fragment: Fragment,
    val viewModel: VideoDetailViewModel)
