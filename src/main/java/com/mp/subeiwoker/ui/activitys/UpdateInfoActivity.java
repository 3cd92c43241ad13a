/*
 * Edits one profile text value and returns it through EventBus. getIntentData reads the type and
 * the current value, and initView fills the field with that value. Pressing the toolbar save text
 * posts the edited value as an event chosen by type, then closes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hutool.core.lang.Validator;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.eventbus.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 更新个信息
 */
public class UpdateInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.info_etv)
    EditText infoEtv;

    /**
     * Only username or emtel selects an event. With any other type, save does nothing after the
     * empty check.
     */
    private String type;//從什么地方啓動
    private String value;//當前填充的值

    @Override
    protected void initView() {
        initTitleBack();
        setTitleText(getString(R.string.personal_modify_info));
        setRightTitleText(R.string.common_step_save);
        infoEtv.setText(value);
    }

    @Override
    protected void getIntentData() {
        type = getIntent().getStringExtra("type");
        value = getIntent().getStringExtra("value");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_info;
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar save text is handled. An empty field shows a toast and keeps the screen
        // open.
        if(v.getId()==R.id.toolbar_right_text){
            String newValue=infoEtv.getText().toString();
            if(TextUtils.isEmpty(newValue)){
                EventUtil.showToast(this,getString(R.string.input_not_allow_empty));
            }else {
                if (type.equals("username")) {
                    EventBus.getDefault().post(new EventEntity("type_update_user_name", newValue));
                    finish();
                }else if(type.equals("emtel")){//更新緊急聯系人
                    // Hutool's isMobile checks the text against a mobile-number pattern. A failing
                    // number leaves the screen open so it can be corrected.
                    if(!Validator.isMobile(newValue)){
                        EventUtil.showToast(mContext,"请输入合法的手机号！");
                        return;
                    }
                    EventBus.getDefault().post(new EventEntity("type_update_user_emtel", newValue));
                    finish();
                }
            }
        }
    }
}
