/*
 * Checks the rules the profile screens enforce under Robolectric: the name and ID number checks on
 * the ID-card confirm screen, the camera path when no picture was written, the limits on important
 * and normal service areas, and the need for an important category. Each test starts screens with
 * the ProfileTestBase and AppTestBase helpers and acts by typing and clicking. It then reads
 * toasts, the next started intent, or what the backend State holds for the logged-in worker after
 * the submit toast.
 */
package com.mp.subeiwoker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.CameraExpActivity;
import com.mp.subeiwoker.ui.activitys.FaceLivenessExpActivity;
import com.mp.subeiwoker.ui.activitys.IdCardConfirmActivity;
import com.mp.subeiwoker.ui.activitys.IdCardRecognizeActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaUpdateActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyMgrActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.backend.State;

/** The rules the profile tasks rest on (name and ID number checks, area and category choice). */
public class ProfileRulesTest extends ProfileTestBase {

    /**
     * Fills both fields and taps next on the same screen at each call. It returns the text_invalid
     * text when that view is visible, else an empty string. A passing pair also starts the next
     * screen, so callers check the started intent on their own.
     */
    private static String next(IdCardConfirmActivity confirm, String name, String number) {
        type(confirm, R.id.edit_name, name);
        type(confirm, R.id.edit_num, number);
        click(confirm, R.id.btn_next);
        View invalid = confirm.findViewById(R.id.text_invalid);
        return invalid.getVisibility() == View.VISIBLE ? textOf(invalid) : "";
    }

