package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator: a line along the bottom under the selected
 * title, sliding between titles as the pager scrolls. Its width is the title text's
 * (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY), the two modes the app sets.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private List<Integer> colors = new ArrayList<>();
    private List<View> titles = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles.isEmpty() || position >= titles.size()) {
            return;
        }
        float[] from = span(titles.get(position));
        float[] to = position + 1 < titles.size() ? span(titles.get(position + 1)) : from;
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        // The color is the one for the current position, with no blend toward the next title's
        // color while scrolling as the library does.
        if (!colors.isEmpty()) {
            paint.setColor(colors.get(position % colors.size()));
        }
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    private float[] span(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        TextView text = (TextView) title;
        // Any mode other than MODE_EXACTLY, including the default 0, takes the text width, whereas
        // the library's default mode matches the title's edges.
        float width = mode == MODE_EXACTLY ? lineWidth : text.getPaint().measureText(text.getText().toString());
        return new float[]{center - width / 2, center + width / 2};
    }
}
