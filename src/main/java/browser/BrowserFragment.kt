/*
 * Shows a web page in a MiniBrowserView and drives it through a BrowserViewModel shared with the
 * hosting activity. The URL given to newInstance is sent to the view model in onCreate and comes
 * back as a urlData event, which the observer set up in onViewCreated loads into the view. The
 * WebViewClient copies each URL it reports into pageUrl, and commandData events reload the page or
 * close the fragment. Back presses walk the page history first and leave the fragment only when
 * there is nothing to go back to.
 */
package browser

import ad.scene.ActivityContract
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.risk_impl.browser.MiniBrowserView
import com.ixvonex.module.risk_impl.browser.bindLifecycle
import com.ixvonex.util.lifecycle.AutoClearedValue
import event.EventObserver

internal class BrowserFragment : Fragment(), ActivityContract {
    /**
     * Scoped to the activity's ViewModelStore and factory, so the view model outlives this
     * fragment's view and is the same instance that anything else in the activity gets.
     */
    private val viewModel: BrowserViewModel by createViewModelLazy(
        BrowserViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private val miniBrowserViewHolder = AutoClearedValue(MiniBrowserView::class, this, true)
    private var miniBrowserView by miniBrowserViewHolder

    /**
     * Set only by newInstance or from saved state, not from arguments, so onSaveInstanceState must
     * write it back or a recreated fragment would load nothing.
     */
    private var url: String? = null

    private val backPressedCallbackHolder = AutoClearedValue(OnBackPressedCallback::class, this, true)
    private var onBackPressedCallback by backPressedCallbackHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url")
        }
        // LiveData hands its latest value to an observer that registers later, so the URL posted
        // here still reaches the view set up in onViewCreated.
        url?.let(viewModel::loadUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        miniBrowserView = MiniBrowserView(requireContext()).apply {
            inflateProgressBar()
            callback = object : MiniBrowserView.Callback {

            }
            setWebViewClient(object : WebViewClient() {
                override fun doUpdateVisitedHistory(
                    view: WebView?,
                    url: String?,
                    isReload: Boolean
                ) {
                    // Page start, page finish and history updates all write into pageUrl, so it
                    // holds the URL from whichever of these events came last.
                    viewModel.pageUrl.value = url
                    super.doUpdateVisitedHistory(view, url, isReload)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    viewModel.pageUrl.value = url
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    viewModel.pageUrl.value = url
                    super.onPageStarted(view, url, favicon)
                }
            })
        }

        return miniBrowserView
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        url?.let {
            outState.putString("url", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        miniBrowserView.bindLifecycle(viewLifecycleOwner)

        viewModel.urlData.observe(viewLifecycleOwner, EventObserver {
            miniBrowserView.loadUrl(it)
        })

        onBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (miniBrowserView.canGoBack()) {
                        miniBrowserView.goBack()
                    } else {
                        // The callback removes itself before calling onBackPressed; otherwise the
                        // dispatcher would hand the press straight back to this callback and loop.
                        remove()
                        activity?.onBackPressed()
                    }
                }
            }

        viewModel.commandData.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                BrowserViewModel.Command.Reload -> miniBrowserView.reload()
                BrowserViewModel.Command.Close ->{
                    // Removed for the same reason as in handleOnBackPressed, so the press reaches
                    // the activity instead of the page history.
                    onBackPressedCallback.remove()
                    requireActivity().onBackPressed()
                }
            }
        })

        // Tied to the view's lifecycle owner, so it gets presses only while the view is started
        // and is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    companion object {
        /**
         * The transmit value goes into arguments under its key even when it is null, while the URL
         * bypasses arguments and lives in the url field.
         */
        fun newInstance(url: String, transmit: ILanvoTixTransmit? = null) = BrowserFragment().apply {
            this.url = url
            arguments = Bundle().apply {
                putSerializable("data_buried_point_params", transmit)
            }
        }
    }
}
