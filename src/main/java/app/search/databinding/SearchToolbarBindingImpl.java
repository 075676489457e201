/*
 * Binds the search toolbar: an EditText for the query plus back, voice and clear image buttons,
 * all driven by a SearchToolbarViewModel. Five model LiveData are registered in slots 0–4 and
 * report changes through onFieldChange, each setting one bit in pendingFlags. setViewModel sets
 * 0x20 and invalidateAll sets 0x40. executeBindings takes a snapshot of the bits, re-reads only
 * the values whose mask matches and pushes them to the views. In the other direction, the text
 * watcher writes typed text into the model's query LiveData, and click and focus callbacks forward
 * to model methods.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.text.EditTextHelper;
import app.ui3.ConstraintBinder;
import app.ui3.EditTextKt;
import app.ui3.ImageViewKt;
import app.ui3.ViewKt;
import com.ixvonex.module.search_impl.search.toolbar.SearchToolbarViewModel;
import res.BindingKeys;
import callback.BindingClickListener;
import searchcallback.FocusListeners;

public class SearchToolbarBindingImpl extends SearchToolbarBinding implements BindingClickListener.ClickListener, FocusListeners.Listener {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    /**
     * -1 marks every bit pending until the constructor's invalidateAll sets exactly 0x40.
     */
    public long pendingFlags = -1L;

    @NonNull
    public final View.OnClickListener clearClickListener;

    @NonNull
    public final View.OnClickListener voiceClickListener;

    @NonNull
    public final View.OnFocusChangeListener focusListener;

    @NonNull
    public final View.OnClickListener backClickListener;

    /**
     * Inverse binding: on each text change it copies the input's text into the model's query
     * LiveData. With no model or no LiveData the text is dropped. Setting the value fires the
     * slot-1 observer, so the next bind sends the same string back through setText.
     */
    @NonNull
    public InverseBindingListener searchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Text of the search input field.
            String query = TextViewBindingAdapter.getTextString(searchInput);
            // View model bound to the toolbar.
            SearchToolbarViewModel vm = viewModel;
            boolean variableSet = vm != null;
            if (variableSet) {
                // Backing field for text on input field.
                MutableLiveData<String> backingFieldQueryText = vm.getQueryText();
                boolean fieldChanged = backingFieldQueryText != null;
                if (fieldChanged) {
                    backingFieldQueryText.setValue(query);
                }
            }
        }
    };

    public SearchToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps five views. Indexes 0 to 4 are toolbarLayout, backButton, clearButton, searchInput
        // and voiceButton, as the next constructor casts them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    public SearchToolbarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] children) {
        // Five observed local fields, one per LiveData slot read in executeBindings.
        super(bindingComponent, view, 5, (EditText) children[3], (ImageView) children[1], (ImageView) children[4], (ImageView) children[2], (ConstraintLayout) children[0]);
        searchInput.setTag(null);
        backButton.setTag(null);
        voiceButton.setTag(null);
        clearButton.setTag(null);
        toolbarLayout.setTag(null);
        setRootTag(view);
        // The ids given here come back as sourceId in onClick and onFocusChange: 1 refreshSearch,
        // 2 openFilterPanel, 3 focus, 4 clearQueryText. The listeners are built before
        // invalidateAll so they exist when the first executeBindings attaches them.
        clearClickListener = new BindingClickListener(this, 4);
        voiceClickListener = new BindingClickListener(this, 2);
        focusListener = new FocusListeners(this, 3);
        backClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites other bits with 0x40. That bit is in every mask, so a full pass follows.
            pendingFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int field, @Nullable Object bean) {
        // Only the viewModel key is handled; every other key returns false.
        boolean result = true;
        if (BindingKeys.viewModel == field) {
            setViewModel((SearchToolbarViewModel) bean);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setViewModel(@Nullable SearchToolbarViewModel vm) {
        // Bit 0x20 is in every value mask, so a new model causes all five LiveData to be re-read
        // and re-registered. Each slot then follows the new model's object instead of the old one.
        this.viewModel = vm;
        synchronized (this) {
            pendingFlags |= 32L;
        }
        notifyPropertyChanged(BindingKeys.viewModel);
        super.requestRebind();
    }

    /**
     * It handles operations when the observable value changes.
     */
    public final boolean onCounterChanged(@Nullable MutableLiveData<Integer> badgeCount, int fieldId) {
        // Updates pending flags if the change occurred in all fields.
        if (fieldId == BindingKeys.all) {
            // Called for slot 0, the toolbar icon LiveData. Bit 0x01 re-runs only the 0x61 icon
            // block.
            synchronized (this) {
                pendingFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * It handles operations when the observable value changes.
     */
    public final boolean onLoadingChanged(@Nullable MutableLiveData<Boolean> loadingVisible, int fieldId) {
        // Updates pending flags if the change occurred in all fields.
        if (fieldId == BindingKeys.all) {
            // Called for slot 3, the visibility-flag LiveData. Bit 0x08 re-runs the 0x68 block
            // that applies setVisibilityFlag.
            synchronized (this) {
                pendingFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit mapping: 0→0x01 icon, 1→0x02 query, 2→0x04 suggestion, 3→0x08 visibility
        // flag, 4→0x10 loading. A true result asks the base class to rebind.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onCounterChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onQueryChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onEnabledChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onHintChanged((MutableLiveData<Boolean>) object, fieldId);
        }
    }

    @Override
    public void executeBindings() {
        // Tracks and resets pending flags in a synchronized manner.
        long previousPendingFlags = 0;
        // Taking the snapshot and clearing under the lock keeps bits set during this pass for the
        // next one.
        synchronized (this) {
            previousPendingFlags = pendingFlags;
            pendingFlags = 0;
        }
        SearchToolbarViewModel vm = viewModel;

        // These variables hold values to be bound.
        TextView.OnEditorActionListener editorActionListener;
        boolean shouldSearch;
        int defaultInputType;
        int iconId;
        boolean suggested;
        String queryText;
        String suggestionText;
        Boolean hintVisible;
        Boolean loadingVisible;

        // 0x7f covers every bit. With none set, every value keeps its default and no view block
        // below runs.
        if ((previousPendingFlags & 0x7fL) != 0) {
            // Editor listener, search-enabled and input type come from plain getters, not
            // LiveData, so only a model change (0x20) or a full pass (0x40) re-reads them. With a
            // null model they become null, false and 0, which the 0x60 block applies: the editor
            // listener is cleared and the back button hidden.
            if ((previousPendingFlags & 0x60L) != 0 && vm != null) {
                // Editor listener.
                editorActionListener = vm.getEditorActionListener();
                // Whether searching is enabled or not.
                shouldSearch = vm.getSearchEnabled();
                defaultInputType = vm.getDefaultInputType();
            } else {
                editorActionListener = null;
                shouldSearch = false;
                defaultInputType = 0;
            }
            if ((previousPendingFlags & 0x61L) != 0) {
                // Resource ID of the toolbar icon.
                LiveData<Integer> badgeCountLiveData = null;
                if (vm != null) {
                    badgeCountLiveData = vm.getToolbarIconRes();
                }
                // Observes the LiveData so the binding refreshes when its value changes.
                updateLiveDataRegistration(0, badgeCountLiveData);
                // A null LiveData or an unset value gives icon id 0.
                iconId = safeUnbox(badgeCountLiveData != null ? badgeCountLiveData.getValue() : null);
            } else {
                iconId = 0;
            }
            // Example: typing updates the query LiveData, which sets only 0x02. 0x62 matches, so
            // the text is re-read and the voice button follows whether it is empty. The 0x60,
            // 0x64, 0x68 and 0x70 blocks are skipped.
            if ((previousPendingFlags & 0x62L) != 0) {
                // Backing field for text on the input field.
                LiveData<String> liveQueryText = null;
                if (vm != null) {
                    liveQueryText = vm.getQueryText();
                }
                // Observes the LiveData so the binding refreshes when its value changes.
                updateLiveDataRegistration(1, liveQueryText);
                if (liveQueryText != null) {
                    queryText = liveQueryText.getValue();
                } else {
                    queryText = null;
                }
                // Checks whether the query is non-empty.
                suggested = (queryText != null ? queryText.length() : 0) > 0;
            } else {
                suggested = false;
                queryText = null;
            }
            // Slot 2 is the suggestion text, re-read when bit 0x04, 0x20 or 0x40 is set.
            if ((previousPendingFlags & 0x64L) != 0) {
                // Input suggestion of the search query.
                LiveData<String> liveSuggestionText = null;
                if (vm != null) {
                    liveSuggestionText = vm.getSuggestionText();
                }
                // Observes the LiveData so the binding refreshes when its value changes.
                updateLiveDataRegistration(2, liveSuggestionText);
                if (liveSuggestionText != null) {
                    suggestionText = liveSuggestionText.getValue();
                } else {
                    suggestionText = null;
                }
            } else {
                suggestionText = null;
            }
            if ((previousPendingFlags & 0x68L) != 0) {
                // Input field hint state.
                LiveData<Boolean> hintFlagLiveData = null;
                if (vm != null) {
                    hintFlagLiveData = vm.getVisibilityFlag();
                }
                // Observes the LiveData so the binding refreshes when its value changes.
                updateLiveDataRegistration(3, hintFlagLiveData);
                if (hintFlagLiveData != null) {
                    hintVisible = hintFlagLiveData.getValue();
                } else {
                    hintVisible = null;
                }
            } else {
                hintVisible = null;
            }
            // Slot 4 holds the loading flag. A null value passes through to setLoadingVisible as
            // null.
            if ((previousPendingFlags & 0x70L) != 0) {
                // Loading state of the input field.
                LiveData<Boolean> loadingFlagLiveData = null;
                if (vm != null) {
                    loadingFlagLiveData = vm.getLoadingVisible();
                }
                // Observes the LiveData so the binding refreshes when its value changes.
                updateLiveDataRegistration(4, loadingFlagLiveData);
                if (loadingFlagLiveData != null) {
                    loadingVisible = loadingFlagLiveData.getValue();
                } else {
                    loadingVisible = null;
                }
            } else {
                loadingVisible = null;
            }
        } else {
            loadingVisible = null;
            editorActionListener = null;
            shouldSearch = false;
            suggested = false;
            hintVisible = null;
            suggestionText = null;
            iconId = 0;
            queryText = null;
            defaultInputType = 0;
        }

        // Binds data and view.
        if ((previousPendingFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText skips text that has not changed, which stops the
            // watcher's write-back from looping. The voice button shows only for a non-empty
            // query: "a" (length 1) shows it, while null or "" hides it.
            TextViewBindingAdapter.setText(searchInput, queryText);
            ViewKt.setVisible(voiceButton, suggested);
        }
        if ((previousPendingFlags & 0x68L) != 0) {
            EditTextKt.setVisibilityFlag(searchInput, hintVisible);
        }
        if ((previousPendingFlags & 0x60L) != 0) {
            // Sets action listener.
            searchInput.setOnEditorActionListener(editorActionListener);
            // Applies defaultInputType through a binder call whose other arguments are fixed
            // literals. It runs with the other model-only values.
            ConstraintBinder.setInputTypeResId(searchInput, 0, defaultInputType, 0, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            // The back button is visible only while the model reports search enabled.
            ViewKt.setVisible(backButton, shouldSearch);
        }
        // The listeners do not depend on the model, since each reads viewModel when it fires, so
        // they are attached only on a full pass.
        if ((previousPendingFlags & 0x40L) != 0) {
            searchInput.setOnFocusChangeListener(focusListener);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, searchTextWatcher);
            backButton.setOnClickListener(backClickListener);
            voiceButton.setOnClickListener(clearClickListener);
            clearButton.setOnClickListener(voiceClickListener);
        }
        if ((previousPendingFlags & 0x70L) != 0) {
            EditTextKt.setLoadingVisible(searchInput, loadingVisible);
        }
        if ((previousPendingFlags & 0x64L) != 0) {
            // Applies the suggestion text to the input field.
            EditTextHelper.setTextAndMoveCursor(searchInput, suggestionText);
        }
        // With no icon LiveData or value, resource 0 is passed to the clear button.
        if ((previousPendingFlags & 0x61L) != 0) {
            // Sets icon drawable on a button.
            ImageViewKt.setImageResAttr(clearButton, iconId);
        }
    }

    /**
     * Implements the click listener.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        SearchToolbarViewModel vm;
        // sourceId 3 belongs to the focus listener and falls to default. Each branch does nothing
        // when no model is set.
        switch (sourceId) {
            case 1:
                vm = viewModel;
                boolean vmSet = vm != null;
                if (vmSet) {
                    vm.refreshSearch();
                }
                break;
            case 2:
                vm = viewModel;
                vmSet = vm != null;
                if (vmSet) {
                    vm.openFilterPanel();
                }
                break;
            case 4:
                vm = viewModel;
                vmSet = vm != null;
                if (vmSet) {
                    vm.clearQueryText();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Implements the focus listener.
     */
    @Override
    public final void onFocusChange(int sourceId, View view, boolean hasFocus) {
        // sourceId is ignored because only one focus listener (id 3) is created. With no model,
        // the focus change is dropped.
        SearchToolbarViewModel vm = viewModel;
        boolean vmSet = vm != null;
        if (vmSet) {
            vm.emitFocusChange(hasFocus);
        }
    }

    /**
     * Checks for pending flags.
     */
    public final boolean onQueryChanged(@Nullable MutableLiveData<String> query, int fieldId) {
        // Updates pending flags if the change occurred in all fields.
        if (fieldId == BindingKeys.all) {
            // Slot 1, the query LiveData, maps to bit 0x02, which re-runs the setText and
            // voice-visibility block.
            synchronized (this) {
                pendingFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles the observable value changes.
     */
    public final boolean onEnabledChanged(@Nullable MutableLiveData<String> isEnabled, int flagName) {
        // Updates pending flags if the change occurred in all fields.
        if (flagName == BindingKeys.all) {
            // Called for slot 2, the suggestion-text LiveData. Bit 0x04 re-runs the 0x64 block
            // that calls setTextAndMoveCursor.
            synchronized (this) {
                pendingFlags |= 4L;
            }

            return true;
        }
        return false;
    }

    /**
     * Handles the observable value changes.
     */
    public final boolean onHintChanged(@Nullable MutableLiveData<Boolean> suggestionFlag, int fieldId) {
        // Updates pending flags if the change occurred in all fields.
        if (fieldId == BindingKeys.all) {
            // Called for slot 4, the loading LiveData. Bit 0x10 re-runs the 0x70 block that
            // applies setLoadingVisible.
            synchronized (this) {
                pendingFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
}
