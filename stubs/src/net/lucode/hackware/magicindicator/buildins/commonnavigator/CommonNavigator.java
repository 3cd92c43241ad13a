package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MagicIndicator's CommonNavigator: the adapter's title views in a row (the title
 * container), sharing its width as in adjust mode, the one the app sets, with the adapter's
 * indicator drawn over them.
 * The row is built when the navigator is set on a MagicIndicator, and again on
 * notifyDataSetChanged; the selected title is kept.
 */
public class CommonNavigator extends FrameLayout {
    private final LinearLayout titleContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private final List<View> titles = new ArrayList<>();
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Only stores the adapter, and the titles are built later on attach or
        // notifyDataSetChanged; the library rebuilds at once when an attached navigator gets a new
        // adapter.
        this.adapter = adapter;
    }

    /**
     * The flag is ignored: the titles always share the width equally, whereas with adjust mode off
     * the library lays them out in a scrolling row at their own widths.
     */
    public void setAdjustMode(boolean adjustMode) {
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    public void notifyDataSetChanged() {
        titleContainer.removeAllViews();
        titles.clear();
        if (indicator != null) {
            removeView((View) indicator);
            indicator = null;
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            indicator.onPositionDataProvide(titles);
        }
        onPageSelected(Math.min(selected, Math.max(titles.size() - 1, 0)));
    }

    public void onAttachToMagicIndicator() {
        if (titles.isEmpty()) {
            notifyDataSetChanged();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        if (positionOffset == 0 || position + 1 >= titles.size()) {
            selectTitles();
            return;
        }
        ((IPagerTitleView) titles.get(position)).onLeave(positionOffset);
        ((IPagerTitleView) titles.get(position + 1)).onEnter(positionOffset);
    }

    public void onPageSelected(int position) {
        selected = position;
        selectTitles();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    private void selectTitles() {
        for (int i = 0; i < titles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) titles.get(i);
            if (i == selected) {
                title.onSelected(i, titles.size());
            } else {
                title.onDeselected(i, titles.size());
            }
        }
    }
}
