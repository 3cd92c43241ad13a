/*
 * Fragment base tied to a host activity of type A. onAttach caches the context and activity.
 * onCreateView inflates the layout once and reuses that root across view recreations, then
 * registers the title-bar and status-bar views with ImmersionBar, binds ButterKnife and calls
 * initView; initEvent follows in onActivityCreated. lazyFetchData runs at most once per view
 * lifetime, as soon as the view is prepared and the user-visible hint is true, reached from
 * onViewCreated or setUserVisibleHint; onDestroyView resets the flags. Status-bar styling is
 * reapplied each time the fragment becomes visible, and delayed posts use the same shared-Handler
 * token scheme as BaseActivity.
 */
package com.calvotix.library.basic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvotix.base.R;
import com.calvotix.library.component.StatusManager;
import com.gyf.immersionbar.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

import timber.log.Timber;

/**
 * fragment基类
 */

public abstract class BaseFragment<A extends BaseActivity> extends SupportFragment {
    /**
     * Identity token for this fragment's posts on the shared Handler; removal in onDestroy matches
     * this exact object.
     */
    public final Object mHandlerToken = hashCode();
    protected final String TAG = getClass().getSimpleName();

    private final StatusManager mStatusManager = new StatusManager();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Both assigned in onAttach and null before it.
     */
    public Context mContext;
    public A mActivity;
    /**
     * Kept after onDestroyView, so a later onCreateView returns the same inflated tree with its
     * view state.
     */
    protected View rootView;
    private boolean hasCreateView;
    /**
     * Remembers the last state reported, so onFragmentVisibleChange(false) is only sent after a
     * true.
     */
    private boolean isFragmentVisible;

    //ButterKnife解绑
    protected Unbinder unbinder;

    /**
     * 在这里实现Fragment数据的缓加载
     */
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕
    /**
     * Cleared in onDestroyView, so each new view fetches its data again.
     */
    private boolean hasFetchData; // 标识已经触发过懒加载数据

    private ImmersionBar mImmersionBar;
    public Toolbar toolbar;
    public TextView textview;
    TextView rightTextview;

