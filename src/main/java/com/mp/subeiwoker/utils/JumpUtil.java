/*
 * Each method builds an explicit Intent for one screen of the app, puts its arguments in as extras
 * under fixed string keys, and starts it from the given context. The key names are the contract
 * with the target screens: a key renamed here but not there loses the value without any error.
 * Keys differ between screens for the same meaning, for example "id" against "orderid" for an
 * order. go2CodeSafeCheckActivity is the only one that starts for a result and so needs an
 * Activity.
 */
package com.mp.subeiwoker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mp.subeiwoker.ui.activitys.CertifiedSkillActivity;
import com.mp.subeiwoker.ui.activitys.CodeSafeCheckActivity;
import com.mp.subeiwoker.ui.activitys.CollageClassifyActivity;
import com.mp.subeiwoker.ui.activitys.LoginActivity;
import com.mp.subeiwoker.ui.activitys.MyOrderListActivity;
import com.mp.subeiwoker.ui.activitys.OfferEmptyActivity;
import com.mp.subeiwoker.ui.activitys.OfferPriceActivity;
import com.mp.subeiwoker.ui.activitys.OfferSupplyActivity;
import com.mp.subeiwoker.ui.activitys.OrderDetailActivity;
import com.mp.subeiwoker.ui.activitys.OrderMarkExceptionActivity;
import com.mp.subeiwoker.ui.activitys.OrderTimeActivity;
import com.mp.subeiwoker.ui.activitys.RichTextActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyChooseActivity;
import com.mp.subeiwoker.ui.activitys.WebPageActivity;

/**
 * Starts screens with the extras each one reads.
 */
public class JumpUtil {

    public static void go2LoginActivity(Context context) {
        // No extras and no flags, so the login screen opens on top of whatever screens are already
        // open.
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * isOnService true shows the order as one of the worker's own (status actions), false as a
     * hall order (grab, quote, book).
     */
    public static void go2OrderDetailActivity(Context context, String id, boolean isOnService) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // The order id travels under "id" here and in go2OrderTimeActivity, but under "orderid"
        // for the offer and exception screens.
        intent.putExtra("id", id);
        intent.putExtra("isOnService", isOnService);
        context.startActivity(intent);
    }

    public static void go2OrderTimeActivity(Context context, String id, String phone) {
        Intent intent = new Intent(context, OrderTimeActivity.class);
        intent.putExtra("id", id);
        // The phone number travels beside the order id as a plain string.
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    public static void go2OfferSupplyActivity(Context context, String orderId) {
        // Lower-case "orderid", unlike the "id" key of the two methods above.
        context.startActivity(new Intent(context, OfferSupplyActivity.class).putExtra("orderid", orderId));
    }

    public static void go2OrderExceptionActivity(Context context, String orderId) {
        context.startActivity(new Intent(context, OrderMarkExceptionActivity.class).putExtra("orderid", orderId));
    }

    public static void go2OfferEmptyGoActivity(Context context, String orderId) {
        context.startActivity(new Intent(context, OfferEmptyActivity.class).putExtra("orderid", orderId));
    }

    public static void go2OfferPriceActivity(Context context, String orderId) {
        context.startActivity(new Intent(context, OfferPriceActivity.class).putExtra("orderid", orderId));
    }

    /**
     * The list of the worker's orders with one type filter or one status (-1 = no filter), under
     * the given title.
     */
    public static void go2OrderListActivity(Context context, int type, int status, String title) {
        Intent intent = new Intent(context, MyOrderListActivity.class);
        // type and status are separate int extras; for example go2OrderListActivity(context, -1,
        // 2, title) asks for status 2 with no type filter.
        intent.putExtra("type", type);
        intent.putExtra("status", status);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * img is the comma list of already uploaded certificate images, or null to upload new ones.
     */
    public static void go2SkillUploadActivity(Context context, int skillCode, String img) {
        Intent intent = new Intent(context, CertifiedSkillActivity.class);
        // The skill code travels under the key "type".
        intent.putExtra("type", skillCode);
        // A null img is still put, so the screen reads null, which stands for uploading new
        // images.
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    public static void go2ServiceClassifyActivity(Context context, int type) {
        // Only the int "type" is passed to the classify screen.
        context.startActivity(new Intent(context, ServiceClassifyChooseActivity.class).putExtra("type", type));
    }

    /**
     * The check screen answers with result code 100 and the SMS code in the "code" extra.
     */
    public static void go2CodeSafeCheckActivity(Activity activity, int requestCode) {
        // requestCode comes back to the caller's onActivityResult together with the result code
        // and the "code" extra.
        activity.startActivityForResult(new Intent(activity, CodeSafeCheckActivity.class), requestCode);
    }

    public static void goToCollageClassifyActivity(Context context, int from) {
        // The int travels under "from".
        context.startActivity(new Intent(context, CollageClassifyActivity.class).putExtra("from", from));
    }

    /**
     * Shows the given html.
     */
    public static void goToRichPageActivity(Context context, String title, String content) {
        // Sends "content" where the other overload sends "type" and "key"; which extras are
        // present is the only difference between the two requests.
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Loads the text named by type (a RichTextEnum code) and key.
     */
    public static void goToRichPageActivity(Context context, String title, int type, String key) {
        Intent intent = new Intent(context, RichTextActivity.class);
        intent.putExtra("title", title);
        // type is an int code and key a string; the html itself is not sent.
        intent.putExtra("type", type);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    public static void goToWebPageActivity(Context context, String title, String url) {
        // The page address travels under "url" beside its title.
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
