package free.tube.premium.mariodev.tuber.ptoapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;

import icepick.Icepick;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import free.tube.premium.dzapk.R;

/**
 * A page that loads one result of type I: it shows a loading state, then the result or an error.
 * Subclasses set their views up in initViews/initListeners (run from onViewCreated, in that order),
 * start a load with startLoading and hand the outcome to handleResult or onError. The layout may
 * hold a loading_progress_bar and an error_panel; both are optional.
 */
public abstract class BaseStateFragment<I> extends Fragment {
    /** This page in logs: class name and identity, e.g. "VideoDetailFragment@1a2b3c". */
    protected final String TAG = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    /** The host activity between onAttach and onDetach. */
    protected AppCompatActivity activity;
    /** True from startLoading until the result or the error arrives. */
    protected final AtomicBoolean isLoading = new AtomicBoolean(false);
    @Nullable
    private View loadingView;
    @Nullable
    private View errorView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /** The @State fields come back from the saved state before the subclass's onCreate reads them. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
        initListeners();
    }

    public void initViews(View rootView, Bundle savedInstanceState) {
        loadingView = rootView.findViewById(R.id.loading_progress_bar);
        errorView = rootView.findViewById(R.id.error_panel);
    }

    public void initListeners() {
    }

    /** The fragment manager pages are opened with: the parent fragment's one, else this one's. */
    public FragmentManager getFM() {
        return getParentFragment() == null ? getParentFragmentManager()
                : getParentFragment().getParentFragmentManager();
    }

    public void startLoading(boolean forceLoad) {
        isLoading.set(true);
    }

    public void showLoading() {
        setVisible(loadingView, true);
        setVisible(errorView, false);
    }

    public void hideLoading() {
        setVisible(loadingView, false);
    }

    public void handleResult(I result) {
        isLoading.set(false);
        hideLoading();
        setVisible(errorView, false);
    }

    /** Shows the error panel with [message]; with showRetryButton a snackbar offers a reload. */
    public void showError(String message, boolean showRetryButton) {
        isLoading.set(false);
        hideLoading();
        setVisible(errorView, true);
        if (errorView instanceof TextView) {
            ((TextView) errorView).setText(message);
        }
        View root = getView();
        if (root != null && message != null) {
            Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG);
            if (showRetryButton) {
                snackbar.setAction(R.string.retry, v -> startLoading(true));
            }
            snackbar.show();
        }
    }

    /**
     * Returns true when the error needs nothing more from the subclass: the page is already gone.
     * Otherwise loading ends and the subclass picks the message.
     */
    public boolean onError(Throwable exception) {
        if (isDetached() || isRemoving()) {
            return true;
        }
        isLoading.set(false);
        return false;
    }

    /** An error that ends the load: the error panel with the message of [errorInfo]. */
    public void onUnrecoverableError(Throwable exception, String userAction, String serviceName, String request,
            int errorInfo) {
        showError(getString(errorInfo), true);
    }

    /** Errors next to a result that still shows: a snackbar naming how many parts failed. */
    public void showSnackBarError(List<Throwable> errors, String userAction, String serviceName, String request,
            int errorInfo) {
        View root = getView();
        if (root == null || errors == null || errors.isEmpty()) {
            return;
        }
        String message = errorInfo != 0 ? getString(errorInfo)
                : errors.get(0).getMessage() != null ? errors.get(0).getMessage() : errors.get(0).toString();
        Snackbar.make(root, message, Snackbar.LENGTH_LONG).show();
    }

    private static void setVisible(@Nullable View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