    protected abstract int getLayout();



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d(getName() + "------>onAttach");
        mContext = context;
        // The cast to A is unchecked; the host activity must really be an A, or later use of
        // mActivity as A throws ClassCastException.
        mActivity = (A) requireActivity();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d(getName() + "------>onCreate");
        initVariable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d(getName() + "------>onCreateView");
        // Inflates only on the first call; later calls reuse rootView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
        }
        // A reused root may still sit in its old container, and adding a view that already has a
        // parent to a new one throws IllegalStateException.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Subclasses override setTitleBar and setStatusBarView to point ImmersionBar at views in
        // their own layout.
        View titlebarContainer = rootView.findViewById(setTitleBar());
        ImmersionBar.setTitleBar(mActivity, titlebarContainer);

        View statusBarView = rootView.findViewById(setStatusBarView());
        ImmersionBar.setStatusBarView(mActivity, statusBarView);
        unbinder = ButterKnife.bind(this, rootView);
        initView(inflater);
        return rootView;
    }

    // 设置标题 ID
    protected int setTitleBar() {
        return R.id.id_toolbar;
    }

    // 设置状态栏视图 ID
    protected int setStatusBarView() {
        // 0 is not a generated resource id, so by default no status-bar view is used.
        return 0;
    }

    // 设置黑色字体
    protected boolean statusBarDarkFont() {
        // Fragments default to dark status-bar text, unlike BaseActivity, whose default is light.
        return true;
    }


    protected void initView(LayoutInflater inflater) {
    }

    protected void initEvent() {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reapplied every time this fragment is shown, so switching between fragments restores
        // each one's own status-bar text colour.
        initImmersion();
    }

    protected void initImmersion() {
        if (isStatusBarEnabled()) {
            statusBarConfig().init();
            if (toolbar != null) {
                ImmersionBar.setTitleBar(this, toolbar);
            }
        }
    }

    /**
     * 带返回按钮的公共头
     */
    protected void initTitleBack() {
        // Searches rootView, so it needs onCreateView to have run; the back icon finishes the host
        // activity rather than popping this fragment.
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.getBackground().setAlpha(255);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.common_title_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    /**
     * 设置toolbar居中标题
     */
    public void setTitleText(String title) {
        // Also stores the toolbar, so a later initImmersion offsets it below the status bar.
        toolbar = findViewById(R.id.id_toolbar);
        textview = findViewById(R.id.toolbar_title);
        if (textview != null) {
            textview.setVisibility(View.VISIBLE);
            textview.setText(title);
        }
    }

    /**
     * 设置toolbar居中标题
     */
    public void setTitleText(int titleId) {
        setTitleText(getString(titleId));
    }


    /**
     * true表示支持沉浸式
     */
    private boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * 沉浸式
     */
    protected ImmersionBar getStatusBarConfig() {
        return mImmersionBar;
    }

    /**
     * 初始化沉浸式
     */
    private ImmersionBar statusBarConfig() {
        // Also enables ImmersionBar's soft-keyboard handling, unlike BaseActivity's setup.
        mImmersionBar = ImmersionBar
                .with(this)
                .statusBarDarkFont(statusBarDarkFont())
                .keyboardEnable(true);
        return mImmersionBar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d(getName() + "------>onActivityCreated");
        // Runs after onCreateView, so bound views already exist when listeners are set.
        initEvent();

    }


    @Override
    public void onStart() {
        super.onStart();
        Timber.d(getName() + "------>onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d(getName() + "------>onResume");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.d(getName() + "------>onViewCreated");
        // The view is now ready; if the visible hint is already true, for example a fragment
        // outside a pager, data loads right away.
        isViewPrepared = true;
        lazyFetchDataIfPrepared();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d(getName() + "------>onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView survives, but the next view creation loads data again.
        hasFetchData = false;
        isViewPrepared = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d(getName() + "------>onDestroy");
        // Unbinding happens in onDestroy, not onDestroyView, so bindings stay in place while a
        // view is recreated.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // This fragment's posted runnables would run against the destroyed fragment.
        HANDLER.removeCallbacksAndMessages(mHandlerToken);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d(getName() + "------>onDetach");
    }

    /**
     * @param isVisibleToUser (true：显示, false：隐藏)
     *                        当Fragment对用户的可见性发生了改变的时候就会回调此方法
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Timber.d(getClass().getName() + "------>isVisibleToUser = " + isVisibleToUser);
        // A hint can arrive before any view exists; the call is then ignored, and onViewCreated
        // starts the lazy fetch later.
        if (rootView == null) {
            return;
        }
        hasCreateView = true;
        // Hints true then false send onFragmentVisibleChange(true) and then (false); a first false
        // sends nothing, because isFragmentVisible is still false.
        if (isVisibleToUser) {
            lazyFetchDataIfPrepared();
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        } else if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    public void onFragmentVisibleChange(boolean isVisible) {
        Log.w(TAG, "onFragmentVisibleChange -> isVisible: " + isVisible);
    }

    private void lazyFetchDataIfPrepared() {
        // 用户可见fragment && 没有加载过数据 && 视图已经准备完毕
        if (getUserVisibleHint() && !hasFetchData && isViewPrepared) {
            // The flag is set before lazyFetchData, so a second trigger during the load does not
            // fetch twice.
            hasFetchData = true;
            lazyFetchData();
        }
    }

    private void initVariable() {
        /**
         * 初始化的时候去掉懒加载效果
         **/
        hasCreateView = false;
        isFragmentVisible = false;
    }

    protected void lazyFetchData() {
        Log.v(TAG, getClass().getName() + "------>lazyFetchData");
    }


    /**
     * 获取Fragment的name
     */
    public String getName() {
        // Always returns BaseFragment's own class name, so these lifecycle logs show the same name
        // for every subclass.
        return BaseFragment.class.getName();
    }


    /**
     * 在Fragment的根布局中查找控件
     */
    protected <V extends View> V findViewById(@IdRes int resId) {
        // Valid only after onCreateView has set rootView.
        return rootView.findViewById(resId);
    }

    /**
     * 在绑定的Activity中查找控件
     */
    protected <V extends View> V findActivityViewById(@IdRes int resId) {
        // Searches the whole activity hierarchy, not just this fragment's layout.
        return mActivity.findViewById(resId);
    }

    /**
     * 返回绑定activity
     */
    public A getBindingActivity() {
        return mActivity;
    }

    public void showLoading() {
        // Loading uses the host activity, while the other status pages draw over getView(), which
        // is null outside the view's lifetime.
        mStatusManager.showLoading(getBindingActivity());
    }

    public void showComplete() {
        mStatusManager.showComplete();
    }

    public void showEmpty() {
        mStatusManager.showEmpty(getView());
    }

    public void showError() {
        mStatusManager.showError(getView());
    }

    public void showLayout(@DrawableRes int iconRes, @StringRes int textRes) {
        mStatusManager.showLayout(getView(), iconRes, textRes);
    }

    public void showLayout(Drawable icon, CharSequence text) {
        mStatusManager.showLayout(getView(), icon, text);
    }


    /**
     * 延迟执行
     */
    public final boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped to 0, as in BaseActivity.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定的时间执行
     */
    public final boolean postAtTime(Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, mHandlerToken, uptimeMillis);
    }


}
