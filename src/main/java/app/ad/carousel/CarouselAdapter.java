/*
 * Builds and binds row views for a horizontal carousel of ad entries and turns a tap on a row's
 * subtitle view into one ad click. getView reuses recycled rows through a ViewHolder kept in the
 * view tag, and fills it from the item at the given position. Every row's click goes to
 * onItemClick, which acts on the single shared content record. The ready flag blocks further taps
 * until a main-thread task re-arms it 500 ms later.
 */
package app.ad.carousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ads.core.ActionFactory;
import ads.core.ActionHandler;
import ads.core.DeviceManager;
import ads.core.Logger;
import ads.core.ReportEventListener;
import ads.ReportSender;

import app.util3.MainThreadHelper;
import app.util3.StringUtils;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import res.DrawableIds;
import res.IdRes;
import res.LayoutIds;

public class CarouselAdapter {

    /**
     * True after construction; onItemClick clears it and re-sets it 500 ms later, so taps inside
     * that window are dropped.
     */
    public boolean ready;

    public LayoutInflater inflater;

    public Context context;

    /**
     * The constructor replaces this empty default with the caller's map, and clickAd passes it to
     * ActionFactory.createChain.
     */
    public Map<String, String> params = new HashMap<>();

    public ReportEventListener reporter;

    public ContentRecord content;

    /**
     * The constructor assigns the caller's list reference, so getCount and getView read that same
     * list.
     */
    public List<CarouselItem> items = new ArrayList<CarouselItem>();

    public CarouselAdapter(Context context, List<CarouselItem> items, ContentRecord cor, Map<String, String> configCfgs) {
        this.ready = true;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.content = cor;
        this.params = configCfgs;
        this.reporter = new ReportSender(context);
    }

    /**
     * 广告数量
     */
    public int getCount() {
        return items.size();
    }

    /**
     * 每条view视图 控件映射关系
     */
    public class ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView subtitleView;
    }

    /**
     * 构造每条广告视图
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View view;
        // With no recycled view, the row is inflated and its three child views are looked up once
        // and cached in the tag. A recycled view must carry a ViewHolder tag from this same
        // layout.
        if (convertView == null) {
            vh = new ViewHolder();
            view = inflater.inflate(LayoutIds.carouselItem, parent, false);
            vh.iconView = (ImageView) view.findViewById(IdRes.carouselItemIcon);
            vh.titleView = (TextView) view.findViewById(IdRes.carouselItemTitle);
            vh.subtitleView = (TextView) view.findViewById(IdRes.carouselItemButton);
            // The background is swapped only at inflation, so recycled rows keep it.
            if (DeviceManager.getDeviceInfo(context).useAlternativeBackground()) {
                Drawable background = context.getResources().getDrawable(DrawableIds.carouselButtonBackground);
                vh.subtitleView.setBackground(background);
            }
            view.setTag(vh);
        } else {
            view = convertView;
            vh = (ViewHolder) convertView.getTag();
        }

        vh.iconView.setImageDrawable(this.items.get(position).getIcon());
        vh.titleView.setText(this.items.get(position).getLabel());
        vh.subtitleView.setText(this.items.get(position).getSubtitle());

        // The else branch is needed because a recycled row may have been hidden by an earlier row
        // with a blank subtitle.
        if (StringUtils.isBlank(this.items.get(position).getSubtitle())) {
            vh.subtitleView.setVisibility(View.GONE);
        } else {
            vh.subtitleView.setVisibility(View.VISIBLE);
        }

        // The listener ignores position: every row triggers the same click on the shared content
        // record.
        vh.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        return view;
    }

    public final void onItemClick() {
        if (!this.ready) {
            return;
        }
        this.ready = false;
        Logger.info("HorizontalScrollViewAdapter", "onClick");
        // A false result is only logged, and the delayed task still re-arms ready.
        boolean actionfinish = clickAd();
        if (!actionfinish) {
            Logger.warn("HorizontalScrollViewAdapter", "ENTER DETAIL FAILED");
        }
        // Re-enable clicks after a short delay to ignore repeated taps
        MainThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        }, 500L);
    }

    /**
     * 广告点击处理
     */
    public final boolean clickAd() {
        ActionHandler builder = ActionFactory.createChain(context, content, this.params, false);
        // The click is reported before handle() runs, so it is logged even when the action chain
        // fails.
        reporter.onStart(content.u0(), content, "arAdClick");
        boolean actionfinish = builder.handle();
        return actionfinish;
    }
}
