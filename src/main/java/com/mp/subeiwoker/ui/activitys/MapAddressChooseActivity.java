package com.mp.subeiwoker.ui.activitys;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
 * 常驻地址: the user enters the province, city, district and address, or picks the first three
 * from the server's areas (their names must equal those of api/area, which the receivers resolve
 * to ids). Confirm posts "type_live_address_choose" with a PoiInfo and closes.
 */
public class MapAddressChooseActivity extends BaseActivity {

    private EditText etvProvince;
    private EditText etvCity;
    private EditText etvDistrict;
    private EditText etvAddress;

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
        Button btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        findViewById(R.id.tv_choose_area).setOnClickListener(this);
        // Confirm is enabled only when all four fields hold text.
        InputTextHelper.with(this)
                .addView(etvProvince)
                .addView(etvCity)
                .addView(etvDistrict)
                .addView(etvAddress)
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
                PoiInfo poiInfo = new PoiInfo();
                poiInfo.province = etvProvince.getText().toString().trim();
                poiInfo.city = etvCity.getText().toString().trim();
                poiInfo.area = etvDistrict.getText().toString().trim();
                poiInfo.name = etvAddress.getText().toString().trim();
                poiInfo.address = poiInfo.name;
                // No map here, so the place has no coordinates: 0,0 stands for unknown.
                poiInfo.location = new LatLng(0, 0);
                EventBus.getDefault().post(new EventEntity("type_live_address_choose", poiInfo));
                finish();
                break;
        }
    }

    private void showAreaDialog() {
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

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }
}
