/*
 * Shows one short video as a page inside a parent ShortVideoFragment. It reads its ShortsInfo and
 * position from arguments, asks its view model for the detail, and draws channel, title, like,
 * dislike, comment and subscribe state from the view model's flows. Playback belongs to the
 * parent's playerController: this fragment toggles it on tap, shows its state in the play icon
 * and, on every pause, writes the current track into history through DataProvider. Like, dislike,
 * comment and subscribe first check login and open the account screen when logged out.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.shorts.ShortsInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.BusinessVideoDetail
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import app.common.ImageDisplayConstants
import databinding.DataBindingConfig
import app.ui.binding.ShortVideoBinding
import ui.dialog.DialogMode
import free.tube.premium.dzapk.R
import app.history2.DataProvider
import app.history2.PlayerInfoRepository
import app.image.getRequestManager
import app.image.load
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.util.NetworkUtils
import options.DefaultRequestOptions
import app.mvvm.page.BasePageFragment
import shorts.ShortsAnalytics
import shorts.ShortsCommentsFragment
import shorts.ShortsDescriptionFragment
import extractor.stream.VideoDetailWrapper

/**
 * Clicks on every action view go to the single onClick, which picks the action by view id.
 */
class VideoCardFragment : BasePageFragment<VideoCardViewModel>(), View.OnClickListener {
    /**
     * Assigned only in onViewCreated, so the listeners and flow collectors that read it are all
     * registered from there or later.
     */
    private var binding: ShortVideoBinding by AutoClearedValue(ShortVideoBinding::class, this, true) { unbind() }
    /**
     * Set in onCreate from the "videoInfo" argument and copied into the view model by
     * createMainViewModel, so the view model must not be created before onCreate assigns it.
     */
    lateinit var videoInfo: ShortsInfo
    /**
     * Position of this card in the parent's list. It is compared with the parent view model's
     * currentIndex so that parent refresh and reset events only act on the visible card, and it
     * selects the track in reportPlayback.
     */
    private var index: Int = 0

    /**
     * Takes the ShortVideoFragment's own parent if it has one, else the ShortVideoFragment itself,
     * and returns that fragment's fragmentManager. The channel page then opens in the manager that
     * holds the shorts container, not in this card's child manager. The cast throws if the parent
     * is not a ShortVideoFragment.
     */
    private val hostFragmentManager: FragmentManager?
        get() = (parentFragment as ShortVideoFragment).run {
            var fm = parentFragment
            if (fm == null)
                fm = this
            fm.fragmentManager
        }

