/*
 * Binds the channel page: a toolbar header with title, subtitle and close, badge and report icons,
 * a tab strip with a pager, and included loading, empty and error views, all driven by a
 * ChannelViewModel and a Fragment. Each observed LiveData has its own slot; when it changes,
 * onFieldChange routes it to an onChange method that ORs one bit into mDirtyFlags, and the rebind
 * runs executeBindings, which reads and applies only the values whose bits are set. Setting the
 * fragment or view model, or calling invalidateAll, marks higher bits that force wider rereads.
 * Taps on the three icons come back through onClick with ids 1 to 3.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_impl.page.ChannelViewModel;

import java.util.List;

import res.Layouts;
import app.ui3.ImageViewKt;
import app.ui3.ViewKt;
import callback.BindingClickListener;
import channel.BR;
import channel.items2.ChannelTabWrapper;
import channel.tabs.ChannelPagerBinder;
import binding.EmptyViewBinding;
import binding.ErrorViewBinding;
import binding.LoadingViewBinding;
import ui.toolbar.ToolbarActions;

public class ChannelPageBinding extends ChannelPageBaseBinding implements BindingClickListener.ClickListener {

    /**
     * Twelve view slots in all; the static block reserves slots 9, 10 and 11 for the three
     * included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(0xc);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x4000 follow the slots, one bit per slot (slot 0 is 0x1, slot 14 is 0x4000);
     * 0x8000 marks the fragment, 0x10000 the view model and 0x20000 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView titleView;

    public final ConstraintLayout stateContainer;

    public final View.OnClickListener reportClickListener;

    public final View.OnClickListener closeClickListener;

    public final View.OnClickListener badgeClickListener;

    static {
        // The three includes live inside the view at index 6, the state container, and their
        // bindings land in slots 9, 10 and 11 of the mapped array.
        sIncludes.setIncludes(0x6, new String[]{"layout_loading_view", "layout_empty_view", "layout_error_view"}, new int[]{0x9, 0xa, 0xb}, new int[]{Layouts.layout_loading_view, Layouts.layout_empty_view, Layouts.layout_error_view});
        // No views are looked up by id, so every mapped view comes from a binding tag or an
        // include.
        sViewsWithIds = null;
    }

    public ChannelPageBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 0xc, sIncludes, sViewsWithIds));
        return;
    }

    public ChannelPageBinding(androidx.databinding.DataBindingComponent component, View view, Object[] array) {
        // Fifteen local fields match slots 0 to 14 handled in onFieldChange: twelve LiveData
        // values plus the three included bindings.
        super(component, view, 0xf, (EmptyViewBinding) array[0xa], (ErrorViewBinding) array[0xb], (ImageView) array[1], (ImageView) array[2], (ImageView) array[3], (LoadingViewBinding) array[9], (TabLayout) array[7], (TextView) array[4], (ViewPager2) array[8]);
        // Links each included binding to this one as its container.
        setContainedBinding(emptyView);
        setContainedBinding(errorView);
        ImageView icon = badgeIcon;
        ((ImageView) icon).setTag(null);
        icon = closeIcon;
        ((ImageView) icon).setTag(null);
        icon = reportIcon;
        ((ImageView) icon).setTag(null);
        setContainedBinding(loadingView);
        rootLayout = (LinearLayout) array[0];
        ((LinearLayout) rootLayout).setTag(null);
        titleView = (TextView) array[5];
        ((TextView) titleView).setTag(null);
        stateContainer = (ConstraintLayout) array[6];
        ((ConstraintLayout) stateContainer).setTag(null);
        ((TabLayout) tabLayout).setTag(null);
        ((TextView) subtitleView).setTag(null);
        ((ViewPager2) viewPager).setTag(null);
        setRootTag(view);
        // Each listener carries the id that onClick switches on: 3 for the report icon, 2 for the
        // close icon, 1 for the badge icon. They are created here but attached only in the 0x20000
        // pass of executeBindings.
        reportClickListener = new BindingClickListener(this, 3);
        closeClickListener = new BindingClickListener(this, 2);
        badgeClickListener = new BindingClickListener(this, 1);
        // Replaces the initial -1 flags with 0x20000, so the first pass rereads every value and
        // attaches the click listeners.
        invalidateAll();
        return;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The included bindings get the same owner, so they observe under the same lifecycle as
        // the page.
        super.setLifecycleOwner(owner);
        loadingView.setLifecycleOwner(owner);
        emptyView.setLifecycleOwner(owner);
        errorView.setLifecycleOwner(owner);
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts BR.fragment and BR.viewModel; any other id returns false to tell the caller it
        // was not handled.
        if (BR.fragment == variableId) {
            setFragment((Fragment) value);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }
            setViewModel((ChannelViewModel) value);
        }
        return true;
    }

    /**
     * Slot 1. Like every onChange method here, it marks dirty only for BR._all, the whole-value
     * notification, and returns false for any other field id. Bit 0x2 is outside every mask
     * executeBindings tests, so it only keeps hasPendingBindings true until the next pass clears
     * it.
     */
    public final boolean onChangeEmptyView(EmptyViewBinding binding, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x2;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 2; bit 0x4 is likewise not tested by executeBindings, which still runs the error view's
     * own bindings at the end of each pass.
     */
    public final boolean onChangeErrorView(ErrorViewBinding binding, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x4;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 12; bit 0x1000 is the third bit left out of the 0x3eff9 read mask.
     */
    public final boolean onChangeLoadingView(LoadingViewBinding binding, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x1000;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any bit set by another thread during the
            // pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Fragment fragment = mFragment;
        ChannelViewModel viewModel = mViewModel;
        // The tab pager depends on items (0x10), the fragment (0x8000), the view model (0x10000)
        // and invalidateAll (0x20000), so a new fragment alone rebinds the pager and nothing else.
        long tabsFlags = 0x38010L & dirtyFlags;
        boolean iconVisible;
        Boolean showEmpty;
        Integer errorRes;
        String subtitle;
        List tabs;
        ILanvoTixTransmit transmit;
        Integer stateRes;
        Integer spanMedium;
        int iconRes;
        int badgeRes;
        Boolean error;
        String title;
        boolean emptyState;
        Boolean shareEnabled;
        boolean subtitleVisible;
        // Each bit of the dirty flags marks one observed value; only the changed parts are read and rebound.
        if ((0x3eff9L & dirtyFlags) != 0L) {
            // Header values share one fetch: 0x36801 is subtitle 0x1, icon 0x800, badge 0x2000 and
            // title 0x4000, plus the view model and invalidate bits. getHeader is a plain getter,
            // so a header swapped inside the same view model is not observed.
            if ((0x36801L & dirtyFlags) != 0L) {
                ToolbarActions header;
                if (viewModel != null) {
                    header = viewModel.getHeader();
                } else {
                    header = null;
                }
                // Each value's mask is its own bit plus 0x30000, and the same mask guards the
                // matching write further down, so the null, 0 or false placeholders set in the
                // skip branches do not reach a view.
                if ((dirtyFlags & 0x30001L) != 0L) {
                    LiveData<String> subtitleData;
                    if (header != null) {
                        subtitleData = header.getSubtitle();
                    } else {
                        subtitleData = null;
                    }
                    // Points slot 0 at the current subtitle LiveData so its later changes arrive
                    // through onChangeSubtitle; passing null drops the previous observation, for
                    // instance after the view model is cleared.
                    updateLiveDataRegistration(0, subtitleData);
                    if (subtitleData != null) {
                        subtitle = subtitleData.getValue();
                    } else {
                        subtitle = null;
                    }
                    // An empty string hides the subtitle, while a null value gives false inside
                    // the ternary, so subtitleVisible becomes true and the view shows with null
                    // text.
                    subtitleVisible = !(subtitle != null ? subtitle.isEmpty() : false);
                } else {
                    subtitle = null;
                    subtitleVisible = false;
                }
                if ((dirtyFlags & 0x30800L) != 0L) {
                    LiveData iconData;
                    if (header != null) {
                        iconData = header.getIconRes();
                    } else {
                        iconData = null;
                    }
                    updateLiveDataRegistration(11, iconData);
                    // safeUnbox turns a missing value into 0; an icon value of null or 0 hides the
                    // close icon, while any positive resource id shows it.
                    iconRes = ViewDataBinding.safeUnbox(iconData != null ? (Integer) iconData.getValue() : null);
                    if (iconRes > 0) {
                        iconVisible = true;
                    } else {
                        iconVisible = false;
                    }
                } else {
                    iconRes = 0;
                    iconVisible = false;
                }
                if ((dirtyFlags & 0x32000L) != 0L) {
                    LiveData badgeData;
                    if (header != null) {
                        badgeData = header.getBadgeCount();
                    } else {
                        badgeData = null;
                    }
                    updateLiveDataRegistration(13, badgeData);
                    // A null badge count becomes 0 before it reaches the image setter.
                    badgeRes = ViewDataBinding.safeUnbox(badgeData != null ? (Integer) badgeData.getValue() : null);
                } else {
                    badgeRes = 0;
                }
                if ((dirtyFlags & 0x34000L) != 0L) {
                    LiveData titleData;
                    if (header != null) {
                        titleData = header.getTitle();
                    } else {
                        titleData = null;
                    }
                    updateLiveDataRegistration(14, titleData);
                    if (titleData != null) {
                        title = (String) titleData.getValue();
                    } else {
                        title = null;
                    }
                } else {
                    title = null;
                }
            } else {
                badgeRes = 0;
                title = null;
                subtitle = null;
                iconRes = 0;
                iconVisible = false;
                subtitleVisible = false;
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData errorResData;
                if (viewModel != null) {
                    // The value behind the error text comes from getSpanLarge and is observed in
                    // slot 3.
                    errorResData = viewModel.getSpanLarge();
                } else {
                    errorResData = null;
                }
                updateLiveDataRegistration(3, errorResData);
                if (errorResData != null) {
                    errorRes = (Integer) errorResData.getValue();
                } else {
                    errorRes = null;
                }
            } else {
                errorRes = null;
            }
            if (tabsFlags != 0L) {
                LiveData tabsData;
                if (viewModel != null) {
                    tabsData = viewModel.getItems();
                    // transmit is a plain getter read alongside the items; it is refreshed only
                    // when a tab bit is set, not by a change of its own.
                    transmit = viewModel.getTransmit();
                } else {
                    tabsData = null;
                    transmit = null;
                }
                updateLiveDataRegistration(4, tabsData);
                if (tabsData != null) {
                    tabs = (List) tabsData.getValue();
                } else {
                    tabs = null;
                }
            } else {
                tabs = null;
                transmit = null;
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                LiveData showEmptyData;
                if (viewModel != null) {
                    // getLoading feeds showEmpty, which drives the loading view through slot 5.
                    showEmptyData = viewModel.getLoading();
                } else {
                    showEmptyData = null;
                }
                updateLiveDataRegistration(5, showEmptyData);
                if (showEmptyData != null) {
                    showEmpty = (Boolean) showEmptyData.getValue();
                } else {
                    showEmpty = null;
                }
            } else {
                showEmpty = null;
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData emptyStateData;
                if (viewModel != null) {
                    emptyStateData = viewModel.getEmptyState();
                } else {
                    emptyStateData = null;
                }
                updateLiveDataRegistration(6, emptyStateData);
                // A missing empty-state value unboxes to false, so the empty view is hidden.
                emptyState = ViewDataBinding.safeUnbox(emptyStateData != null ? (Boolean) emptyStateData.getValue() : null);
            } else {
                emptyState = false;
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                LiveData shareEnabledData;
                if (viewModel != null) {
                    shareEnabledData = viewModel.getShareEnabled();
                } else {
                    shareEnabledData = null;
                }
                updateLiveDataRegistration(7, shareEnabledData);
                if (shareEnabledData != null) {
                    shareEnabled = (Boolean) shareEnabledData.getValue();
                } else {
                    shareEnabled = null;
                }
            } else {
                shareEnabled = null;
            }
            // Example: the error LiveData turns true, onChangeError sets 0x100, and on the next
            // pass 0x100 passes 0x3eff9, fails the header mask 0x36801 and matches 0x30100, so
            // only the error is reread and only setShowError(true) runs below.
            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData errorData;
                if (viewModel != null) {
                    // error stays a nullable Boolean and reaches the error view unchanged.
                    errorData = viewModel.getError();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(8, errorData);
                if (errorData != null) {
                    error = (Boolean) errorData.getValue();
                } else {
                    error = null;
                }
            } else {
                error = null;
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData stateResData;
                if (viewModel != null) {
                    // getSpanSmall supplies one resource id used both for the empty view's icon
                    // and for the error view's image.
                    stateResData = viewModel.getSpanSmall();
                } else {
                    stateResData = null;
                }
                updateLiveDataRegistration(9, stateResData);
                if (stateResData != null) {
                    stateRes = (Integer) stateResData.getValue();
                } else {
                    stateRes = null;
                }
            } else {
                stateRes = null;
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData spanMediumData;
                if (viewModel != null) {
                    spanMediumData = viewModel.getSpanMedium();
                } else {
                    spanMediumData = null;
                }
                updateLiveDataRegistration(10, spanMediumData);
                if (spanMediumData != null) {
                    spanMedium = (Integer) spanMediumData.getValue();
                } else {
                    spanMedium = null;
                }
            } else {
                spanMedium = null;
            }
        } else {
            // No read bit is set, for example when only an included-binding bit such as 0x2 is
            // dirty; every value keeps a placeholder, and no write below fires, since each write
            // mask lies inside 0x3eff9.
            error = null;
            iconRes = 0;
            emptyState = false;
            shareEnabled = null;
            title = null;
            subtitleVisible = false;
            spanMedium = null;
            stateRes = null;
            showEmpty = null;
            badgeRes = 0;
            iconVisible = false;
            errorRes = null;
            subtitle = null;
            tabs = null;
            transmit = null;
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            // A null or zero id yields null text instead of a resource lookup; a spanMedium of 0
            // clears the empty text.
            emptyView.setEmptyText(spanMedium == null || spanMedium == 0 ? null : getRoot().getContext().getText(spanMedium));
        }
        // Depends only on the view model and invalidate bits; the method reference is bound to the
        // model present during this pass, and a null model clears the callback.
        if ((0x30000L & dirtyFlags) != 0L) {
            // retry reloads the channel
            errorView.setRetryClick(viewModel == null ? null : viewModel::onRetry);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            // Null or zero gives the empty view no drawable, while the error view receives the raw
            // Integer, null included.
            emptyView.setEmptyIconDrawable(stateRes == null || stateRes == 0 ? null : AppCompatResources.getDrawable(getRoot().getContext(), stateRes));
            errorView.setErrorImage(stateRes);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            // The nullable loading flag is passed to the loading view unchanged.
            loadingView.setShowLoading(showEmpty);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            errorView.setErrorText(errorRes == null || errorRes == 0 ? null : getRoot().getContext().getText(errorRes));
        }
        if ((0x30100L & dirtyFlags) != 0L) {
            errorView.setShowError(error);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            ImageViewKt.setImageResAttr(badgeIcon, badgeRes);
        }
        // Only invalidateAll sets 0x20000, so the listeners are attached and the tab strip and
        // pager made visible once per full invalidation, starting with the constructor's call.
        if ((0x20000L & dirtyFlags) != 0L) {
            badgeIcon.setOnClickListener(badgeClickListener);
            closeIcon.setOnClickListener(closeClickListener);
            reportIcon.setOnClickListener(reportClickListener);
            ViewKt.setVisible(tabLayout, true);
            ViewKt.setVisible(viewPager, true);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            // The close icon's image and its visibility both follow the same icon value.
            ImageViewKt.setImageResAttr(closeIcon, iconRes);
            ViewKt.setVisible(closeIcon, iconVisible);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            emptyView.setShowEmpty(emptyState);
        }
        if ((0x30080L & dirtyFlags) != 0L) {
            // A null shareEnabled unboxes to false and hides the report icon.
            ViewKt.setVisible(reportIcon, ViewDataBinding.safeUnbox(shareEnabled));
        }
        if ((0x34000L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            ViewKt.setVisible(subtitleView, subtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        if (tabsFlags != 0L) {
            // When only the fragment changed, tabs and transmit are still reread, because the tab
            // mask includes 0x8000.
            ChannelPagerBinder.bindViewPager(viewPager, fragment, tabs, tabLayout, transmit);
        }
        // The nested bindings run after this pass has pushed values into them, so they render what
        // was just set; they run on every pass, whichever bits were dirty.
        ViewDataBinding.executeBindingsOn(loadingView);
        ViewDataBinding.executeBindingsOn(emptyView);
        ViewDataBinding.executeBindingsOn(errorView);
    }

    /**
     * Slot 5, bit 0x20: the loading flag read by getLoading.
     */
    public final boolean onChangeShowEmpty(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x20;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 10, bit 0x400: the empty view's text.
     */
    public final boolean onChangeSpanMedium(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x400;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 8, bit 0x100: whether the error view shows.
     */
    public final boolean onChangeError(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x100;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 3, bit 0x8: the error text from getSpanLarge.
     */
    public final boolean onChangeErrorRes(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x8;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 7, bit 0x80: the report icon's visibility.
     */
    public final boolean onChangeShareEnabled(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x80;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 9, bit 0x200: the shared image for the empty and error views.
     */
    public final boolean onChangeStateRes(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x200;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 6, bit 0x40: whether the empty view shows.
     */
    public final boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<Boolean> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x40;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final void onClick(int id, View view) {
        // Ids come from the three listeners built in the constructor. Each case reads the view
        // model at tap time and does nothing when it, or for ids 1 and 2 its header, is null. Id
        // 1, the badge icon, calls the header's onBackClick; id 2, the close icon, calls
        // onCloseClick; id 3, the report icon, calls reportChannel on the view model.
        switch (id) {
            case 1: {
                ChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ToolbarActions header = viewModel.getHeader();
                    if (header != null) {
                        header.onBackClick(view);
                    }
                }
                break;
            }
            case 2: {
                ChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ToolbarActions header = viewModel.getHeader();
                    if (header != null) {
                        header.onCloseClick(view);
                    }
                }
                break;
            }
            case 3: {
                ChannelViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.reportChannel(view);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Slot 13, bit 0x2000: the badge icon's image.
     */
    public final boolean onChangeBadgeCount(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x2000;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 11, bit 0x800: the close icon's image and visibility.
     */
    public final boolean onChangeIconRes(androidx.lifecycle.MutableLiveData<Integer> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x800;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 0, bit 0x1: subtitle text and visibility.
     */
    public final boolean onChangeSubtitle(LiveData<String> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x1;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 14, bit 0x4000: the title text.
     */
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x4000;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Slot 4, bit 0x10: the tab list handed to the pager binder.
     */
    public final boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<ChannelTabWrapper>> data, int fieldId) {
        boolean changed = true;
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 0x10;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
        synchronized (this) {
            // Bit 0x8000 appears only in the tab mask, so a new fragment rebinds just the pager.
            mDirtyFlags |= 0x8000;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
        return;
    }

    public void setViewModel(ChannelViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10000 is in every value mask, so a new view model rereads and re-registers all
            // LiveData slots, while the listener pass guarded by 0x20000 does not run.
            mDirtyFlags |= 0x10000;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first, then each included binding, so a pending change
        // anywhere in the page counts.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20000 discards other pending bits, which loses nothing because every
            // read and write mask includes 0x20000. The included bindings are invalidated before
            // the rebind request, so the executeBindingsOn calls at the end of the next pass
            // refresh them fully.
            mDirtyFlags = 0x20000;
        }
        loadingView.invalidateAll();
        emptyView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings (0 subtitle,
        // 3 getSpanLarge, 4 items, 5 loading, 6 empty state, 7 share, 8 error, 9 getSpanSmall, 10
        // getSpanMedium, 11 icon, 13 badge, 14 title); 1, 2 and 12 are the included bindings, and
        // any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSubtitle((LiveData) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyViewBinding) object, fieldId);
            case 2:
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 3:
                return onChangeErrorRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeShowEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6:
                return onChangeEmptyState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeShareEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeStateRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeSpanMedium((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11:
                return onChangeIconRes((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12:
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            case 13:
                return onChangeBadgeCount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 14:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
}
