/*
 * Defines the contract for pages that pair a PageViewModel with DataBinding, and routes its
 * default methods to the static PageHelper. initViewModel creates the main view model, binds it to
 * the page's providers and bundle, and stores it in vm. It must run before the binding and event
 * methods, because both of those read vm. The binding methods inflate the configured layout, make
 * the page the lifecycle owner and push vm plus extra variables into the binding.
 * observePageEvents turns the view model's back, navigation and toast LiveData into actions and
 * resets each value after handling it.
 */
package app.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ext.getActivity
import app.ext.showToast
import com.ixvonex.base_impl.mvvm.PageViewModel
import app.viewmodel.ActivityViewModelOwner
import app.viewmodel.ActivityViewModelOwner.ActivityViewModelOwnerDefaults
import app.viewmodel.DialogFragmentManagerProvider
import databinding.ViewModelBinder
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

interface BasePage<VM : PageViewModel> : ViewModelHolder<VM>, ViewModelBinder, ActivityViewModelOwner, LifecycleOwner,
    DialogFragmentManagerProvider {

    /**
     * Written by initDataBinding and initContentView before they set any variables on it.
     */
    var dataBinding: ViewDataBinding

    fun onPageCreate()

    /**
     * Context used for toasts from onToast, in place of the context passed to observePageEvents.
     */
    fun getToastContext(): Context?

    fun initDataBinding(inflater: LayoutInflater, container: ViewGroup?): View = PageHelper.initDataBinding(this, inflater, container)

    /**
     * Makes the configured layout the activity's content view instead of returning a view.
     */
    fun initDataBinding(activity: Activity) = PageHelper.initContentView(this, activity)

    fun initPublicEventsObserve(context: Context?, fm: FragmentManager, owner: LifecycleOwner) = PageHelper.observePageEvents(this, context, fm, owner)

    fun initViewModel() = PageHelper.initViewModel(this)

    /**
     * Called once per initViewModel. The result is bound to the page before it is stored in vm.
     */
    fun createMainViewModel() : VM

    /**
     * Bundle passed into bindPage; the type allows null.
     */
    fun bundleProvider(): Bundle?

    object PageHelper {
        // Each factory below passes the page and its arguments straight to
        // ActivityViewModelOwnerDefaults, with no further logic.
        @JvmStatic
        fun <VM : PageViewModel, T : ViewModel> createViewModel(
            vm: BasePage<VM>,
            modelClass: Class<T>,
            tag: String?
        ): T {
            return ActivityViewModelOwnerDefaults.getActivityViewModelDefault(vm, modelClass, tag)
        }

        @JvmStatic
        fun <VM : PageViewModel, T : AndroidViewModel> createApplicationViewModel(
            vm: BasePage<VM>,
            modelClass: Class<T>,
            tag: String?
        ): T {
            return ActivityViewModelOwnerDefaults.getAppViewModelDefault(vm, modelClass, tag)
        }


        @JvmStatic
        fun <VM : PageViewModel> getActivityViewModelProvider(vm: BasePage<VM>): ActivityViewModelOwner? {
            return ActivityViewModelOwnerDefaults.getParentFragmentProvider(vm)
        }

        // The result type is nullable, so callers must handle a missing view model.
        @JvmStatic
        fun <VM : PageViewModel, T : ViewModel>createScopedViewModel(
            vm: BasePage<VM>,
            modelClass: Class<T>,
            tag: String?
        ): T?  {
            return ActivityViewModelOwnerDefaults.getParentViewModelDefault(vm, modelClass, tag)
        }

        @JvmStatic
        fun <VM : PageViewModel> getParentViewModelProvider(vm: BasePage<VM>): ViewModelProvider? {
            return ActivityViewModelOwnerDefaults.getParentPageViewModelProvider(vm)
        }

        @JvmStatic
        fun <VM : PageViewModel> getCurrentPageViewModelProvider(vm: BasePage<VM>): ActivityViewModelOwner {
            return ActivityViewModelOwnerDefaults.asProvider(vm)
        }

        @JvmStatic
        fun <VM : PageViewModel, T : ViewModel>createPageViewModel(
            vm: BasePage<VM>,
            modelClass: Class<T>,
            tag: String?
        ): T  {
            return ActivityViewModelOwnerDefaults.getCurrentPageViewModelDefault(vm, modelClass, tag)
        }

        // Here the caller chooses which ViewModelProvider the class is looked up in.
        @JvmStatic
        fun <VM : PageViewModel, T : ViewModel>createViewModelFromProvider(
            vm: BasePage<VM>,
            provider: ViewModelProvider,
            modelClass: Class<T>,
            tag: String?
        ): T {
            return ActivityViewModelOwnerDefaults.getViewModelDefault(vm, provider, modelClass, tag)
        }

        /**
         * 页面的 DataBinding 初始化方法
         */
        @JvmStatic
        fun <VM : PageViewModel> initDataBinding(
            vm: BasePage<VM>,
            inflater: LayoutInflater,
            container: ViewGroup?
        ): View {
            // A null config throws at the !! on the next line, so createDataBindingConfig must
            // return one.
            val config = vm.createDataBindingConfig()
            // attachToRoot is false, so the root is not added to container. The caller decides
            // where the returned view goes.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config!!.layout, container,false)
            vm.dataBinding = binding
            // Setting the page as lifecycle owner lets LiveData used in binding expressions update
            // while the page is active.
            vm.dataBinding.setLifecycleOwner(vm)
            // Reads vm.vm, so initViewModel must have run first.
            vm.dataBinding.setVariable(config.mainVmVariableId, vm.vm)
            val bindingParams = config.bindingParams
            // Each extra entry maps a binding variable id to its value, applied in index order
            // after the main view model. With two entries, keyAt(0) is set first and then
            // keyAt(1).
            for (i in 0 until bindingParams.size()) {
                vm.dataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
            return vm.dataBinding.root
        }

        @JvmStatic
        fun <VM : PageViewModel> observePageEvents(vm: BasePage<VM>, context: Context?, fm: FragmentManager, lifecycleOwner: LifecycleOwner) {
            with(vm) {
                vm.vm.onBackPressedEvent.observe(lifecycleOwner,
                    object : Observer<Boolean?> {
                        override fun onChanged(state: Boolean?) {
                            // Only true triggers back navigation. Resetting to false afterwards
                            // consumes the event, so an observer that receives the value again
                            // does not go back a second time.
                            if (state != true) return
                            context?.getActivity()?.onBackPressed()
                            vm.vm.onBackPressedEvent.setValue(false)
                        }
                    },
                )
                vm.vm.onSkipActivityEvent.observe(lifecycleOwner,
                    object : Observer<Intent?> {
                        override fun onChanged(t: Intent?) {
                            if (t == null) return
                            // An owner that is neither an Activity nor a Fragment starts nothing,
                            // but the intent is still cleared below.
                            when (lifecycleOwner) {
                                is Activity -> {
                                    lifecycleOwner.startActivity(t)
                                }
                                is Fragment -> {
                                    lifecycleOwner.startActivity(t)
                                }
                            }
                            // Clearing to null consumes the intent, so it is not started twice
                            // when the value is delivered again.
                            vm.vm.onSkipActivityEvent.setValue(null)
                        }
                    },
                )
                vm.vm.onToast.observe(lifecycleOwner,
                    Observer<Pair<String, Int>?> { t ->
                        if (t?.first.isNullOrBlank()) return@Observer
                        // Blank or missing text is ignored. The second value is the toast duration
                        // and is passed through to showToast.
                        val duration = t.second
                        showToast(t.first, duration, vm.getToastContext())
                        // Resetting to empty text consumes the event, and the blank check above
                        // then skips it.
                        vm.vm.onToast.setValue("" to 0)
                    },
                )
            }
        }

        @JvmStatic
        fun <VM : PageViewModel> initViewModel(vm: BasePage<VM>) {
            val viewModel: VM = vm.createMainViewModel()
            // The page acts as the view model's owner and supplies its activity, current-page and
            // parent providers plus its bundle.
            viewModel.bindPage(vm, vm.activityViewModelProvider, vm.currentPageViewModelProvider, vm.getParentViewModelProvider(), vm.bundleProvider())
            // Assigned only after bindPage returns, so vm is still unset while bindPage runs.
            vm.vm = viewModel
        }

        @JvmStatic
        fun <VM : PageViewModel> initContentView(
            vm: BasePage<VM>,
            activity: Activity
        ) {
            val config = vm.createDataBindingConfig()
            timber.log.Timber.tag("ThemeHelper").d("setContentView act: %s", activity)

            // A null config throws at the !!. The variable setup below repeats initDataBinding's
            // steps.
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, config!!.layout)
            vm.dataBinding = binding
            vm.dataBinding.setLifecycleOwner(vm)
            vm.dataBinding.setVariable(config.mainVmVariableId, vm.vm)
            val bindingParams = config.bindingParams
            for (i in 0 until bindingParams.size()) {
                vm.dataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
    }
}
