package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsabex.ixvonex.videodetail.playlist.VideoDetailPlaylistViewModel;

/**
 * Base binding of the detail page's queue panel (layout qc): the header with its six buttons, the
 * list and the shadow under the header, and the view model the subclass reads.
 */
public abstract class VideoDetailPlaylistBaseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ImageView deleteArrow;
    @NonNull
    public final ImageView likePlaylist;
    @NonNull
    public final ImageView playAll;
    @NonNull
    public final ImageView playPlaylist;
    @NonNull
    public final ImageView showInfo;
    @NonNull
    public final ImageView shufflePlaylist;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View vShadow;

    @Nullable
    protected VideoDetailPlaylistViewModel mViewModel;

    public VideoDetailPlaylistBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clHeader, ImageView deleteArrow, ImageView likePlaylist, ImageView playAll,
            ImageView playPlaylist, ImageView showInfo, ImageView shufflePlaylist,
            RecyclerView recyclerView, View vShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.deleteArrow = deleteArrow;
        this.likePlaylist = likePlaylist;
        this.playAll = playAll;
        this.playPlaylist = playPlaylist;
        this.showInfo = showInfo;
        this.shufflePlaylist = shufflePlaylist;
        this.recyclerView = recyclerView;
        this.vShadow = vShadow;
    }

    public abstract void setViewModel(@Nullable VideoDetailPlaylistViewModel viewModel);
}
