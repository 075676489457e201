package gr;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.EmptyViewBinding;
import binding.ErrorViewBinding;
import binding.LoadingViewBinding;

import app.list.YtbList;

import kotlin.Pair;

/**
 * Base of the list screen binding (ListScreenBinding): the refresh layout and its list, the three
 * included state views (empty, error, loading), one view found by id, and the variables the
 * implementation binds.
 */
public abstract class ListScreenBaseBinding extends ViewDataBinding {

    public final EmptyViewBinding mEmptyView;

    public final ErrorViewBinding mErrorView;

    public final LoadingViewBinding mLoadingView;

    public final RecyclerView mRecyclerView;

    public final SwipeRefreshLayout mRefreshLayout;

    public final View mExtraView;

    public YtbList mViewModel;

    public int[] mIndices;

    public RecyclerView.ItemDecoration mLayoutManager;

    public RecyclerView.LayoutManager mItemAnimator;

    public FragmentManager mFragmentManager;

    public Pair<Class<Fragment>, Bundle> mFragmentPair;

    public ListScreenBaseBinding(Object component, View root, int localFieldCount, EmptyViewBinding emptyView,
                                 ErrorViewBinding errorView, LoadingViewBinding loadingView, RecyclerView recyclerView,
                                 SwipeRefreshLayout refreshLayout, View extraView) {
        super(component, root, localFieldCount);
        this.mEmptyView = emptyView;
        this.mErrorView = errorView;
        this.mLoadingView = loadingView;
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = refreshLayout;
        this.mExtraView = extraView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public abstract void setViewModel(YtbList viewModel);
}
