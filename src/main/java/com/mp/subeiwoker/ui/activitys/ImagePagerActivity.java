/*
 * Opened through startImagePagerActivity, which puts the urls and the start position in the
 * intent. getIntentData reads them back, and initView builds a pager whose pages are ImageViews
 * created on demand, with an "n/total" counter above them.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.image.ImageLoader;
import com.mp.subeiwoker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over image urls, opened at a given position; a tap on an image closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    private List<String> mUrls;
    private int mPosition;

    /**
     * imageSize is the size of the thumbnail that was tapped; the pager shows the images as they are.
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static class ImageSize {
        public ImageSize(int width, int height) {
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void getIntentData() {
        mUrls = getIntent().getStringArrayListExtra("urls");
        // A missing position extra opens the first image.
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        ViewPager viewPager = findViewById(R.id.vp_image);
        TextView tvIndicator = findViewById(R.id.tv_indicator);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per url.
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page loads its url when the pager creates it. Its click goes to onClick,
                // which closes the screen.
                ImageView imageView = new ImageView(mContext);
                ImageLoader.with(mContext).load(mUrls.get(position)).into(imageView);
                imageView.setOnClickListener(ImagePagerActivity.this);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes exactly the view that instantiateItem added for this page.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 0 of 5 shows "1/5".
                tvIndicator.setText((position + 1) + "/" + mUrls.size());
            }
        });
        viewPager.setCurrentItem(mPosition);
        // Set directly because selecting a page that is already current, such as position 0, fires
        // no page change. For example, position 2 of 4 shows "3/4".
        tvIndicator.setText((mPosition + 1) + "/" + mUrls.size());
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
