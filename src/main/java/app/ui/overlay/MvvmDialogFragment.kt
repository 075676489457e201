/*
 * Shows dialog fragments through one static stack that every subclass shares, and uses DialogMode
 * permissions to decide whether a new dialog is shown now, queued, or rejected. dispatchShow
 * stores an optional FragmentManager and calls reportShowRequest, which asks evaluateShow for a
 * result and logs it together with a snapshot of the stack. The public show methods throw, so
 * every real show goes through showDialogInternal, which adds the fragment at the head of the
 * stack. onDismiss removes the fragment and, if the head entry was queued but never added, shows
 * that entry.
 */
package app.ui.overlay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.ext.joinToString
import logging.Logger
import app.mvvm.page.PageView
import app.viewmodel.ActivityViewModelOwner
import app.viewmodel.FragmentActivityViewModelDelegate
import app.viewmodel.FragmentViewModelDelegate
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.launch_time.ILaunchTimeProxy
import ad.scene.StyleResIds
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import perf.scene.SceneEvent
import ui.dialog.DialogLog
import ui.dialog.DialogLogger
import ui.dialog.DialogMode
import ui.dialog.DialogType
import java.util.LinkedList

@Suppress("UNUSED")
abstract class MvvmDialogFragment<VM> : AppCompatDialogFragment(), PageView<VM> where VM : PageViewModel, VM : OverlayStateSource {
    /**
     * Together with dialogName, this is the identity used to detect conflicts and to build the
     * fragment tag "type#name".
     */
    abstract val dialogType: DialogType

    private val activityViewModelProviderDelegate = FragmentActivityViewModelDelegate(this)
    private val currentPageViewModelProviderDelegate = FragmentViewModelDelegate(this)
    override val activityViewModelProvider: ViewModelProvider by activityViewModelProviderDelegate
    override val currentPageViewModelProvider: ViewModelProvider by currentPageViewModelProviderDelegate
    override lateinit var dataBinding: ViewDataBinding
    override lateinit var vm: VM

    /**
     * Says what later requests may do against this dialog. Append on the stack's tail lets a
     * request be queued, and Cover on the head lets a request be shown over it.
     */
    open val defaultPermissionSet: Set<DialogMode> = setOf(DialogMode.Cover)  // 默认"可覆盖"
    /**
     * Read only on first access. It falls back to defaultPermissionSet when there are no arguments
     * or the "permissionSet" entry is missing or not a Set.
     */
    private val permissionSetLazy: Lazy<Set<DialogMode>> = lazy { getArguments()?.getSerializable("permissionSet") as? Set<DialogMode> ?: defaultPermissionSet }
    val permissionSet: Set<DialogMode> by permissionSetLazy
    /**
     * Lazy, so the fallback to classDialogName, which is declared later, is read only after
     * construction.
     */
    private val dialogNameLazy = lazy { getArguments()?.getString("dialogName") ?: classDialogName }
    val dialogName: String by dialogNameLazy
    /**
     * Class.toString gives "class " plus the full class name. describeStack uses this value.
     */
    open val classDialogName: String = this::class.java.toString()
    //对话框管理类
    private var fragmentManager: FragmentManager? = null

    /**
     * Lets callers check before touching the lateinit vm, which throws if it is read before it is
     * assigned.
     */
    fun isVmInitialized(): Boolean {
        return ::vm.isInitialized
    }