    @Test
    public void nameAndIdNumberChecks() throws Exception {
        start(RealAuthActivity.class);
        IdCardConfirmActivity confirm = start(IdCardConfirmActivity.class);
        String good = "110105199003071239";
        // A whitespace-only name gets the empty-name error, not the invalid-name one, so blanks
        // count as empty.
        assertEquals("用户名不能为空", next(confirm, "  ", good));
        assertEquals("身份证不能为空", next(confirm, "张三", ""));
        assertEquals("姓名填写不合法", next(confirm, "张", good));
        assertEquals("姓名填写不合法", next(confirm, "张3", good));
        // This number has 17 digits. The next one differs from the good number only in its last
        // character, so that character alone makes it fail.
        assertEquals("身份证号填写不合法", next(confirm, "张三", "11010519900307123"));
        assertEquals("身份证号填写不合法", next(confirm, "张三", "110105199003071238"));
        assertEquals("身份证号填写不合法", next(confirm, "张三", "110101199902301231"));
        assertEquals("身份证号填写不合法", next(confirm, "张三", "110101209901011239"));
        // None of the failed checks may have moved on to another screen.
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // A name with a middle dot and a number ending in a lower-case x pass. Both reach the
        // face-liveness screen unchanged as the username and idNumber extras.
        assertEquals("", next(confirm, "阿卜杜·热合曼", "11010519900307101x"));
        Intent face = shadowOf(confirm).getNextStartedActivity();
        assertEquals(FaceLivenessExpActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("阿卜杜·热合曼", face.getStringExtra("username"));
        assertEquals("11010519900307101x", face.getStringExtra("idNumber"));
    }

    @Test
    public void idCardShotTheCameraDidNotWriteAsksToShootAgain() throws Exception {
        // The path goes to the camera screen as its output file, but nothing writes it, so
        // recognition has no picture to read.
        File shot = new File(app().getCacheDir(), "never-written.jpg");
        CameraExpActivity camera = start(new Intent(app(), CameraExpActivity.class)
                .putExtra("outputFilePath", shot.getPath()).putExtra("contentType", "IDCardFront"));
        answerCamera(camera, new Intent());
        IdCardRecognizeActivity recognize = open(IdCardRecognizeActivity.class);

        // The recognize screen gives up at once. Its result is handed back to the camera screen by
        // hand, and the camera screen then asks for a new shot and stays open.
        assertTrue(recognize.isFinishing());
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivityForResult().intent,
                shadowOf(recognize).getResultCode(), shadowOf(recognize).getResultIntent());
        assertEquals("身份证信息识别错误，请重新采集", ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void areaChoiceRules() throws Exception {
        State.User u = loggedInWorker();
        ServiceAreaUpdateActivity update = start(ServiceAreaUpdateActivity.class);
        RecyclerView districts = beijing(update);
        // District 0's streets load all ticked. Unticking rows 0 to 2 leaves none, so its confirm
        // is refused; ticking row 2 again leaves one street.
        RecyclerView streets = pick(update, districts, 0);
        clickLater(row(streets, 0));
        clickLater(row(streets, 1));
        clickLater(row(streets, 2));
        click(update, R.id.tv_street_confirm);
        assertEquals("街道/社区为必选！", ShadowToast.getTextOfLatestToast());
        clickLater(row(streets, 2));
        click(update, R.id.tv_street_confirm);
        pick(update, districts, 1);
        click(update, R.id.tv_street_confirm);
        pick(update, districts, 2);
        click(update, R.id.tv_street_confirm);

        // Districts 0, 1 and 2 are already important, so a fourth is refused.
        clickLater(row(districts, 3));
        assertEquals("重点区域最多只能选择3个！", ShadowToast.getTextOfLatestToast());
        // Tapping district 1 again drops it, which frees the slot that district 3 then takes.
        clickLater(row(districts, 1));
        pick(update, districts, 3);
        click(update, R.id.tv_street_confirm);
        // In the normal row, district 0 is refused because it is already important. The dropped
        // district 1 can still be taken as normal.
        click(update, R.id.sb_service_area_normal);
        clickLater(row(districts, 0));
        assertEquals("该区域已被选为重点服务区域！", ShadowToast.getTextOfLatestToast());
        pick(update, districts, 1);
        click(update, R.id.tv_street_confirm);
        click(update, R.id.toolbar_right_text);

        waitForToast("提交成功！");
        // The expected string holds three level-1 streets, one per important district, and
        // district 1's two streets at level 2.
        StringBuilder stored = new StringBuilder();
        for (State.WorkArea a : u.workerCountries) {
            stored.append(a.level).append(':').append(a.townName).append(' ');
        }
        assertEquals("1:呼家楼街道 1:东华门街道 1:西长安街街道 2:万寿路街道 2:羊坊店街道 ", stored.toString());
    }

    @Test
    public void categoryChoiceRules() throws Exception {
        State.User u = loggedInWorker();
        // Seeds category 101 as important and 201 as normal through the API, so each list starts
        // with one row.
        call("api/worker/user/update_category", "categorySecondId_1", "101", "categorySecondId_2", "201");
        ServiceClassifyMgrActivity mgr = start(ServiceClassifyMgrActivity.class);
        RecyclerView important = mgr.findViewById(R.id.recycleview_important);
        RecyclerView normal = mgr.findViewById(R.id.recycleview_normal);
        waitUntil(() -> shown(normal).equals("水管维修|删除|"));
        assertEquals("空调维修|删除|", shown(important));

        // The important row's more view removes it, and submitting with no important category is
        // then refused.
        click(row(important, 0).findViewById(R.id.more));
        click(mgr, R.id.toolbar_right_text);
        assertEquals("请选择重点服务类目！", ShadowToast.getTextOfLatestToast());
        // Two choices in the important row leave only the second, so a choice replaces the row's
        // category rather than adding to it.
        choose(mgr, R.id.sb_service_area_important, 2, 1);
        choose(mgr, R.id.sb_service_area_important, 2, 0);
        assertEquals("开锁换锁|删除|", shown(important));
        // Once the normal row is removed too, only the one important category is stored, at level
        // 1.
        click(row(normal, 0).findViewById(R.id.more));
        click(mgr, R.id.toolbar_right_text);

        waitForToast("提交成功！");
        assertEquals(1, u.workerCategories.size());
        assertEquals("1:开锁换锁", u.workerCategories.get(0).level + ":" + u.workerCategories.get(0).categorySecondName);
    }
}
