/*
 * Binds one banner view into a RecyclerView row and reports load and unload to the callback
 * attached to it, so the callback learns where its view is shown and when it is released.
 */
package ad.core;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.my.targot.BannerCallback;
import com.my.targot.BannerView;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public BannerCallback section;

    public final BannerView adView;

    public AdViewHolder(@NonNull BannerView itemView) {
        super(itemView.getView());
        adView = itemView;
    }

    public void unbind() {
        if (section != null) {
            section.onUnloaded(adView);
        }
        section = null;
    }

    /**
     * A previously bound callback is not told it was replaced; call unbind first.
     */
    public void bind(@NonNull BannerCallback section, int position) {
        this.section = section;
        section.onLoaded(adView, position);
    }
}
