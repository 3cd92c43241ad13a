/*
 * Lists four skill certificates, marks those already uploaded, and opens the upload screen for the
 * row tapped. initView asks the presenter for the user, and getUserInfoSucc records each
 * certificate's image string in imgsArr by its type. onClick then passes the matching skill code
 * and that slot's string on.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.entity.WorkerSkill;
import com.mp.subeiwoker.presenter.CertifiedSkillPresenter;
import com.mp.subeiwoker.presenter.contract.CertifiedSkillContract;
import com.mp.subeiwoker.ui.SkillEnum;
import com.mp.subeiwoker.utils.JumpUtil;

import java.util.Map;

/**
 * 证书认证
 */
public class CertifiedSkillMgrActivity extends BaseMvpActivity<CertifiedSkillPresenter> implements CertifiedSkillContract.View {

    @BindView(R.id.sb_skill_home)
    SettingBar sbSkillHome;
    @BindView(R.id.sb_skill_electric)
    SettingBar sbSkillElectric;
    @BindView(R.id.sb_skill_high)
    SettingBar sbSkillHigh;
    @BindView(R.id.sb_skill_lock)
    SettingBar sbSkillLock;
    /**
     * Slots 0 to 3 match certificate types "0" to "3" and the home, electric, high and lock rows.
     * An empty string means nothing has been loaded for that slot.
     */
    private String[] imgsArr = {"", "", "", ""};

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("证书认证");
        // The result arrives through getUserInfoSucc. Until then, every tap passes an empty image
        // string.
        mPresenter.getUserInfo();
    }

    @Override
    @OnClick({R.id.sb_skill_home, R.id.sb_skill_electric, R.id.sb_skill_high, R.id.sb_skill_lock})
    @SingleClick
    public void onClick(View view) {
        // Each row passes its own skill code with the same-index slot, so the array order must
        // match the row order.
        switch (view.getId()) {
            case R.id.sb_skill_home:
                JumpUtil.go2SkillUploadActivity(mContext, SkillEnum.SKILL_HOME.code, imgsArr[0]);
                break;
            case R.id.sb_skill_electric:
                JumpUtil.go2SkillUploadActivity(mContext, SkillEnum.SKILL_ELECTRIC.code, imgsArr[1]);
                break;
            case R.id.sb_skill_high:
                JumpUtil.go2SkillUploadActivity(mContext, SkillEnum.SKILL_HIGH.code, imgsArr[2]);
                break;
            case R.id.sb_skill_lock:
                JumpUtil.go2SkillUploadActivity(mContext, SkillEnum.SKILL_LOCK.code, imgsArr[3]);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certified_skill_mgr;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * This screen submits nothing, so the success callback is empty.
     */
    @Override
    public void opSucc() {

    }

    @Override
    public void getUserInfoSucc(User user) {
        // A null or empty certificate list leaves every row and slot unchanged. Types other than
        // "0" to "3" are ignored, and a repeated type overwrites the earlier images.
        if (null != user.getWorkerCertificates() && user.getWorkerCertificates().size() > 0) {
            for (int i = 0; i < user.getWorkerCertificates().size(); i++) {
                WorkerSkill skill = user.getWorkerCertificates().get(i);
                if (skill.getType().equals("0")) {
                    sbSkillHome.setRightText("已上传");
                    imgsArr[0] = skill.getImages();
                } else if (skill.getType().equals("1")) {
                    sbSkillElectric.setRightText("已上传");
                    imgsArr[1] = skill.getImages();
                } else if (skill.getType().equals("2")) {
                    sbSkillHigh.setRightText("已上传");
                    imgsArr[2] = skill.getImages();
                } else if (skill.getType().equals("3")) {
                    sbSkillLock.setRightText("已上传");
                    imgsArr[3] = skill.getImages();
                }
            }
        }
    }

    @Override
    public void submitInfo(Map<String, String> map) {

    }
}
