// Stand-in for the flat-ads SDK's "more apps" list adapter (not in the repo): one text row per ad title.
package adlist;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrono.sdk.response.AdContent;

import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<AdContent> ads;

    public MoreAppAdapter(Context context, List<AdContent> ads) { this.ads = ads; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(ads.get(position).title);
    }

    @Override
    public int getItemCount() { return ads == null ? 0 : ads.size(); }
}
