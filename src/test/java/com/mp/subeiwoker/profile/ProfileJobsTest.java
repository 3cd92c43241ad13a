/*
 * Walks a logged-in worker through the profile screens: reading personal data, changing the
 * avatar, nickname and emergency phone, picking a home address, the complete-info gate the
 * dashboard opens, and the info summary. Each test seeds the worker record u through call(), opens
 * screens with start, fromMine or open, acts on them, and checks both the row texts shown and the
 * fields of u. Every test that picks an address calls grantLocation before opening the place
 * screen. It then uses chooseAddress, which steps through a three-level area dialog before typing
 * the street and coordinates.
 */
package com.mp.subeiwoker.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Color;
import android.view.View;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.ui.activitys.CertifiedCarActivity;
import com.mp.subeiwoker.ui.activitys.CertifiedSkillMgrActivity;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.MapAddressChooseActivity;
import com.mp.subeiwoker.ui.activitys.MyInfoActivity;
import com.mp.subeiwoker.ui.activitys.PersonalDataActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaUpdateActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyMgrActivity;
import com.mp.subeiwoker.ui.activitys.UpdateInfoActivity;
import com.mp.subeiwoker.ui.fragments.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.backend.State;

/** The profile, its edits, the onboarding gate and the info summary. */
public class ProfileJobsTest extends ProfileTestBase {

    /**
     * Service towns as JSON, one district with one town id, sent in the serviceTownId_1 slot of
     * update_serviceTown.
     */
    private static final String AREAS = "[{\"district\":110105,\"townIds\":[110105001]}]";

    @Test
    public void profileShowsTheUserInfo() throws Exception {
        State.User u = loggedInWorker();
        // Seeds the emergency phone and address before the screen opens, so the rows must show
        // what the screen loaded rather than anything typed.
        call("api/worker/user/update_info", "emTel", "13700001234", "address", "北京市北京市朝阳区建国路1号");
        PersonalDataActivity data = fromMine(start(MainActivity.class), R.id.userHeader_img, PersonalDataActivity.class);

        waitUntil(() -> u.name.equals(right(data, R.id.sb_person_data_name)));
        // Phone rows keep the first three digits and the digits from index 7 on, so 13700001234
        // shows as 137****1234, as the contact row checks next.
        assertEquals(u.tel.substring(0, 3) + "****" + u.tel.substring(7), right(data, R.id.sb_person_data_phone));
        assertEquals("137****1234", right(data, R.id.sb_person_data_contact_phone));
        assertEquals("1", right(data, R.id.sb_person_data_level));
        assertEquals("北京市北京市朝阳区建国路1号", textOf(data.findViewById(R.id.sb_person_data_address)));
        // No certification was submitted in this test, so the real-name row still reads 未认证.
        assertEquals("未认证", right(data, R.id.sb_person_data_real_auth));
    }

    @Test
    public void avatarPickedInTheGalleryIsUploadedAndShown() throws Exception {
        State.User u = loggedInWorker();
        MainActivity main = start(MainActivity.class);
        PersonalDataActivity data = fromMine(main, R.id.userHeader_img, PersonalDataActivity.class);

        click(data, R.id.fl_person_data_head);
        pickInGallery(data, picture("face", Color.BLUE));

        // Waits for both the upload to set u.headurl and the screen image to show that same URL;
        // the null check covers the time before the upload lands.
        waitUntil(() -> u.headurl != null && u.headurl.equals(shownUrl(data.findViewById(R.id.iv_person_data_head))));
        assertTrue(u.headurl.startsWith("https://oss-bucket.example/user/"));
        assertNotNull(stored(u.headurl));
        // The dashboard header in main, opened before the change and not restarted, shows the new
        // URL too.
        assertEquals(u.headurl, shownUrl(main.findViewById(R.id.userHeader_img)));
    }

