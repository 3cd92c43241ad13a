/*
 * Shows the stored real-name details in masked form. initView asks the presenter for user info
 * with type 0. getUserInfoSucc then fills the name and ID-number text views. The other contract
 * callbacks and the click handler do nothing.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;
import com.mp.subeiwoker.presenter.contract.PersonalDataContract;
import com.mp.subeiwoker.utils.StringUtils;

import java.util.List;

/**
 * 查看实名认证信息
 */
public class RealAuthInfoActivity extends BaseMvpActivity<PersonalDataPresenter> implements PersonalDataContract.View {
    @BindView(R.id.name_result_tv)
    TextView nameResultTv;
    @BindView(R.id.idcard_result_tv)
    TextView idcardResultTv;
    @BindView(R.id.auth_result_layout)
    LinearLayout authResultLayout;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @Override
    protected int getLayout() {
        return R.layout.activity_real_auth_info;
    }

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText("认证信息");
        mPresenter.getUserInfo(0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void updateSuccess(String result) {

    }

    @Override
    public void updateImageSuccess(String image) {

    }

    @Override
    public void getUserInfoSucc(User user, int type) {
        // The name text comes from getCardFront, passed through the name-masking helper.
        nameResultTv.setText(StringUtils.getNameMaskStr(user.getCardFront()));
        // For an 18-character number, the 10 characters at positions 4 to 13 are starred. For
        // example, ABCD0123456789WXYZ becomes ABCD**********WXYZ. Any length other than 18 or 15
        // leaves the text view unchanged.
        if (user.getCardBack().length() == 18) {
            idcardResultTv.setText(user.getCardBack().replace(user.getCardBack().substring(4, 14), "**********"));
        } else if (user.getCardBack().length() == 15) {
            // For a 15-character number, substring(4, 11) is 7 characters, so the first 4 and last
            // 4 stay visible.
            idcardResultTv.setText(user.getCardBack().replace(user.getCardBack().substring(4, 11), "*******"));
        }
    }

    @Override
    public void getAreaSucc(List<Area> areas, int type) {

    }

    @Override
    public void complateSucc() {

    }
}
