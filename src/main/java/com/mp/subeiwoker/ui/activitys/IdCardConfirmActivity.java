/*
 * Lets the user confirm the name and ID number read from an ID card, shows the card photo, and
 * forwards all three to a liveness check. The launching intent supplies the name, number and image
 * path under the EXT_ keys. initView reads them and attaches text watchers that show each field's
 * clear icon only while the field has text. Pressing next trims both fields, validates them in
 * order and, if the console config enables action liveness, starts FaceLivenessExpActivity with
 * the same three extras. An auth_close event from the bus finishes the screen.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.basic.BaseActivity;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.eventbus.EventEntity;
import com.mp.subeiwoker.manager.ConsoleConfigManager;
import com.mp.subeiwoker.utils.IDCardUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdCardConfirmActivity extends BaseActivity {
    private static final String TAG = "com.mp.subeiwoker.ui.activitys.IdCardConfirmActivity";
    @BindView(R.id.image_name_delete)
    ImageView mImageNameInputDelete;
    @BindView(R.id.image_num_delete)
    ImageView mImageNumInputDelete;

    /**
     * The same three keys are read from the launching intent and written to the intent for the
     * liveness screen, so both ends must use these names.
     */
    public static final String EXT_USERNAME = "username";
    public static final String EXT_ID_NUMBER = "idNumber";
    public static final String EXT_ID_IMAGE_PATH = "idImagePath";
    private Context mContext;
    /**
     * Kept as a field because it is forwarded to the next screen and written into saved state, not
     * only used for the preview.
     */
    String idImagePath;

    private EditText mEditName, mEditIdNum;
    private TextView mTextInValid;
    private ImageView mImageIdCard;

    private String mUsername;
    private String mIdNumber;

    @Override
    protected int getLayout() {
        return R.layout.activity_idcard_confirm;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both clear icons are hidden on stop. They show again only when a watcher sees non-empty
        // text.
        if (mImageNameInputDelete != null) {
            mImageNameInputDelete.setVisibility(View.GONE);
        }
        if (mImageNumInputDelete != null) {
            mImageNumInputDelete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mContext != null) {
            mContext = null;
        }
    }

    @OnClick
    @Override
    public void initView() {
        super.initView();
        initTitleBack();
        setTitleText("确认个人信息");
        // These views are looked up by hand, unlike the two clear icons, which come from the view
        // binding.
        mEditName = (EditText) findViewById(R.id.edit_name);
        mEditIdNum = (EditText) findViewById(R.id.edit_num);
        mTextInValid = (TextView) findViewById(R.id.text_invalid);
        // INVISIBLE rather than GONE keeps the error line's space reserved, so showing a message
        // later does not shift the layout.
        mTextInValid.setVisibility(View.INVISIBLE);
        mImageIdCard = (ImageView) findViewById(R.id.image_idcard);
        // initData runs before initListener, so text set from the intent is written before the
        // watchers exist. Prefilled fields therefore do not show their clear icons until they are
        // edited.
        initData();
        initListener();
    }

    private void initData() {
        mContext = this;
        Intent intent = getIntent();
        // Each extra is optional. A missing name or number leaves that field as laid out, and a
        // missing path leaves the preview empty and idImagePath null when it is forwarded.
        if (intent != null) {
            String username = intent.getStringExtra(EXT_USERNAME);
            String idNumber = intent.getStringExtra(EXT_ID_NUMBER);
            idImagePath = intent.getStringExtra(EXT_ID_IMAGE_PATH);
            Bitmap bitmap;
            if (username != null) {
                mEditName.setText(username);
            }
            if (idNumber != null) {
                mEditIdNum.setText(idNumber);
            }
            if (idImagePath != null) {
                // If the file is missing, the error is logged and the image stays empty. A file
                // that cannot be decoded yields a null bitmap. The stream is closed either way.
                try (FileInputStream in = new FileInputStream(idImagePath)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    mImageIdCard.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Only the image path is stored here; the text fields are not written to the bundle.
        outState.putString(EXT_ID_IMAGE_PATH, idImagePath);
    }

    private void initListener() {
        // The activity itself is the listener, so clear-icon clicks land in the same onClick as
        // the next button.
        mImageNumInputDelete.setOnClickListener(this);
        mImageNameInputDelete.setOnClickListener(this);
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: deleting the last character gives length 0 and hides the icon; typing
                // one character shows it again.
                if (s != null && s.length() != 0) {
                    mImageNameInputDelete.setVisibility(View.VISIBLE);
                } else {
                    mImageNameInputDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditIdNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    mImageNumInputDelete.setVisibility(View.VISIBLE);
                } else {
                    mImageNumInputDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onStartNext() {
        // Values are trimmed, so a field holding only spaces counts as empty and fails the first
        // checks in jumpToOnlineVerify.
        mUsername = mEditName.getText().toString().trim();
        mIdNumber = mEditIdNum.getText().toString().trim();
        jumpToOnlineVerify();
    }

    //回到OCR
    public void onRetakeOcr(View view) {
        // Going back to capture only finishes this screen and returns to whatever activity is
        // below it.
        finish();
    }

    private void jumpToOnlineVerify() {
        // Checks run in a fixed order and stop at the first failure, so only one message shows:
        // empty name, empty number, invalid name, then invalid number.
        if (TextUtils.isEmpty(mUsername)) {
            mTextInValid.setVisibility(View.VISIBLE);
            mTextInValid.setText("用户名不能为空");
            return;
        }
        if (TextUtils.isEmpty(mIdNumber)) {
            mTextInValid.setVisibility(View.VISIBLE);
            mTextInValid.setText("身份证不能为空");
            return;
        }
        if (!IDCardUtil.checkName(mUsername)) {
            mTextInValid.setVisibility(View.VISIBLE);
            mTextInValid.setText("姓名填写不合法");
            return;
        }

        try {
            if (!IDCardUtil.checkIdCardNum(mIdNumber)) {
                mTextInValid.setVisibility(View.VISIBLE);
                mTextInValid.setText("身份证号填写不合法");
                return;
            }
        } catch (ParseException e) {
            // A parse failure inside the number check gets the same message as an invalid number
            // and also stops the flow.
            e.printStackTrace();
            mTextInValid.setVisibility(View.VISIBLE);
            mTextInValid.setText("身份证号填写不合法");
            return;
        }
        // Once every check passes, the error line and both clear icons are cleared before leaving.
        mTextInValid.setVisibility(View.INVISIBLE);
        mImageNameInputDelete.setVisibility(View.GONE);
        mImageNumInputDelete.setVisibility(View.GONE);

        Intent intent = new Intent();
        boolean isOpenActionLive = ConsoleConfigManager.getInstance(mContext).getConfig().isOpenActionLive();
        // With action liveness off, nothing is started and the user stays on this screen with the
        // error line cleared.
        if (isOpenActionLive) { // 表示打开了动作活体
            intent.setClass(this, FaceLivenessExpActivity.class);
            intent.putExtra(EXT_USERNAME, mUsername);
            intent.putExtra(EXT_ID_NUMBER, mIdNumber);
            intent.putExtra(EXT_ID_IMAGE_PATH, idImagePath);
            startActivity(intent);
        }

    }

    @OnClick(R.id.btn_next)
    @Override
    public void onClick(View v) {
        // These checks are not exclusive. The icons are matched by identity and the next button by
        // id, and a view that matches none of them is ignored.
        if (v == mImageNameInputDelete) {
            if (mEditName != null) {
                mEditName.setText("");
            }
        }
        if (v == mImageNumInputDelete) {
            if (mEditIdNum != null) {
                mEditIdNum.setText("");
            }
        }
        if (v.getId() == R.id.btn_next) {
            onStartNext();
        }
    }


    /**
     * Delivery happens on the main thread because the handler may call finish. Event types other
     * than auth_close are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventListener(EventEntity event) {
        String type = event.getType();
        switch (type) {
            case "auth_close":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attach and detach, so events arrive only while the window is
        // attached.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
