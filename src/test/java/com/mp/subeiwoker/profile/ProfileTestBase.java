package com.mp.subeiwoker.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mp.subeiwoker.AppTestBase;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.ui.activitys.ServiceAreaUpdateActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyChooseActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyMgrActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import stubs.backend.State;

/** The moves the profile tests share: choosing categories and areas, answering the camera. */
abstract class ProfileTestBase extends AppTestBase {

    /** In the categories manager a row's "+" opens the chooser, which lists the categories. */
    protected ServiceClassifyChooseActivity chooser(ServiceClassifyMgrActivity mgr, int rowId) throws Exception {
        click(mgr, rowId);
        ServiceClassifyChooseActivity choose = open(ServiceClassifyChooseActivity.class);
        RecyclerView groups = choose.findViewById(R.id.recycle_view);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        return choose;
    }

    /** The user ticks one category (group, child) and confirms. */
    static void tickAndConfirm(ServiceClassifyChooseActivity choose, int group, int child) {
        click(row(row(choose.findViewById(R.id.recycle_view), group).findViewById(R.id.rv_child), child));
        click(choose, R.id.toolbar_right_text);
    }

    protected void choose(ServiceClassifyMgrActivity mgr, int rowId, int group, int child) throws Exception {
        tickAndConfirm(chooser(mgr, rowId), group, child);
    }

    /** The first province (北京市) comes pre-selected; the user taps its city and gets its districts. */
    static RecyclerView beijing(ServiceAreaUpdateActivity update) throws Exception {
        RecyclerView cities = update.findViewById(R.id.rv_dialog_address_list2);
        waitUntil(() -> cities.getAdapter().getItemCount() > 0);
        clickLater(row(cities, 0));
        RecyclerView districts = update.findViewById(R.id.rv_dialog_address_list3);
        waitUntil(() -> districts.getAdapter().getItemCount() == 4);
        return districts;
    }

    /** Taps a district that is then taken; its streets load, all ticked. */
    @SuppressWarnings("unchecked")
    static RecyclerView pick(ServiceAreaUpdateActivity update, RecyclerView districts, int position) throws Exception {
        int id = ((BaseQuickAdapter<Area, ?>) districts.getAdapter()).getItem(position).getId();
        clickLater(row(districts, position));
        RecyclerView streets = update.findViewById(R.id.rv_dialog_address_list4);
        BaseQuickAdapter<Area, ?> adapter = (BaseQuickAdapter<Area, ?>) streets.getAdapter();
        waitUntil(() -> !adapter.getData().isEmpty() && adapter.getData().get(0).getPid() == id);
        return streets;
    }

    /** The right-hand text of a SettingBar. */
    static String right(Activity activity, int barId) {
        return textOf(activity.findViewById(barId).findViewById(R.id.lib_tv_bar_right));
    }

    /** A small picture file, as a phone's gallery or camera holds. */
    static File picture(String name, int color) throws Exception {
        File file = new File(app().getCacheDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The system camera the activity asked for answers with this result. */
    static void answerCamera(Activity activity, Intent result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        org.junit.Assert.assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    /** The address of the picture an ImageView was last asked to show (Glide's request). */
    static String shownUrl(ImageView view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /** The presenter Dagger gave the screen. */
    @SuppressWarnings("unchecked")
    static <P> P presenter(BaseMvpActivity<?> activity) throws Exception {
        Field field = BaseMvpActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return (P) field.get(activity);
    }

    /** The bytes the OSS stand-in holds for an uploaded picture's address. */
    static byte[] stored(String url) {
        String key = url.substring(url.indexOf(".example/") + ".example/".length());
        State.StoredObject o = state().objects.get("subeilianbao/" + key);
        return o == null ? null : o.bytes;
    }
}