    /**
     * Gets the page-scoped view model and hands it this card's ShortsInfo before anything requests
     * data.
     */
    override fun createMainViewModel(): VideoCardViewModel {
        return getCurrentPageViewModel(VideoCardViewModel::class.java).apply {
            videoInfo = this@VideoCardFragment.videoInfo
        }
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // The layout's root must carry a ShortVideoBinding, because onViewCreated fetches that
        // binding from the view.
        return DataBindingConfig(R.layout.short_video_card_layout, 108)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.tag("shorts").log("VideoCardFragment onAttach, this=$this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without a "videoInfo" argument the value is null, and the non-null cast throws, so
        // instances should come from newInstance.
        videoInfo = arguments?.getSerializable("videoInfo") as ShortsInfo
        // A missing argument gives index 0.
        index = arguments?.getInt("index") ?: 0
        // Both arguments are assigned before super.onCreate, so they are ready for anything the
        // base class does during creation.
        super.onCreate(savedInstanceState)
        Logger.tag("shorts").log("VideoCardFragment onCreate, this=$this, videoId=${videoInfo.videoId}")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.tag("shorts").log("VideoCardFragment onDestroy, this=$this, videoParam=${videoInfo.params}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.tag("shorts").log("VideoCardFragment onDestroyView, this=$this, videoParam=${videoInfo.params}")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.tag("shorts").log("VideoCardFragment onDetach, this=$this, videoParam=${videoInfo.params}")
    }

    private var ivPlaceholder: ImageView by AutoClearedValue(ImageView::class, this, true)

    private var progressBar: ProgressBar by AutoClearedValue(ProgressBar::class, this, true)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.tag("shorts").log("VideoCardFragment onViewCreated, this=$this, videoId=${videoInfo.videoId}")
        // Looks up the binding already attached to the inflated view; the !! throws if the view
        // was not inflated through data binding.
        binding = DataBindingUtil.getBinding<ShortVideoBinding>(view)!!
        // Both views are children of the player view, found by the player library's ids;
        // requireViewById throws if either is absent.
        ivPlaceholder = ViewCompat.requireViewById(binding.playerView, com.applovim.sdk.R.id.exo_shutter)
        progressBar = ViewCompat.requireViewById(binding.playerView, com.applovim.sdk.R.id.exo_buffering)
        // Collectors and listeners are registered before the detail request, so the first result
        // already has somewhere to go.
        observeViewModel()
        setupListeners()
        loadVideo()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so each time the card leaves the foreground its current track is
        // written to history again.
        reportPlayback()
    }

    override fun onResume() {
        super.onResume()
        // When offline, the error state is raised at once instead of waiting for a request to
        // fail.
        if (!NetworkUtils.isConnected(context)) {
            vm.errorState.set(true)
        }
        // Posted, so the player state is read only after the work already queued on the UI thread
        // has run.
        binding.ivPlay.post {
            val fragment = parentFragment as ShortVideoFragment
            binding.ivPlay.visibility = if (fragment.playerController.isPlaying()) View.GONE else View.VISIBLE
        }
        // Lets the view model load the detail again if it is still missing, for example after the
        // card comes back on screen.
        vm.ensureDetailLoaded()
    }

    private fun loadVideo() {
        // The detail is keyed by the ShortsInfo params, not the videoId.
        vm.requestShortsDetail(videoInfo.params)
    }

    private fun subscribeToChannel(subChannelId: String, subChannelUrl: String, subChannelName: String) {
        // The hostFragmentManager getter is evaluated inside the try, so a failed cast there is
        // logged along with any navigation error.
        try {
            IChannelComponent.goToChannel(
                ILanvoTixTransmitManager.createTransmit("shorts"),
                subChannelId,
                subChannelUrl,
                subChannelName,
                hostFragmentManager
            )
        } catch (e: Exception) {
            Logger.tag("shorts").error(e)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        with(binding) {
            // All twelve views share this fragment as their listener. The comment pair can later
            // be detached and reattached by the shortsDetail collector.
            ivMore.setOnClickListener(this@VideoCardFragment)
            tvLike.setOnClickListener(this@VideoCardFragment)
            ivLike.setOnClickListener(this@VideoCardFragment)
            tvDislike.setOnClickListener(this@VideoCardFragment)
            ivDislike.setOnClickListener(this@VideoCardFragment)
            tvComment.setOnClickListener(this@VideoCardFragment)
            ivComment.setOnClickListener(this@VideoCardFragment)
            tvShare.setOnClickListener(this@VideoCardFragment)
            ivShare.setOnClickListener(this@VideoCardFragment)
            ivChannelImg.setOnClickListener(this@VideoCardFragment)
            tvChannelName.setOnClickListener(this@VideoCardFragment)
            tvSubscribeChannel.setOnClickListener(this@VideoCardFragment)
        }
        // A single tap toggles playback and a double tap likes. The detector only sees events
        // because the root's touch listener below forwards them.
        val gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // SimpleOnGestureListener's default returns false, so the tap is reported as
                    // not consumed.
                    val onSingleTapConfirmed = super.onSingleTapConfirmed(e)
                    val fragment = parentFragment as ShortVideoFragment
                    // Flips play state: if the player is playing, playWhenReady becomes false,
                    // otherwise true.
                    fragment.playerController.setPlayWhenReady(!fragment.playerController.isPlaying())
                    binding.ivPlay.visibility = if (fragment.playerController.isPlaying()) View.GONE else View.VISIBLE
                    return onSingleTapConfirmed
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    val onDoubleTap = super.onDoubleTap(e)
                    val controller = vm
                    // A double tap only adds a like; on an already liked video it does nothing, so
                    // a double tap never removes a like.
                    if (!controller.liked.value) {
                        if (!IAccountComponent.isLogin()) {
                            IAccountComponent.goToAccount(
                                this@VideoCardFragment.requireActivity(),
                                ILanvoTixTransmitManager.createBundle("shorts", "shorts")
                            )
                            return onDoubleTap
                        }
                        // 点赞
                        controller.shortsDetail.value?.content?.actions?.firstOrNull {
                            it.type == "LIKE"
                        }?.params?.let {
                            // Runs only when the detail has a LIKE action with non-null params;
                            // otherwise the double tap has no effect.
                            controller.likeVideo(it)
                            ShortsAnalytics.logEvent("like", "double_click")
                        }
                    }
                    return onDoubleTap
                }
            })

