// Stand-in for the flat-ads SDK's download list adapter (not in the repo): one text row per record
// of the download store.
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import records.DownloadRecord;
import store.DownloadStore;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<DownloadRecord> records = new ArrayList<>();

    public DownloadAdapter(Context context) { }

    public void refresh() {
        records.clear();
        records.addAll(DownloadStore.getInstance().getRecords());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(records.get(position).extra1));
    }

    @Override
    public int getItemCount() { return records.size(); }
}
