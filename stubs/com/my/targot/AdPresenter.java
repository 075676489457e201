// Stand-in for a myTarget SDK internal (com.my.targot = com.my.target) that its bundled copy under ad/core uses;
// the source is not in the repo: a plain placeholder with only the members the copy calls.
package com.my.targot;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ad.core.AdBase;

/** Presents a banner in its view: the view and its click areas, started and destroyed with the ad. */
public class AdPresenter {
    public static class ClickArea {
        public final View view;
        public final int type;

        public ClickArea(View view, int type) {
            this.view = view;
            this.type = type;
        }
    }

    public final AdBase banner;
    public View view;
    public final List<ClickArea> clickAreas = new ArrayList<>();
    public boolean started;

    public AdPresenter(AdBase banner) {
        this.banner = banner;
    }

    public static AdPresenter create(AdBase banner, int type, Object options, Context context) {
        return new AdPresenter(banner);
    }

    public void registerView(View view) {
        this.view = view;
    }

    public void addClickArea(ClickArea area) {
        clickAreas.add(area);
    }

    public void start() {
        started = true;
    }

    public void destroy() {
        started = false;
        view = null;
        clickAreas.clear();
    }
}
