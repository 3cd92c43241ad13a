/*
 * Serves a fixed set of guide pages, one image view per entry in a static drawable table.
 * instantiateItem builds the view, attaches it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes the same
 * object.
 */
package com.mp.subeiwoker.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.mp.subeiwoker.R;

public class GuidePagerAdapter extends PagerAdapter {

    /**
     * Page count and page order both come from this array, so adding a drawable adds a page.
     */
    private static final int[] DRAWABLES = {R.drawable.bg_guide_1, R.drawable.bg_guide_2};

    @Override
    public int getCount() {
        return DRAWABLES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(container.getContext());
        // The 50 dip bottom padding is scaled by display density. For example, it is 150 px at
        // density 3.0, and the cast truncates any fraction.
        imageView.setPaddingRelative(0,0,0, ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, container.getContext().getResources().getDisplayMetrics())));
        imageView.setImageResource(DRAWABLES[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
