/*
 * Base activity that runs one fixed start-up sequence: window flags, layout from getLayout,
 * ButterKnife binding, intent or saved-state hooks, view and event hooks, then the ImmersionBar
 * status bar. It also offers toolbar title helpers, empty/error/loading pages drawn by
 * StatusManager over the decor view, and toasts. postDelayed and postAtTime queue work on one
 * main-thread Handler shared by every instance, tagged with a per-instance token that onDestroy
 * uses to drop whatever is still pending. attachBaseContext wraps the context through
 * LanguagesManager so resources load in the chosen language.
 */
package com.calvotix.library.basic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvotix.base.R;
import com.calvotix.library.component.StatusManager;
import com.calvotix.library.language.LanguagesManager;
import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportActivity;

import timber.log.Timber;

/**
 * activity的基类
 */

public abstract class BaseActivity extends SupportActivity implements View.OnClickListener {
    /**
     * Token tagging every runnable this instance posts. Handler matches tokens by identity, so
     * this one boxed hash code must be stored once and used for both postAtTime and
     * removeCallbacksAndMessages.
     */
    public final Object mHandlerToken = hashCode();

    protected final String TAG = getClass().getSimpleName();
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Static, so one main-looper Handler serves every BaseActivity; posted runnables run on the UI
     * thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Assigned in onCreate after init(), so it is null inside init() overrides.
     */
    protected Activity mContext;
    public Toolbar toolbar;
    public TextView textview;
    TextView rightTextview;
    /**
     * 解绑
     */
    private Unbinder mUnBinder;
    /**
     * 沉浸式
     */
    private ImmersionBar mImmersionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d(getClass().getName() + "------>onCreate");
        // init() comes before setContentView, so window flags such as the translucent status flag
        // are set before the content view is attached.
        init();
        mContext = this;
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        // A null bundle means a fresh launch, so data comes from the intent; a non-null bundle
        // means the activity is being recreated. Both initView overloads then run every time, the
        // no-argument one first.
        if (savedInstanceState == null) {
            getIntentData();
        } else {
            getIntentData(savedInstanceState);
        }
        initView();
        initView(savedInstanceState);
        initEvent();
        // Immersion runs last, so a toolbar assigned in initView (for example through
        // initTitleBack) gets offset below the status bar.
        initImmersion();
    }

    /**
     * 是否启用沉浸式状态栏
     */
    public boolean isStatusBarEnabled() {
        return true;
    }

    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            statusBarConfig()
                    .init();
            if (toolbar != null) {
                ImmersionBar.setTitleBar(this, toolbar);
            }
        }
    }

    /**
     * 沉浸式
     */
    public ImmersionBar getStatusBarConfig() {
        // Null until initImmersion has run with the status bar enabled.
        return mImmersionBar;
    }

    /**
     * 状态栏字体深色
     */
    public boolean statusBarDarkFont() {
        return false;
    }

    protected ImmersionBar statusBarConfig() {
        // Builds and stores a new ImmersionBar on each call; statusBarDarkFont() lets a subclass
        // pick dark status-bar text, which defaults to light here.
        mImmersionBar = ImmersionBar
                .with(this)
                .statusBarDarkFont(statusBarDarkFont());
        return mImmersionBar;
    }

    /**
     * 状态栏预处理
     */
    protected void init() {
        // Default pre-setup clears FLAG_TRANSLUCENT_STATUS; override to pass true for a
        // translucent status bar.
        setTranslucentStatus(false);
    }

    /**
     * 获取布局Id
     */
    protected abstract int getLayout();

    protected void getIntentData() {
    }

    protected void getIntentData(Bundle savedInstanceState) {

    }

    /**
     * 初始化控件
     */
    protected void initView() {

    }

    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * 为控件设置事件监听
     */
    protected void initEvent() {

    }


    /**
     * 支持多语言
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguagesManager.attach(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Timber.d(getClass().getName() + "------>onStart");
        setTitleHeight(getRootView(BaseActivity.this));
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Timber.d(getClass().getName() + "------>onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.d(getClass().getName() + "------>onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.d(getClass().getName() + "------>onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d(getClass().getName() + "------>onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d(getClass().getName() + "------>onDestroy");
        // Unbinds the views that ButterKnife bound in onCreate.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // This activity's posted runnables would run against the destroyed activity.
        HANDLER.removeCallbacksAndMessages(mHandlerToken);
    }

    private void setTitleHeight(View view) {
    }

    //设置toolbar居中标题
    public void setTitleText(String title) {
        // Looks the id up again on every call; if the layout has no toolbar_title view nothing
        // happens.
        textview = findViewById(R.id.toolbar_title);
        if (textview != null) {
            textview.setVisibility(View.VISIBLE);
            textview.setText(title);
        }
    }

    //设置toolbar居中标题
    public void setTitleText(int titleId) {
        setTitleText(getString(titleId));
    }

    //带返回按钮的公共头
    protected void initTitleBack() {
        // Needs a layout containing id_toolbar. The empty title hides the action bar's own title
        // so the centered text view shows, and the navigation icon finishes this activity.
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.getBackground().setAlpha(255);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public void showLoading() {
        // The loading state takes the activity itself, while empty, error and custom layouts are
        // drawn over the whole decor view from getContentView.
        mStatusManager.showLoading(this);
    }

    public void showComplete() {
        mStatusManager.showComplete();
    }

    public void showEmpty() {
        mStatusManager.showEmpty(getContentView());
    }

    public View getContentView() {
        return getWindow().getDecorView();
    }

    public void showError() {
        mStatusManager.showError(getContentView());
    }

    public void showLayout(@DrawableRes int iconRes, @StringRes int textRes) {
        mStatusManager.showLayout(getContentView(), iconRes, textRes);
    }

    public void showLayout(Drawable icon, CharSequence text) {
        mStatusManager.showLayout(getContentView(), icon, text);
    }

    public void toast(String information) {
        // Uses mContext, which onCreate assigns, so toasts are meant for use after onCreate.
        Toast.makeText(mContext, information, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int information) {
        Toast.makeText(mContext, information, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the right-hand toolbar text and sends its clicks to this activity's onClick, since the
     * class is a View.OnClickListener.
     */
    private void setRightTitleText(String title) {
        rightTextview = findViewById(R.id.toolbar_right_text);
        if (rightTextview != null) {
            rightTextview.setVisibility(View.VISIBLE);
            rightTextview.setText(title);
            rightTextview.setOnClickListener(this);
        }
    }

    public void setRightTitleText(int titleId) {
        rightTextview = findViewById(R.id.toolbar_right_text);
        setRightTitleText(getString(titleId));
    }

    /**
     * 设置状态栏透明
     *
     * @param enable true=透明
     */
    protected void setTranslucentStatus(boolean enable) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat onward; on older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (enable)
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            else
                layoutParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(layoutParams);
        }
    }


    /**
     * 获取内容区域的根布局
     */
    protected static View getRootView(Activity activity) {
        // The first child of the content frame is the root of the layout given to setContentView.
        return ((ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT)).getChildAt(0);
    }


    /**
     * 延迟执行
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0: postDelayed(r, -500) at uptime 10000 becomes
        // postAtTime(r, 10000), which runs as soon as the queue allows.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定的时间执行
     */
    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        // Times use SystemClock.uptimeMillis, not wall-clock time; the result is false when the
        // main looper is quitting.
        return HANDLER.postAtTime(r, mHandlerToken, uptimeMillis);
    }


}
