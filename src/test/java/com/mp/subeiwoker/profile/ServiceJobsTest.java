/*
 * Exercises the service category and service area screens reached from the Mine tab of
 * MainActivity. Choices made in the important and normal rows are submitted, then checked in the
 * backend user's workerCategories and workerCountries and in what the info screen shows
 * afterwards. Categories are picked through the ProfileTestBase chooser helpers. Areas are picked
 * through beijing and pick, which load a district's streets all ticked, or through the address
 * dialog that the info screen opens.
 */
package com.mp.subeiwoker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaInfoActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaUpdateActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyChooseActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyMgrActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.State;

/** Service categories and service areas. */
public class ServiceJobsTest extends ProfileTestBase {

    @Test
    public void categoriesChosenPerRowAreStoredByLevel() throws Exception {
        State.User u = loggedInWorker();
        ServiceClassifyMgrActivity mgr = fromMine(start(MainActivity.class), R.id.sb_service_classify,
                ServiceClassifyMgrActivity.class);
        // Confirming the chooser with nothing ticked gives a toast and leaves it open. One tick
        // and a confirm close it.
        ServiceClassifyChooseActivity choose = chooser(mgr, R.id.sb_service_area_important);
        click(choose, R.id.toolbar_right_text);
        assertEquals("您还没有进行选择！", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        tickAndConfirm(choose, 0, 0);
        assertTrue(choose.isFinishing());

        // Group 0 child 0 goes to the important row and group 1 child 0 to the normal row. They
        // are stored in that order: 101 at level "1" and 201 at level "2".
        choose(mgr, R.id.sb_service_area_normal, 1, 0);
        assertEquals("空调维修|删除|", shown(mgr.findViewById(R.id.recycleview_important)));
        assertEquals("水管维修|删除|", shown(mgr.findViewById(R.id.recycleview_normal)));
        click(mgr, R.id.toolbar_right_text);
        waitForToast("提交成功！");
        assertEquals(2, u.workerCategories.size());
        assertEquals(101, u.workerCategories.get(0).id);
        assertEquals("1", u.workerCategories.get(0).level);
        assertEquals(201, u.workerCategories.get(1).id);
        assertEquals("2", u.workerCategories.get(1).level);
    }

    @Test
    public void areasPickedAsImportantAndNormalAreStoredAndShown() throws Exception {
        State.User u = loggedInWorker();
        ServiceAreaInfoActivity info = fromMine(start(MainActivity.class), R.id.sb_service_area,
                ServiceAreaInfoActivity.class);
        click(info, R.id.toolbar_right_text);
        ServiceAreaUpdateActivity update = open(ServiceAreaUpdateActivity.class);

        RecyclerView districts = beijing(update);
        // Submitting before any important area is picked is refused.
        click(update, R.id.toolbar_right_text);
        assertEquals("请选择重点服务区域！", ShadowToast.getTextOfLatestToast());
        RecyclerView chaoyang = pick(update, districts, 0);
        // Unticking street row 1 of district 0 leaves its other two streets ticked.
        tap(row(chaoyang, 1).findViewById(R.id.cb_area));
        assertFalse(((CheckBox) row(chaoyang, 1).findViewById(R.id.cb_area)).isChecked());
        click(update, R.id.tv_street_confirm);
        // In the normal row, unticking street row 1 of district 1 leaves one street.
        click(update, R.id.sb_service_area_normal);
        RecyclerView streets = pick(update, districts, 1);
        clickLater(row(streets, 1));
        click(update, R.id.tv_street_confirm);
        click(update, R.id.toolbar_right_text);

        waitForToast("提交成功！");
        assertEquals("1", u.andCou);
        // The store holds three areas: two important ones from district 0 and one normal. Each is
        // read through area() as level, district id and town id.
        assertEquals(3, u.workerCountries.size());
        assertEquals("1|110105|110105003", area(u.workerCountries.get(1)));
        assertEquals("2|110108|110108001", area(u.workerCountries.get(2)));
        // The info screen refills its lists after the submit, so the test waits for the normal
        // list before reading the important one.
        waitUntil(() -> shown(info.findViewById(R.id.recycleview_normal)).equals("海淀区|删除|万寿路街道|"));
        assertEquals("朝阳区|删除|建外街道|呼家楼街道|", shown(info.findViewById(R.id.recycleview_important)));
    }

    @Test
    public void selectAllTickedThenUntickedPicksNoStreet() throws Exception {
        loggedInWorker();
        ServiceAreaInfoActivity info = fromMine(start(MainActivity.class), R.id.sb_service_area,
                ServiceAreaInfoActivity.class);
        // This path goes through the dialog the info screen opens, picking province, city and
        // district by their row text.
        click(info, R.id.sb_service_area_important);
        View dialog = latestDialog().getWindow().getDecorView();
        click(waitForRow(dialog.findViewById(R.id.rv_dialog_address_list1), "北京市"));
        click(waitForRow(dialog.findViewById(R.id.rv_dialog_address_list2), "北京市"));
        RecyclerView streets = dialog.findViewById(R.id.rv_dialog_address_list4);
        click(waitForRow(dialog.findViewById(R.id.rv_dialog_address_list3), "朝阳区"));
        waitForRow(streets, "建外街道");
        CheckBox all = dialog.findViewById(R.id.ll_all);
        // Two clicks tick and then untick select-all. No street is left picked, so the confirm is
        // refused.
        click(all);
        click(all);
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("请选择服务区域！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDistrictTakenAgainAfterItsCityIsPickedAgainSendsItsStreetsOnce() throws Exception {
        State.User u = loggedInWorker();
        ServiceAreaUpdateActivity update = start(ServiceAreaUpdateActivity.class);
        pick(update, beijing(update), 0);
        click(update, R.id.tv_street_confirm);
        TabLayout tabs = update.findViewById(R.id.tb_dialog_address_tab);
        // Selecting tab 1 goes back to the city step, and the same city and district are picked
        // again.
        tabs.getTabAt(1).select();
        idle();
        RecyclerView streets = pick(update, beijing(update), 0);
        click(update, R.id.tv_street_confirm);
        click(update, R.id.toolbar_right_text);

        waitForToast("提交成功！");
        // The stored count equals the district's street count, so its streets are sent once, not
        // once per pick.
        assertEquals(streets.getAdapter().getItemCount(), u.workerCountries.size());
    }

    private static String area(State.WorkArea a) {
        return a.level + "|" + a.countryId + "|" + a.townId;
    }
}