    /**
     * Open hook used by the final onCreateDialog. Each time the window gains focus, it records an
     * ActivityFocus event under the subclass's simple name.
     */
    open fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : AppCompatDialog(requireContext(), theme) {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                super.onWindowFocusChanged(hasFocus)
                if (hasFocus) {
                    ILaunchTimeProxy.record(SceneEvent.ActivityFocus, this@MvvmDialogFragment.javaClass.simpleName)
                }
            }
        }
        return dialog
    }

    /**
     * Uses the manager passed to dispatchShow, or else the top resumed activity's manager. If
     * neither exists, nothing happens.
     */
    protected fun showDialogInternal() {
        val fm = fragmentManager ?: ActivityStackManager.getTopResumedActivity()?.getSupportFragmentManager()
        if (null != fm) {
            // After state is saved, the fragment is neither shown nor put on the stack, so a
            // request coming from popDismissedHead is dropped here.
            if (fm.isStateSaved) {
                Logger.warn("Can not perform this action after onSaveInstanceState,dialogName is ${dialogName},dialogType is $dialogType")

            } else {
                // Calls the inherited show directly, which skips this class's throwing override.
                super.show(fm, "$dialogType#$dialogName")
                // show commits its transaction later, so onCreateDialog runs after this add, finds
                // this instance, and does not add it a second time.
                dialogStack.add(0, this)
            }
        }
    }

    /**
     * The entry point for showing. The manager is stored even when it is null, and null means the
     * top resumed activity is used.
     */
    fun dispatchShow(showType: List<DialogMode> = listOf(DialogMode.Cover), manager: FragmentManager? = null) {
        fragmentManager = manager
        reportShowRequest(this, showType)
    }

    companion object {
        /**
         * Index 0, which peek, poll and push all use, holds the newest entry. Entries queued by
         * Append sit at the head without being added until popDismissedHead shows them.
         */
        private val dialogStack = LinkedList<MvvmDialogFragment<*>>()
        private fun getDialogStack(): LinkedList<MvvmDialogFragment<*>> = dialogStack
        fun showDialog(fragment: MvvmDialogFragment<*>) {
            fragment.showDialogInternal()
        }

        /**
         * An empty stack shows the fragment and returns ("succ","normal"). An entry with the same
         * name and type returns ("fail","conflict"). Otherwise the modes are tried in the given
         * order, and the first success returns. For example, with [Append, Cover], a tail without
         * Append, and a fragment that allows Append over a head that allows Cover, the Append
         * failure is recorded and the Cover branch then shows the fragment. If every mode fails,
         * "fail" is returned with the collected reasons.
         */
        fun evaluateShow(fragment: MvvmDialogFragment<*>, showType: List<DialogMode>): Pair<String, String> {
            if (getDialogStack().isNotEmpty()) {
                if (getDialogStack().any { fragment.dialogName == it.dialogName && fragment.dialogType == it.dialogType }) {
                    return "fail" to "conflict"
                }
                val failReasonList = mutableListOf<String>()
                showType.forEach {
                    when (it) {
                        DialogMode.Append -> {
                            // The check looks at the tail, the oldest entry. On success the
                            // fragment is only pushed and is shown later, after a dismissal
                            // exposes it at the head.
                            if (getDialogStack().last?.permissionSet?.contains(DialogMode.Append) == true) {
                                getDialogStack().push(fragment)
                                return "succ" to "append"
                            } else {
                                failReasonList.add("No append allowed")
                            }
                        }

                        DialogMode.Cover -> {
                            // A fragment asking to cover must itself allow Append. Only then is
                            // the head, the newest entry, checked for Cover.
                            if (!fragment.permissionSet.contains(DialogMode.Append)) {
                                failReasonList.add("You must allow appends if you want to overwrite")
                            } else if (getDialogStack().peek()?.permissionSet?.contains(DialogMode.Cover) == true) {
                                showDialog(fragment)
                                return "succ" to "cover"
                            } else {
                                failReasonList.add("No coverage allowed")
                            }
                        }

                        else -> {

                        }
                    }
                }
                return "fail" to failReasonList.joinToString(",")
            } else {
                showDialog(fragment)
                return "succ" to "normal"
            }
        }

        fun isStackEmpty(): Boolean {
            return getDialogStack().isEmpty()
        }

        /**
         * Builds the names head first, for example "#A#B" for two entries. An empty stack gives an
         * empty string.
         */
        fun describeStack(): String {
            var desc = ""
            getDialogStack().forEach {
                desc += "#${it.classDialogName}"
            }
            return desc
        }

        fun dismissByType(dialogType: DialogType) {
            dismissMatching { it.dialogType == dialogType }
        }

        fun dismissByTypeAndName(dialogType: DialogType, dialogName: String) {
            dismissMatching { it.dialogType == dialogType && dialogName == it.dialogName }
        }

        /**
         * filter works on a copy, so stack removals during the loop are safe. Added dialogs are
         * dismissed and leave the stack in onDismiss. Queued ones that were never added are
         * removed here.
         */
        fun dismissMatching(predicate: (MvvmDialogFragment<*>) -> Boolean) {
            getDialogStack().filter(predicate).forEach {
                if (it.isAdded)
                    it.dismissAllowingStateLoss()
                else
                    getDialogStack()?.remove(it)
            }
        }

        /**
         * Returns the newest matching entry that is currently added, or null. Queued entries are
         * skipped.
         */
        fun findAddedByType(dialogType: DialogType): MvvmDialogFragment<*>? {
            return getDialogStack().find { it.isAdded && it.dialogType == dialogType }
        }

        /**
         * Acts only when the head was never added, which is the case for a queued Append entry. It
         * polls that entry and shows it, and showDialogInternal then puts it back at the head.
         */
        private fun popDismissedHead() {
            getDialogStack().peek()?.run {
                if (!isAdded)
                    getDialogStack().poll()?.let {
                        showDialog(it)
                    }
            }
        }

        /**
         * Logs after evaluateShow, so the snapshot includes any push or add that evaluateShow
         * made.
         */
        private fun reportShowRequest(fragment: MvvmDialogFragment<*>, showType: List<DialogMode>) {
            val (res, reason) = evaluateShow(fragment, showType)
            DialogLogger.logDialogCollide(
                res, reason, fragment.dialogName, fragment.dialogType, showType, getDialogStack().map {
                    DialogLog(
                        dialogName = it.dialogName,
                        dialogType = it.dialogType,
                        show = it.isAdded,
                        permission = it.permissionSet
                    )
                }
            )
        }
    }

    /**
     * All three public show variants throw, so callers must use dispatchShow.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        throw RuntimeException("not allow")
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        throw RuntimeException("not allow")
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        throw RuntimeException("not allow")
    }

    override fun bundleProvider(): Bundle? {
        return super.bundleProvider()
    }

    override fun onViewCleared(view: View) {
        super.onViewCleared(view)
    }

    override fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>, vmTag: String?): T {
        return super.getActivityViewModel(modelClass, vmTag)
    }

    override fun getAppViewModelProvider(): ViewModelProvider {
        return super.getAppViewModelProvider()
    }

    override fun <T : AndroidViewModel> getAppViewModel(modelClass: Class<T>, vmTag: String?): T {
        return super.getAppViewModel(modelClass, vmTag)
    }

    override fun <T : ViewModel> getCurrentPageViewModel(modelClass: Class<T>, vmTag: String?): T {
        return super.getCurrentPageViewModel(modelClass, vmTag)
    }

    override fun getParentProvider(): ActivityViewModelOwner? {
        return super.getParentProvider()
    }

    override fun getParentViewModelProvider(): ViewModelProvider? {
        return super.getParentViewModelProvider()
    }

    override fun getProviderToChild(): ActivityViewModelOwner {
        return super.getProviderToChild()
    }

    override val showDialogFragmentManager: FragmentManager
        get() = super.showDialogFragmentManager

    /**
     * Used both by createDialog and by setStyle in onCreate.
     */
    override fun getTheme(): Int {
        return StyleResIds.themeStyleId
    }

    override fun getToastContext(): Context {
        return super.getToastContext()
    }

    override fun <T : ViewModel> getViewModel(provider: ViewModelProvider, modelClass: Class<T>, vmTag: String?): T {
        return super.getViewModel(provider, modelClass, vmTag)
    }

    override fun initDataBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        return super.initDataBinding(inflater, container)
    }

    override fun initPublicEventsObserve(context: Context?, fragmentManager: FragmentManager, lifecycleOwner: LifecycleOwner) {
        super.initPublicEventsObserve(context, fragmentManager, lifecycleOwner)
    }

    override fun initViewModel() {
        super.initViewModel()
    }

    /**
     * PageView's onCreate runs before the fragment's own. The style then removes the title and
     * applies the shared theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super<PageView>.onCreate(savedInstanceState)
        super<AppCompatDialogFragment>.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    /**
     * Final, so the stack registration always happens and subclasses customize through
     * createDialog instead. A fragment that reaches here without going through showDialogInternal
     * is still tracked, unless an entry with the same class, type and name is already present.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Track this dialog unless the stack already holds an equal one
        val find = getDialogStack().find { it::class == this::class && dialogType == it.dialogType && dialogName == it.dialogName }
        if (find == null) {
            getDialogStack().add(0, this)
        }
        return createDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.debug("onCreateView - frag: ${this::class.java.simpleName}")
        return super<PageView>.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The fragment is removed before popDismissedHead runs, so a queued entry behind it becomes
     * the head and can be shown.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getDialogStack().remove(this)
        popDismissedHead()
    }

    /**
     * Each flag is reset to false after it is handled, so a later delivery of the stored true
     * value does not dismiss or cancel again.
     */
    override fun onPageCreate() {
        vm.observeDismiss().observe(this) {
            if (it == true) {
                dismiss()
                vm.observeDismiss().setValue(false)
            }
        }
        vm.observeCancel().observe(this) {
            if (it == true) {
                dialog?.cancel()
                vm.observeCancel().setValue(false)
            }
        }
    }

    /**
     * The fragment's own onViewCreated runs first, then PageView's.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<AppCompatDialogFragment>.onViewCreated(view, savedInstanceState)
        super<PageView>.onViewCreated(view, savedInstanceState)
    }
}