        // Returning true consumes every event, including ACTION_DOWN, which the detector needs to
        // see the rest of each gesture. Touches on the root therefore never reach views behind it.
        binding.rootFrame.setOnTouchListener(View.OnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            return@OnTouchListener true
        })
    }

    private fun observeViewModel() {
        // Keeps the video surface hidden while the view lifecycle is not resumed, leaving the
        // thumbnail placeholder visible.
        binding.playerView.videoSurfaceView?.showWhenResumed(viewLifecycleOwner)

        //加载封面
        ivPlaceholder.getRequestManager().load(videoInfo.thumbnails.firstOrNull()?.url)
            .apply(DefaultRequestOptions())
            .into(ivPlaceholder)
        // The buffering indicator spins without a known progress and uses the app's own drawable.
        progressBar.apply {
            isIndeterminate = true
            indeterminateDrawable = AppCompatResources.getDrawable(this@VideoCardFragment.requireContext(), R.drawable.a3q)
        }
        //视频信息数据加载
        vm.shortsDetail.onEach {
            // A null detail leaves the views as they are, so they keep whatever was last drawn.
            if (it != null) {
                binding.tvDislike.setText(R.string.j_)

                //更新头像
                binding.ivChannelImg.load(it.content.channelImage, ImageDisplayConstants.DISPLAY_AVATAR_OPTIONS)
                //更新频道名称
                binding.tvChannelName.text = it.content.channelName
                binding.tvVideoTitle.text = it.content.title

                // A null commentsDisabled counts as enabled. When comments are disabled, the count
                // is replaced by commentsText and both comment views stop opening the sheet.
                if (it.content.commentsDisabled == true) {
                    binding.tvComment.text = it.content.commentsText
                    binding.tvComment.setOnClickListener(null)
                    binding.ivComment.setOnClickListener(null)
                    binding.ivComment.setImageResource(R.drawable.wz)
                    binding.tvComment.setTextColor(
                        requireContext().resources.getColor(
                            R.color.by
                        )
                    )
                } else {
                    with(binding) {
                        // The listeners are reattached here because a later emission can turn
                        // comments back on after an earlier one removed them.
                        tvComment.setOnClickListener(this@VideoCardFragment)
                        ivComment.setOnClickListener(this@VideoCardFragment)
                        ivComment.setImageResource(R.drawable.wy)
                        tvComment.setTextColor(requireContext().resources.getColor(R.color.pv))
                    }
                }

            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        //视频信息数据加载
        vm.likeCount.onEach { title ->
            binding.tvLike.text = if (title.isEmpty()) "0" else title
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        //视频信息数据加载
        vm.commentCount.onEach {
            // While comments are disabled, count updates do not overwrite commentsText. An empty
            // count shows as "0".
            if ((vm.shortsDetail.value?.content?.commentsDisabled) != true)
                binding.tvComment.text = if (it.isEmpty()) "0" else it
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        //喜欢
        vm.liked.onEach {
            // Icons follow the view model's like flag, so clicks only have to change the view
            // model.
            binding.ivLike.setImageResource(if (it) R.drawable.x5 else R.drawable.x3)
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        //不喜欢
        vm.disliked.onEach {
            binding.ivDislike.setImageResource(if (it) R.drawable.x1 else R.drawable.x0)
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        vm.subscribed.onEach {
            // isActivated lets the button's state-based resources change with the subscribe state.
            binding.tvSubscribeChannel.setText(if (it) R.string.ac8 else R.string.ac5)
            binding.tvSubscribeChannel.isActivated = it
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // LiveData delivers its current value on observe; comparing it with the captured cookie
        // skips that first delivery. The detail is requested again only when the cookie really
        // changes, for example on login or logout, so liked and subscribed state match the
        // account.
        var cookie = IAccountComponent.getLoginCookie()
        IAccountComponent.getLoginCookieLiveData().observe(viewLifecycleOwner, Observer {
            if (cookie != it) {
                cookie = it
                loadVideo()
            }
        })

        // For this card's own refresh: playback is requested and, if nothing is playing yet, the
        // track is replayed; if it is already playing, the error state is simply cleared.
        vm.refreshEvents.onEach {
            (parentFragment as ShortVideoFragment).playerController.run {
                setPlayWhenReady(true)
                if (!isPlayingNow())
                    replay()
                else
                    this@VideoCardFragment.vm.errorState.set(false)
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val shortVideoFragment = parentFragment as ShortVideoFragment
        shortVideoFragment.vm.refreshEvents.onEach {
            // A refresh from the parent marks only the currently visible card as errored.
            if (shortVideoFragment.vm.currentIndex == index) {
                vm.errorState.set(true)
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only the visible card that is in error clears it and retries loading the detail; other
        // cards ignore the reset.
        shortVideoFragment.vm.resetEvents.onEach { _ ->
            if (shortVideoFragment.vm.currentIndex == index && vm.errorState.value == true) {
                vm.errorState.set(false)
                vm.ensureDetailLoaded()
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Starts hidden and follows resume and pause. A newly added lifecycle observer first receives
     * the events up to the owner's current state, so a view registered late still turns visible if
     * the owner is already resumed.
     */
    fun View.showWhenResumed(lifecycleOwner: LifecycleOwner) {
        visibility = View.GONE
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> visibility = View.VISIBLE
                    Lifecycle.Event.ON_PAUSE -> visibility = View.GONE
                    else -> {
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.ivMore -> {
                // Before the detail arrives there is no description to show, so the click does
                // nothing.
                vm.shortsDetail.value?.let {
                    ShortsDescriptionFragment(it.content.desc).dispatchShow(listOf(DialogMode.Cover), childFragmentManager)
                    ShortsAnalytics.logEvent("more")
                }
            }

            R.id.tvLike, R.id.ivLike -> {
                if (!IAccountComponent.isLogin()) {
                    IAccountComponent.goToAccount(
                        requireActivity(),
                        ILanvoTixTransmitManager.createBundle("shorts", "shorts")
                    )
                    return
                }

                // Liking needs a LIKE action with non-null params in the detail. If either is
                // missing, the click does nothing after the login check.
                vm.shortsDetail.value?.content?.actions?.firstOrNull {
                    it.type == "LIKE"
                }?.let {
                    it.params?.run {
                        vm.likeVideo(this)
                        ShortsAnalytics.logEvent("like", "icon")
                    }
                }
            }

            R.id.tvDislike, R.id.ivDislike -> {
                if (!IAccountComponent.isLogin()) {
                    IAccountComponent.goToAccount(
                        requireActivity(),
                        ILanvoTixTransmitManager.createBundle("shorts", "shorts")
                    )
                    return
                }
                // Same rule as liking, using the DISLIKE action's params.
                vm.shortsDetail.value?.content?.actions?.firstOrNull {
                    it.type == "DISLIKE"
                }?.let {
                    it.params?.run {
                        vm.dislikeVideo(this)
                        ShortsAnalytics.logEvent("dislike")
                    }
                }
            }

            R.id.tvComment, R.id.ivComment -> {
                if (!IAccountComponent.isLogin()) {
                    IAccountComponent.goToAccount(
                        requireActivity(),
                        ILanvoTixTransmitManager.createBundle("shorts", "shorts")
                    )
                    return
                }
                // The comment sheet gets the whole detail; before it loads, a logged-in click does
                // nothing.
                vm.shortsDetail.value?.let {
                    ShortsCommentsFragment(it).dispatchShow(listOf(DialogMode.Cover), childFragmentManager)
                    ShortsAnalytics.logEvent("comment")
                }
            }

            R.id.tvShare, R.id.ivShare -> {
                // Sharing has no login check, unlike the other actions.
                vm.shareVideo()
            }

            R.id.tvSubscribeChannel -> {
                if (!IAccountComponent.isLogin()) {
                    IAccountComponent.goToAccount(
                        requireActivity(),
                        ILanvoTixTransmitManager.createBundle("shorts", "shorts")
                    )
                    return
                }
                // The view model flips the subscription, and its subscribed flow updates the
                // button text and activated state.
                vm.toggleSubscribe()
            }

            R.id.ivChannelImg, R.id.tvChannelName -> {
                // Uses the channel from the loaded detail; nothing happens before it arrives.
                vm.shortsDetail.value?.content?.run {
                    subscribeToChannel(channelId, channelUrl, channelName)
                }
            }
        }

    }

    /**
     * Writes a history entry only when the detail is loaded and the parent player returns a
     * Success result for this card's index. The entry combines player data (id, url, title,
     * duration, views, playback stats) with detail content (description, channel, like and
     * subscribe state, actions), and leaves the remaining fields empty, zero or false.
     */
    private fun reportPlayback() {
        val controller = (parentFragment as ShortVideoFragment).playerController
        vm.shortsDetail.value?.content?.let { content ->
            val result = controller.getTrackInfo(index)
            if (result is PlayerInfoRepository.AnalysisResult.Success) {
                val info = result.info.getData()
                // A mismatch is only logged; the entry is still written with the player's id.
                if (info.id != videoInfo.videoId) Log.d("shorts_dev", "video id doesnot match")
                // likeCount is text, so a value that is not a plain number, for example "1.2K",
                // fails toLongOrNull and is stored as 0. The duration goes in both as text and as
                // a number.
                val detailWrapper = BusinessVideoDetail(
                    info.id,
                    info.url,
                    info.url,
                    info.title,
                    info.duration.toString(),
                    info.duration,
                    0L,
                    info.viewCount,
                    info.publishAt,
                    "",
                    videoInfo.thumbnails.firstOrNull()?.url ?: "",
                    "",
                    content.desc,
                    0,
                    false,
                    content.channelId,
                    content.channelUrl,
                    content.channelName,
                    content.channelImage,
                    content.isSubscribed,
                    "",
                    content.isLiked,
                    content.likeCount.toLongOrNull() ?: 0L,
                    content.isDisliked,
                    0L,
                    false,
                    ArrayList(content.actions),
                    "",
                    info.videoStatsPlaybackUrl,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    content.subReason,
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    0L,
                    "",
                    info.analyseInfo,
                    null,
                    false,
                    false,
                    false,
                    null,
                    false,
                    ""
                )
                // Wraps the detail in a VideoDetailWrapper before passing it to the history.
                DataProvider.addToHistory(VideoDetailWrapper(detailWrapper))
            }
        }
    }

    companion object {
        /**
         * Builds the card with the arguments onCreate expects, under the keys "videoInfo" and
         * "index".
         */
        fun newInstance(videoInfo: ShortsInfo, index: Int): VideoCardFragment {
            return VideoCardFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("videoInfo", videoInfo)
                    // Stored with putSerializable, while onCreate reads it back with getInt.
                    putSerializable("index", index)
                }
            }
        }
    }
}
