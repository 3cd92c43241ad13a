/*
 * Lets the user add a new delivery address or edit an existing one. initView reads a Receiver and
 * a "new"/"edit" type from the launching Intent and prefills the form. The region row opens a
 * three-level area picker whose province, city and district choices are kept in fields. The save
 * button validates the inputs and passes them to the presenter. When an operation succeeds, the
 * presenter calls opSucc, which posts an "update_addr" EventBus event and closes the screen. The
 * picked Area objects and the incoming Receiver are the state shared between the picker callback
 * and the save path.
 */
package com.mp.subeiwoker.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.Validates;
import com.calvotix.library.widget.SwitchButton;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.Receiver;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.presenter.EditAddressPresenter;
import com.mp.subeiwoker.presenter.contract.EditAddressContract;
import com.mp.subeiwoker.ui.dialog.AddressNormalDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：收货地址编辑/新增界面<br>
 */
public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements EditAddressContract.View, View.OnClickListener {

    @BindView(R.id.et_address_name)
    EditText etAddressName;
    @BindView(R.id.et_address_telephone)
    EditText etAddressTelephone;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_select_region)
    TextView tvSelectRegion;
    @BindView(R.id.rl_addadress_area)
    LinearLayout rlAddadressArea;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.et_address_desc)
    EditText etAddressDesc;
    @BindView(R.id.ll_loan_name)
    LinearLayout llLoanName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.sb_feed_switch)
    SwitchButton switchButton;

    /**
     * Either "new" or "edit", taken from the intent; it decides the title, whether the delete
     * action is shown and which presenter call save makes.
     */
    private String type;
    private String name;
    private String phone;
    private String region;
    private String address;
    /**
     * Address being edited, or null when the intent carried none; save uses its id, and its
     * original region when no new one was picked.
     */
    private Receiver mReceiver;
    /**
     * These three are set only by the area picker callback and stay null until the user picks a
     * region.
     */
    private Area mProvince;
    private Area mCity;
    private Area mArea;
    /**
     * String form of the receiver id, filled by setInitData.
     */
    private String receiverId;

    public static final int RESULT_CODE_NEW = 100;
    public static final int RESULT_CODE_EDIT = 200;

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initView() {
        initTitleBack();

        Intent intent = getIntent();
        mReceiver = (Receiver) intent.getSerializableExtra("address");
        type = intent.getStringExtra("type");
        // Any other type value keeps the default title and adds no delete action.
        if ("new".equals(type)) {
            setTitleText("新增收货地址");
        } else if ("edit".equals(type)) {
            setTitleText("编辑收货地址");
            setRightTitleText(R.string.common_delete);
        }

        if (mReceiver != null) {
            setInitData(mReceiver, type);
        } else {
            setInitData(null, type);
        }

        setInitData(mReceiver, type);
    }

    @Override
    public void setInitData(Receiver receiver, String type) {
        if (receiver != null) {
            etAddressName.setText(receiver.getName());
            etAddressTelephone.setText(receiver.getMobile());

            tvSelectRegion.setText(String.format("%s%s%s", receiver.getProvince(), receiver.getCity(), receiver.getArea()));
            etAddressDesc.setText(receiver.getDetailAddress());
            receiverId = String.valueOf(receiver.getId());
        }
        this.type = type;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void opSucc() {
        EventUtil.showToast(mContext, "提交成功！");
        EventBus.getDefault().post(new EventEntity("update_addr"));
        finish();
    }

    @Override
    @OnClick({R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                onSaveClicked();
                break;
            case R.id.toolbar_right_text:
                deleteAddress();
                break;
        }
    }

    /**
     * 保存修改信息或新增地址
     */
    private void onSaveClicked() {
        // Values are re-read on every click; region is the displayed label text, so a prefilled
        // edit passes its check without re-picking.
        name = etAddressName.getText().toString();
        phone = etAddressTelephone.getText().toString();
        region = tvSelectRegion.getText().toString();
        address = etAddressDesc.getText().toString();
        // Checks run in this order and stop at the first failure with a toast: name, phone
        // present, phone format via Validates.isMobile, region, detail; getText().toString()
        // yields "" rather than null for an empty field.
        if (name == null || "".equals(name)) {
            EventUtil.showToast(mContext, "收货人姓名不能为空！");
            return;
        }

        if (phone == null || "".equals(phone)) {
            EventUtil.showToast(mContext, "收货人电话不能为空！");
            return;
        }
        if (!Validates.isMobile(phone)) {
            EventUtil.showToast(mContext, "请填写一个正确的手机号码！");
            return;
        }
        if (region == null || "".equals(region)) {
            EventUtil.showToast(mContext, "收货人地区不能为空！");
            return;
        }
        if (address == null || "".equals(address)) {
            EventUtil.showToast(mContext, "收货人详细地址不能为空！");
            return;
        }
        // For a new address, the region names come from the Area objects the picker stored.
        if ("new".equals(type)) {
            mPresenter.addNewAddress(name, phone, mProvince.getName(), mCity.getName(), mArea.getName(), address);
        } else {
            // Editing without a new pick (mProvince still null) resends the receiver's original
            // province, city and area, so only name, phone and detail change.
            if (mProvince == null) {
                mPresenter.modifyAddress(mReceiver.getId(), name, phone, mReceiver.getProvince(), mReceiver.getCity(), mReceiver.getArea(), address);
            } else {
                mPresenter.modifyAddress(mReceiver.getId(), name, phone, mProvince.getName(), mCity.getName(), mArea.getName(), address);

            }
        }
    }

    @OnClick({R.id.rl_addadress_area})
    public void onClicked() {
        showAddrDialog();
    }

    private void showAddrDialog() {
        // Level 3 limits the picker to province, city and district, so the town and village
        // arguments are ignored; cancelling keeps any earlier selection and label.
        new AddressNormalDialog.Builder(this)
                .setTitle("请选择地区")
                .setCancelable(true)
                .setLevel(3)
                .setListener(new AddressNormalDialog.OnListener() {

                    @Override
                    public void onSelected(Dialog dialog, Area province, Area city, Area district, Area town, Area village) {
                        mProvince = province;
                        mCity = city;
                        mArea = district;
                        tvSelectRegion.setText(String.format("%s%s%s", province.getName(), city.getName(), district.getName()));
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress() {
        // Asks for confirmation first; the positive button deletes by mReceiver's id, and the
        // negative button only dismisses, so this relies on a receiver having been passed in.
        new MaterialDialog.Builder(mContext).title(R.string.tip).content("是否确认删除地址？")
                .positiveText(R.string.common_delete).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.delAddress(mReceiver.getId());
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).show();
    }
}
