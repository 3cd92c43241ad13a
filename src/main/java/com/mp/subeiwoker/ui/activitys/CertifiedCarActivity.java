/*
 * Checks the certification state each time the screen comes back. It fetches the user info in
 * onResume, shows the result in a label and a button, and drops the request in onPause.
 */
package com.mp.subeiwoker.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.utils.EventUtil;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 车辆认证, opened from MyInfoActivity: like that row, "已认证" once the user info holds a
 * cardFront (filled by the real-name verification), otherwise "去认证", which opens RealAuthActivity.
 */
public class CertifiedCarActivity extends BaseActivity {

    private TextView tvState;
    private Button btnAuth;
    private Disposable mDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_certified_car;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitleBack();
        setTitleText("车辆认证");
        tvState = findViewById(R.id.tv_auth_state);
        btnAuth = findViewById(R.id.btn_auth);
        btnAuth.setOnClickListener(this);
    }

    /**
     * The chain switches threads, unwraps the server result, and maps failures through
     * HttpResultFunc. The error consumer then casts the throwable to ApiException for its display
     * message.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every return, so the state follows a verification done meanwhile.
        mDisposable = RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<User>handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) {
                        // TextUtils.isEmpty treats both null and "" as not certified.
                        boolean certified = !TextUtils.isEmpty(user.getCardFront());
                        tvState.setText(certified ? "已认证" : "去认证");
                        // The button is hidden once the user is certified, so only the label
                        // remains.
                        btnAuth.setVisibility(certified ? View.GONE : View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        EventUtil.showToast(mContext, ((ApiException) throwable).getDisplayMessage());
                    }
                });
    }

    /**
     * Disposing here means an answer arriving after the screen is left does not touch its views.
     * Each onResume creates a new disposable, so every onPause has one to dispose.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_auth) {
            startActivity(new Intent(mContext, RealAuthActivity.class));
        }
    }
}
