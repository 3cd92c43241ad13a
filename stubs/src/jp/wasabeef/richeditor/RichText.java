package jp.wasabeef.richeditor;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

/**
 * Stand-in for the rich-text view the app takes from the richeditor package
 * (jp.wasabeef.richeditor.RichText): a TextView that shows the HTML given to setHtml, with its
 * links clickable.
 */
public class RichText extends TextView {
    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
