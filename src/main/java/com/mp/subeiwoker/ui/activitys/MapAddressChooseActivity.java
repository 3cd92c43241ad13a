/*
 * The area dialog fills the three area fields, and the user types the address and coordinates.
 * Confirm then turns all six fields into one PoiInfo for EventBus subscribers. Nothing is kept
 * between visits: the event carries the whole result and the screen finishes after posting it. The
 * post is not sticky, so a receiver must already be registered when Confirm is pressed.
 */
package com.mp.subeiwoker.ui.activitys;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.component.InputTextHelper;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.ui.dialog.AddressNormalDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 常驻地址: the user picks the province, city and district from the server's areas (the receivers
 * resolve their names to ids in api/area), types the address and gives the place's latitude and
 * longitude, as a tap on a map would. Confirm posts "type_live_address_choose" with a PoiInfo and
 * closes.
 */
public class MapAddressChooseActivity extends BaseActivity {

    /**
     * Set by the area dialog's selection and read only when Confirm is pressed.
     */
    private TextView etvProvince;
    private TextView etvCity;
    private TextView etvDistrict;
    private EditText etvAddress;
    private EditText etvLatitude;
    private EditText etvLongitude;

    @Override
    protected int getLayout() {
        return R.layout.activity_map_address_choose;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("选择地址");
        etvProvince = findViewById(R.id.etv_province);
        etvCity = findViewById(R.id.etv_city);
        etvDistrict = findViewById(R.id.etv_district);
        etvAddress = findViewById(R.id.etv_address);
        etvLatitude = findViewById(R.id.etv_latitude);
        etvLongitude = findViewById(R.id.etv_longitude);
        Button btnConfirm = findViewById(R.id.btn_confirm);
        // The activity handles clicks for both Confirm and the area link, telling them apart by
        // view id in onClick.
        btnConfirm.setOnClickListener(this);
        findViewById(R.id.tv_choose_area).setOnClickListener(this);
        // Confirm is enabled only when all six fields hold text.
        InputTextHelper.with(this)
                .addView(etvProvince)
                .addView(etvCity)
                .addView(etvDistrict)
                .addView(etvAddress)
                .addView(etvLatitude)
                .addView(etvLongitude)
                .setMain(btnConfirm)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_area:
                showAreaDialog();
                break;
            case R.id.btn_confirm:
                // The coordinates are parsed before the PoiInfo is built, so a bad number stops
                // the whole confirm with a toast and nothing is posted.
                LatLng location;
                try {
                    // Double.parseDouble ignores surrounding whitespace, so " 121.47 " parses. An
                    // empty or non-numeric field lands in the catch.
                    location = new LatLng(Double.parseDouble(etvLatitude.getText().toString()),
                            Double.parseDouble(etvLongitude.getText().toString()));
                } catch (NumberFormatException e) {
                    toast("请输入正确的经纬度");
                    // This break leaves the switch before finish, so the screen stays open and the
                    // user can correct the values.
                    break;
                }
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.province = etvProvince.getText().toString().trim();
                poiInfo.city = etvCity.getText().toString().trim();
                poiInfo.area = etvDistrict.getText().toString().trim();
                poiInfo.name = etvAddress.getText().toString().trim();
                // The typed address is used as both the place name and its address.
                poiInfo.address = poiInfo.name;
                poiInfo.location = location;
                // Subscribers match on this type string and take the PoiInfo as the payload.
                EventBus.getDefault().post(new EventEntity("type_live_address_choose", poiInfo));
                // Closes only after a successful confirm; leaving by back posts nothing.
                finish();
                break;
        }
    }

    private void showAreaDialog() {
        // The listener reads only province, city and district, matching the three levels asked for
        // here; town and village are ignored.
        new AddressNormalDialog.Builder(this)
                .setTitle("请选择地区")
                .setCancelable(true)
                .setLevel(3)
                .setListener(new AddressNormalDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, Area province, Area city, Area district, Area town, Area village) {
                        etvProvince.setText(province.getName());
                        etvCity.setText(city.getName());
                        etvDistrict.setText(district.getName());
                    }

                    // Cancelling leaves the area fields as they were.
                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}
