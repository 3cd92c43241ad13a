/*
 * Runs a login screen with two modes, password login and SMS-code login, switched by a two-title
 * tab strip that sets loginType and shows one of two input layouts. Text listeners enable the
 * commit button once the active mode's fields look complete. onClick checks the fields for the
 * current mode and passes them to mPresenter, which answers through loginSuccess or
 * getCodeSuccess. On success the user data and token go into shared preferences and a push alias
 * is registered before the main screen opens. Keyboard callbacks slide the form body up and shrink
 * the logo when the keyboard would cover the form, then reverse that when it closes.
 */
package com.mp.subeiwoker.ui.activitys;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvotix.library.component.InputTextHelper;
import com.calvotix.library.utils.EventUtil;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.utils.Validates;
import com.calvotix.library.widget.CountdownView;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.aop.SingleClick;
import com.mp.subeiwoker.basic.BaseMvpActivity;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.jpush.TagAliasOperatorHelper;
import com.mp.subeiwoker.presenter.LoginPresenter;
import com.mp.subeiwoker.presenter.contract.LoginContract;
import com.mp.subeiwoker.utils.KeyboardWatcher;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LoginActivity extends BaseMvpActivity<LoginPresenter>
        implements LoginContract.View, KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.iv_login_logo)
    ImageView mLogoView;
    @BindView(R.id.ll_login_body)
    LinearLayout mBodyLayout;
    @BindView(R.id.et_login_phone)
    EditText mPhoneView;
    @BindView(R.id.et_login_password)
    EditText mPasswordView;
    @BindView(R.id.btn_login_commit)
    Button mCommitView;
    @BindView(R.id.v_login_blank)
    View mBlankView;
    @BindView(R.id.ll_login_other)
    View mOtherView;
    @BindView(R.id.iv_login_qq)
    View mQQView;
    @BindView(R.id.iv_login_wx)
    View mWeChatView;
    @BindView(R.id.login_magic_indicator)
    MagicIndicator loginMagicIndicator;
    @BindView(R.id.pwd_login_layout)
    LinearLayout pwdLoginLayout;
    @BindView(R.id.sms_login_layout)
    LinearLayout smsLoginLayout;
    @BindView(R.id.et_phone_sms)
    EditText mEtvPhoneSms;
    @BindView(R.id.et_code)
    EditText mEtvCode;
    @BindView(R.id.cv_login_countdown)
    CountdownView mCountDownView;
    /**
     * Scale the logo shrinks to while the keyboard is open; the close animation starts from the
     * same value, so changing it here keeps both directions matched.
     */
    private final float mLogoScale = 0.8f;
    /**
     * Duration in milliseconds shared by every body and logo animation on this screen.
     */
    private final int mAnimTime = 300;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        // Hands this activity to the activity component for injection before the screen is used.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {

        // Clears the title so only the layout's own content identifies the screen.
        setTitleText("");

        // The helper is given the phone and password fields and the commit button as its main
        // view. The listener returns true when either mode is filled in: an 11-character phone
        // with a password of at least 6 characters, or an 11-character SMS phone with a non-blank
        // code. For example an 11-digit phone with a 5-character password fails the first clause.
        InputTextHelper.with(this)
                .addView(mPhoneView)
                .addView(mPasswordView)
                .setMain(mCommitView)
                .setListener(helper ->
                        (mPhoneView.getText().toString().length() == 11
                                && mPasswordView.getText().toString().length() >= 6) ||
                                (mEtvPhoneSms.getText().toString().length() == 11
                                        && mEtvCode.getText().toString().trim().length() > 0)

                ).build();

        // The SMS fields are not added to the helper, so these two watchers check the SMS mode
        // themselves after every edit; they only ever set the button enabled.
        mEtvPhoneSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same test as the helper's second clause: only the code is trimmed, so a code of
                // spaces counts as empty while the phone length includes any spaces.
                if (mEtvPhoneSms.getText().toString().length() == 11 && mEtvCode.getText().toString().trim().length() > 0) {
                    mCommitView.setEnabled(true);
                }
            }
        });

        mEtvCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtvPhoneSms.getText().toString().length() == 11 && mEtvCode.getText().toString().trim().length() > 0) {
                    mCommitView.setEnabled(true);
                }
            }
        });

        initTab();
    }

    /**
     * 0 means password mode and 1 means SMS mode; onClick reads it to choose which fields to
     * submit. It starts at 0 to match the first tab and the password layout.
     */
    private int loginType = 0;

    private void initTab() {
        // Index 0 is the password tab and index 1 the SMS tab, matching the loginType values set
        // in the click handler.
        final String[] types = new String[]{"账号密码登录", "手机号快捷登录"};
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are the same, so the selected tab is shown only by
                // the indicator line.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorAccent));
                simplePagerTitleView.setText(types[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No pager drives this indicator, so the click moves the indicator itself
                        // and refreshes the navigator.
                        loginMagicIndicator.onPageSelected(index);
                        commonNavigator.notifyDataSetChanged();
                        // Only one layout is visible at a time, which keeps the hidden mode's
                        // fields out of the way while loginType decides what gets submitted.
                        if (index == 0) {
                            loginType = 0;
                            pwdLoginLayout.setVisibility(View.VISIBLE);
                            smsLoginLayout.setVisibility(View.GONE);
                        } else if (index == 1) {
                            loginType = 1;
                            pwdLoginLayout.setVisibility(View.GONE);
                            smsLoginLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the set width instead of the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // One third of the screen width; on a 1080-pixel-wide screen the line is 360
                // pixels.
                indicator.setLineWidth(UIUtil.getScreenWidth(mContext) / 3f);
                // A 2dp line converted to pixels for the current density.
                indicator.setLineHeight(UIUtil.dip2px(mContext, 2));
                indicator.setColors(getResources().getColor(R.color.colorAccent));
                return indicator;
            }
        });
        loginMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Draws the splitter only between the two titles, inset 15dp at its ends.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        loginMagicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Bound to the commit, get-code, forgot-password and register views; each case either returns
     * early after a toast or starts one action.
     */
    @OnClick({R.id.tv_reg, R.id.cv_login_countdown, R.id.tv_login_forget, R.id.btn_login_commit})
    @SingleClick
    @Override
    public void onClick(View v) {
        String phone;
        switch (v.getId()) {
            case R.id.btn_login_commit:
                if (loginType == 0) {
                    // Password mode checks only that the phone has 11 characters; the password
                    // length was already required for the button to be enabled. Both values are
                    // trimmed before they go to the presenter.
                    if (mPhoneView.getText().toString().length() != 11) {
                        toast(R.string.common_phone_input_error);
                        return;
                    }
                    mPresenter.login(mPhoneView.getText().toString().trim(),
                            mPasswordView.getText().toString().trim());
                } else {
                    // Checks run in order, empty phone, then empty code, then phone format, and
                    // the first failure shows its toast and stops.
                    String smsPhone = mEtvPhoneSms.getText().toString().trim();
                    String phoneCode = mEtvCode.getText().toString().trim();
                    if (TextUtils.isEmpty(smsPhone)) {
                        EventUtil.showToast(mContext, "请输入手机号！");
                        return;
                    }
                    if (TextUtils.isEmpty(phoneCode)) {
                        EventUtil.showToast(mContext, "请输入验证码！");
                        return;
                    }
                    if (!Validates.isMobile(smsPhone)) {
                        EventUtil.showToast(mContext, "请输入合法的手机号！");
                        return;
                    }
                    mPresenter.loginWithSms(smsPhone, phoneCode);
                }
                break;
            case R.id.tv_login_forget:
                startActivity(new Intent(mContext, PasswordForgetActivity.class));
                break;
            case R.id.tv_reg:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            // The countdown view also serves as the get-code button. The countdown starts only in
            // getCodeSuccess, so a failed request leaves it ready to be pressed again.
            case R.id.cv_login_countdown:
                phone = mEtvPhoneSms.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    EventUtil.showToast(mContext, "请填写手机号码！");
                    return;
                }
                if (!Validates.isMobile(phone)) {
                    EventUtil.showToast(mContext, "请输入合法的手机号！");
                    return;
                }
                mPresenter.doGetCode(phone);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // No request codes are handled here; the call only passes the result to the parent class.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void loginSuccess(User user) {
        // Saves the user before opening the main screen, and finish removes the login screen from
        // the back stack.
        savaUserInfo(user);
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public void getCodeSuccess() {
        // Runs after the presenter reports the code was sent, which is what starts the countdown.
        EventUtil.showToast(mContext, "获取验证码成功！");
        mCountDownView.start();
    }

    /**
     * A null user returns before anything is written. User fields go to the "user" preference
     * file, while the token is stored under the "version_info" file that MainActivity also writes.
     */
    public void savaUserInfo(User user) {
        if (user == null) {
            return;
        }

        SPUtils.saveString(mContext, "user", "userid", user.getId() + "");
        SPUtils.saveString(mContext, "user", "userid", user.getId() + "");
        SPUtils.saveString(mContext, "user", "username", user.getName());
        SPUtils.saveString(mContext, "user", "phone", user.getTel());
        SPUtils.saveString(mContext, "user", "image", user.getImages());
        SPUtils.saveString(mContext, "user", "passwd", user.getPassword());

        // Login flag stored alongside the user fields.
        SPUtils.saveBoolean(mContext, "user", "islogin", true);
        SPUtils.saveString(mContext, "version_info", "token", user.getToken());


        // Builds an alias request with action code 2. The shared static sequence is incremented
        // before it is passed so each request carries a new number. The alias is "worker" followed
        // by the phone, so phone 13800000000 gives "worker13800000000".
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;
        String alias = "worker" + user.getTel();
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(mContext, TagAliasOperatorHelper.sequence, tagAliasBean);

    }

    //软键盘显示监听
    @Override
    public void onSoftKeyboardOpened(int keyBoardHeight) {
        // Gap below the form is screen height minus the body's bottom edge. With a 1920-pixel
        // screen, body top at 600 and height 800, the gap is 520; a 700-pixel keyboard is larger,
        // so body and logo shift up by 180. If the keyboard fits in the gap nothing moves.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        mBodyLayout.getLocationOnScreen(location);

        int weChatHeight = screenHeight - (location[1] + mBodyLayout.getHeight());
        if (keyBoardHeight > weChatHeight) {
            ObjectAnimator bodyAnim = ObjectAnimator.ofFloat(mBodyLayout, "translationY", 0f, -(keyBoardHeight - weChatHeight));
            bodyAnim.setDuration(mAnimTime);
            bodyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            bodyAnim.start();

            // Pivot at the bottom centre so the logo shrinks toward the form rather than away from
            // it.
            mLogoView.setPivotX(mLogoView.getWidth() / 2f);
            mLogoView.setPivotY(mLogoView.getHeight());

            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator logoAnimX = ObjectAnimator.ofFloat(mLogoView, "scaleX", 1f, mLogoScale);
            ObjectAnimator logoAnimY = ObjectAnimator.ofFloat(mLogoView, "scaleY", 1f, mLogoScale);
            ObjectAnimator logoAnimT = ObjectAnimator.ofFloat(mLogoView, "translationY", 0f, -(keyBoardHeight - weChatHeight));
            // Logo move and both scales run together over the same duration as the body animation.
            animatorSet.play(logoAnimT).with(logoAnimX).with(logoAnimY);
            animatorSet.setDuration(mAnimTime);
            animatorSet.start();
        }
    }

    //软键盘关闭监听
    @Override
    public void onSoftKeyboardClosed() {
        // Body returns from wherever it is to zero, which does nothing visible if it never moved.
        ObjectAnimator bodyAnim = ObjectAnimator.ofFloat(mBodyLayout, "translationY", mBodyLayout.getTranslationY(), 0f);
        bodyAnim.setDuration(mAnimTime);
        bodyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        bodyAnim.start();

        // A logo still at zero was never moved when the keyboard opened, so its scale was never
        // changed either and there is nothing to restore.
        if (mLogoView.getTranslationY() == 0f) {
            return;
        }

        mLogoView.setPivotX(mLogoView.getWidth() / 2f);
        mLogoView.setPivotY(mLogoView.getHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        // Scales start from mLogoScale because the open animation ended there.
        ObjectAnimator logoAnimX = ObjectAnimator.ofFloat(mLogoView, "scaleX", mLogoScale, 1f);
        ObjectAnimator logoAnimY = ObjectAnimator.ofFloat(mLogoView, "scaleY", mLogoScale, 1f);
        ObjectAnimator logoAnimT = ObjectAnimator.ofFloat(mLogoView, "translationY", mLogoView.getTranslationY(), 0f);
        animatorSet.play(logoAnimT).with(logoAnimX).with(logoAnimY);
        animatorSet.setDuration(mAnimTime);
        animatorSet.start();
    }

}