    @Test
    public void nicknameIsSavedAndShown() throws Exception {
        State.User u = loggedInWorker();
        PersonalDataActivity data = start(PersonalDataActivity.class);
        waitUntil(() -> u.name.equals(right(data, R.id.sb_person_data_name)));
        click(data, R.id.sb_person_data_name);
        UpdateInfoActivity edit = open(UpdateInfoActivity.class);
        assertEquals(u.name, textOf(edit.findViewById(R.id.info_etv)));

        // An empty nickname is refused with the input_not_allow_empty toast and the edit screen
        // stays open.
        type(edit, R.id.info_etv, "");
        click(edit, R.id.toolbar_right_text);
        assertEquals(app().getString(R.string.input_not_allow_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        type(edit, R.id.info_etv, "王师傅");
        click(edit, R.id.toolbar_right_text);
        // The personal-data row changes as soon as the edit screen closes, while u.name is awaited
        // because the backend save lands later.
        assertTrue(edit.isFinishing());
        assertEquals("王师傅", right(data, R.id.sb_person_data_name));
        waitUntil(() -> "王师傅".equals(u.name));
    }

    @Test
    public void emergencyPhoneIsSavedAndShownKeepingAnAddressPickedInTheSameVisit() throws Exception {
        State.User u = loggedInWorker();
        // Seeds a countryId and address different from the ones picked later, so the final checks
        // can tell whether the phone save kept the picked address.
        call("api/worker/user/update_info", "countryId", "110105", "address", "北京市北京市朝阳区建国路1号");
        grantLocation();
        PersonalDataActivity data = start(PersonalDataActivity.class);
        // 去设置 on the contact row appears because no emergency phone was seeded, and waiting for it
        // means the screen has loaded.
        waitUntil(() -> "去设置".equals(right(data, R.id.sb_person_data_contact_phone)));
        click(data, R.id.sb_person_data_address);
        chooseAddress(open(MapAddressChooseActivity.class), "海淀区", "万寿路8号", "39.907", "116.297");
        waitUntil(() -> "110108".equals(u.countryId));
        // A person takes a moment: the screen has loaded the saved worker again before the phone is changed.
        waitUntil(() -> "110108".equals(ReflectionHelpers.<User>getField(data, "mUser").getCountryId()));
        click(data, R.id.sb_person_data_contact_phone);
        UpdateInfoActivity edit = open(UpdateInfoActivity.class);

        // Ten digits are refused with the phone toast and the screen stays open; the eleven digits
        // typed next pass and show as 138****5678.
        type(edit, R.id.info_etv, "1381234567");
        click(edit, R.id.toolbar_right_text);
        assertEquals("请输入合法的手机号！", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        type(edit, R.id.info_etv, "13812345678");
        click(edit, R.id.toolbar_right_text);
        assertEquals("138****5678", right(data, R.id.sb_person_data_contact_phone));
        waitUntil(() -> "13812345678".equals(u.emTel));
        assertEquals("北京市北京市海淀区万寿路8号", u.address);
        assertEquals("110108", u.countryId);
    }

    @Test
    public void homeAddressIsPickedFromTheAreasAndSavedWithItsIdsAndCoordinates() throws Exception {
        State.User u = loggedInWorker();
        call("api/worker/user/update_info", "emTel", "13700001234");
        // The seeded emTel lets the later check confirm that saving the address leaves the phone
        // unchanged.
        call("api/worker/user/certification", "cardFront", "张三", "cardBack", "110105199003071239", "cardHold", "x");
        grantLocation();
        // From 完善信息, which the dashboard opens first for a verified worker, with 我的 never shown.
        MainActivity main = start(MainActivity.class);
        ComplateUserInfoActivity info = open(ComplateUserInfoActivity.class);
        click(info, R.id.sb_live_addr);
        chooseAddress(open(MapAddressChooseActivity.class), "海淀区", "万寿路8号", "39.907", "116.297");
        // Picking 海淀区 under 北京市 and 北京市 stores province 110000, city 110100 and district 110108,
        // plus the joined address and the typed coordinates as strings.
        waitUntil(() -> "110108".equals(u.countryId));
        assertEquals("110000", u.provinceId);
        assertEquals("110100", u.cityId);
        assertEquals("北京市北京市海淀区万寿路8号", u.address);
        assertEquals("39.907", u.lat);
        assertEquals("116.297", u.lng);
        assertEquals("13700001234", u.emTel);
        assertEquals("北京市北京市海淀区万寿路8号", right(info, R.id.sb_live_addr));
        // The complete-info screen is finished and destroyed so the dashboard's 我的 tab can open
        // personal data next.
        info.finish();
        destroy(info);
        PersonalDataActivity data = fromMine(main, R.id.userHeader_img, PersonalDataActivity.class);
        waitUntil(() -> u.address.equals(textOf(data.findViewById(R.id.sb_person_data_address))));
        data.finish();
        destroy(data);

        // From 我的, after a place in another district: that district's id is saved, not the last one's.
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.sb_live_addr));
        // The second pick must replace countryId with 110102; the 我的 row shows only the street
        // part, while u.address keeps the full joined form.
        chooseAddress(open(MapAddressChooseActivity.class), "西城区", "金融街1号", "39.915", "116.366");
        waitUntil(() -> "110102".equals(u.countryId));
        assertEquals("北京市北京市西城区金融街1号", u.address);
        assertEquals("39.915", u.lat);
        assertEquals("116.366", u.lng);
        assertEquals("金融街1号", right(main, R.id.sb_live_addr));
        PersonalDataActivity reopened = fromMine(main, R.id.userHeader_img, PersonalDataActivity.class);
        waitUntil(() -> u.address.equals(textOf(reopened.findViewById(R.id.sb_person_data_address))));
    }

    @Test
    public void completeInfoIsSubmittedOnceItsAreaCategoriesAndHomeAddressArePicked() throws Exception {
        State.User u = loggedInWorker();
        grantLocation();
        ComplateUserInfoActivity info = start(ComplateUserInfoActivity.class);
        click(info, R.id.sb_service_area);
        ServiceAreaUpdateActivity update = open(ServiceAreaUpdateActivity.class);
        // Picks the first entry of the Beijing list, confirms the street and saves through the
        // toolbar, after which the area row reads 已完善.
        pick(update, beijing(update), 0);
        click(update, R.id.tv_street_confirm);
        click(update, R.id.toolbar_right_text);
        waitUntil(() -> "已完善".equals(right(info, R.id.sb_service_area)));
        click(info, R.id.sb_service_classify);
        ServiceClassifyMgrActivity mgr = open(ServiceClassifyMgrActivity.class);
        // Positions 0, 0 pick the first category; here the manager screen is closed without its
        // toolbar save.
        choose(mgr, R.id.sb_service_area_important, 0, 0);
        mgr.finish();
        destroy(mgr);
        click(info, R.id.sb_live_addr);
        chooseAddress(open(MapAddressChooseActivity.class), "海淀区", "万寿路8号", "39.907", "116.297");
        type(info, R.id.etv_phone, "13700001234");

        // clickLater queues the commit click; the screen finishing marks a successful submit,
        // after which the saved phone, district and address are checked.
        clickLater(info, R.id.btn_commit);
        waitUntil(info::isFinishing);
        assertEquals("13700001234", u.emTel);
        assertEquals("110108", u.countryId);
        assertEquals("北京市北京市海淀区万寿路8号", u.address);
    }

    /** The person allows the location and storage the address picker asks for. */
    private static void grantLocation() {
        // Grants the location, storage and phone-state permissions the place screen asks for.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** On the place screen: 北京市, 北京市 and the district from the area picker, then the typed fields. */
    private static void chooseAddress(MapAddressChooseActivity map, String district, String address,
            String latitude, String longitude) throws Exception {
        click(map, R.id.tv_choose_area);
        // The area picker is the latest dialog; its three lists fill one after another, so each
        // row is awaited before it is clicked.
        View picker = latestDialog().getWindow().getDecorView();
        click(waitForRow(picker.findViewById(R.id.rv_dialog_address_list1), "北京市"));
        click(waitForRow(picker.findViewById(R.id.rv_dialog_address_list2), "北京市"));
        click(waitForRow(picker.findViewById(R.id.rv_dialog_address_list3), district));
        // The district field is filled by the dialog, while street and coordinates are typed, and
        // the confirm closes the place screen at once.
        assertEquals(district, textOf(map.findViewById(R.id.etv_district)));
        type(map, R.id.etv_address, address);
        type(map, R.id.etv_latitude, latitude);
        type(map, R.id.etv_longitude, longitude);
        click(map, R.id.btn_confirm);
        assertTrue(map.isFinishing());
    }

    @Test
    public void dashboardGateOpensCompleteInfoWhichClosesOnceCategoriesAndAreasAreSet() throws Exception {
        State.User u = loggedInWorker();
        call("api/worker/user/certification", "cardFront", "张三", "cardBack", "110105199003071239", "cardHold", "x");
        // With verification and areas seeded but no category, the dashboard opens 完善信息, where the
        // area row reads 已完善 and the category row still asks for a choice.
        call("api/worker/user/update_serviceTown", "andCou", "1", "serviceTownId_3", "", "serviceTownId_2", "",
                "serviceTownId_1", AREAS);
        start(MainActivity.class);
        ComplateUserInfoActivity info = open(ComplateUserInfoActivity.class);
        waitUntil(() -> "已完善".equals(right(info, R.id.sb_service_area)));
        assertEquals("请选择服务品类", right(info, R.id.sb_service_classify));

        click(info, R.id.sb_service_area);
        open(ServiceAreaUpdateActivity.class);
        click(info, R.id.sb_service_classify);
        ServiceClassifyMgrActivity mgr = open(ServiceClassifyMgrActivity.class);
        choose(mgr, R.id.sb_service_area_important, 0, 0);
        // Saving one category makes the gate screen finish without further clicks, leaving exactly
        // one entry in u.workerCategories.
        click(mgr, R.id.toolbar_right_text);

        waitUntil(info::isFinishing);
        assertEquals("已完善", right(info, R.id.sb_service_classify));
        assertEquals(1, u.workerCategories.size());
    }

    @Test
    public void myInfoListsAreasAndCategoriesAndOpensTheScreensBehindItsRows() throws Exception {
        loggedInWorker();
        // Two categories and two districts, each seeded in its own slot, appear joined by ";" in
        // the summary rows.
        call("api/worker/user/update_category", "categorySecondId_1", "101", "categorySecondId_2", "201");
        call("api/worker/user/update_serviceTown", "andCou", "1", "serviceTownId_3", "",
                "serviceTownId_2", "[{\"district\":110108,\"townIds\":[110108001]}]", "serviceTownId_1", AREAS);
        MyInfoActivity info = fromMine(start(MainActivity.class), R.id.tv_person_info, MyInfoActivity.class);

        waitUntil(() -> "空调维修;水管维修".equals(right(info, R.id.sb_service_classify)));
        assertEquals("朝阳区;海淀区", right(info, R.id.sb_service_area));
        // With no car certificate, both the car row and the car screen read 去认证.
        assertEquals("去认证", right(info, R.id.sb_car_certified));

        // Each summary row is clicked in turn, and the screen it leads to must open.
        click(info, R.id.sb_certified);
        open(CertifiedSkillMgrActivity.class);
        click(info, R.id.sb_car_certified);
        CertifiedCarActivity car = open(CertifiedCarActivity.class);
        waitUntil(() -> "去认证".equals(textOf(car.findViewById(R.id.tv_auth_state))));
        click(info, R.id.sb_person_data);
        open(PersonalDataActivity.class);
    }
}
