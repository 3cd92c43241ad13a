/*
 * Shows the rules title on the activity_rule layout and implements the rule-list view contract
 * with the same RulePresenter as RuleActivity. The OnClick annotation routes taps on the four rule
 * entries to onClick.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;

import butterknife.OnClick;

import com.mp.subeiwoker.R;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.Rule;
import com.mp.subeiwoker.presenter.RulePresenter;
import com.mp.subeiwoker.presenter.contract.RuleContract;

import java.util.List;

public class RulebackActivity extends BaseMvpActivity<RulePresenter> implements RuleContract.View {

    private String[] arr={"结算规则","服务标准","奖惩规则","辅材收费规则"};

    @Override
    @OnClick({R.id.sb_rule_1, R.id.sb_rule_2, R.id.sb_rule_3, R.id.sb_rule_4})
    public void onClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        // Shares activity_rule with RuleActivity, so this layout must contain the four sb_rule ids
        // bound for this class, or binding fails.
        return R.layout.activity_rule;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initView() {
        super.initView();
        // Back handling is set up before the title, matching RuleActivity's order.
        initTitleBack();
        setTitleText(R.string.app_rule);

    }

    @Override
    public void getListSucc(List<Rule> list) {

    }
}
