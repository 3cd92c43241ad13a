/*
 * Launch screen that gates entry on the user agreement and then routes after a fixed delay.
 * initView reads the stored is_agree_protocol value. A value of -1 (never stored) or 0 (refused)
 * shows the agreement dialog, and any other value starts the timer directly. Agreeing stores 1 and
 * starts the timer. Refusing stores 0 and shows a notice whose confirm button reopens the
 * agreement dialog, and neither dialog can be cancelled. When the timer fires, the stored login
 * flag chooses MainActivity or LoginActivity and the splash finishes; onDestroy disposes the
 * timer.
 */
package com.mp.subeiwoker.ui.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.calvotix.library.basic.BaseActivity;
import com.calvotix.library.basic.BaseDialog;
import com.calvotix.library.dialog.MessageDialog;
import com.calvotix.library.utils.SPUtils;
import com.calvotix.library.utils.SystemUtils;
import com.mp.subeiwoker.R;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.ui.dialog.Message4RichTextDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {
    /**
     * Milliseconds, since initData passes TimeUnit.MILLISECONDS, so the delay is one second.
     */
    private static final int COUNT_DOWN_TIME = 1000;
    /**
     * Stays null until initData runs, which happens only once the protocol has been accepted.
     */
    private Disposable disposable;


    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme only affects views inflated after it, so it and the fullscreen flag come before
        // super.onCreate.
        this.setTheme(R.style.AppTheme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The default -1 stands for a missing key, meaning no answer has been stored yet.
        int isAgreeProtocol=SPUtils.readInt(mContext, "version_info", "is_agree_protocol",-1);
        if (isAgreeProtocol==-1||isAgreeProtocol==0){
            showProtocolDialog();
        }else{
            initData();
        }
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // The jump runs once the timer fires on the scheduler chosen by RxUtil. It never runs
        // before the protocol is agreed, nor after this screen is destroyed.
        disposable = Observable.timer(COUNT_DOWN_TIME, TimeUnit.MILLISECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        Timber.d("initdata finish");
                        jumpToMainOrGuide();
                    }
                });
    }

    public void jumpToMainOrGuide() {
        int appVersionOld = SPUtils.readInt(mContext, "version_info", "code");
        int appVersionCode = SystemUtils.getAppVersionCode(mContext);
        // When no login flag is stored, the default false sends the user to LoginActivity.
        if (SPUtils.readBoolean(mContext, "user", "islogin", false)) {
            mContext.startActivity(new Intent(mContext, MainActivity.class));
            finish();
        } else {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }

    }

    private void showProtocolDialog(){
        new Message4RichTextDialog.Builder(this)
                .setTitle(getString(R.string.common_tip))
                .setConfirm(getString(R.string.agree_and_continue))
                .setCancel(getString(R.string.disagree))
                .setCancelable(false)
                .setListener(new Message4RichTextDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Storing 1 means later launches skip the dialog and go straight to
                        // initData.
                        SPUtils.saveInt(mContext,"version_info", "is_agree_protocol",1);
                        initData();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Storing 0 means the dialog shows again on the next launch as well.
                        SPUtils.saveInt(mContext,"version_info", "is_agree_protocol",0);
                        showNotAgreeDialog();
                    }
                })
                .show();
    }

    private void showNotAgreeDialog(){
        new MessageDialog.Builder(this)
                .setTitle(getString(R.string.common_tip))
                .setMessage(getString(R.string.protocol_and_permision_not_agree_tip))
                .setConfirm(getString(R.string.common_step_next))
                .setCancel(null)
                .setCancelable(false)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Confirm reopens the agreement dialog, so the screen cycles between the
                        // two dialogs until the user agrees.
                        showProtocolDialog();
                    }

                    // Left empty; the builder was given a null cancel text.
                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // The null check covers launches where the timer was never started because the agreement
        // was not yet accepted.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
