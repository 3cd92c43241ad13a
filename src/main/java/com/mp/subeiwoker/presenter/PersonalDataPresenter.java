/*
 * Presenter for a personal-data screen. Each method shows the view's loading state, runs one
 * request (a RetrofitHelper API call, or an OSS upload for the picture), then ends loading and
 * reports either the result or an ApiException's code and message. Every Rx subscription is handed
 * to addDisposable from RxPresenter, and all view calls go through the inherited mView, which must
 * be set before a method runs. The head picture takes two steps in order: uploadImage stores the
 * file in the bucket, and only when that succeeds does it call updateHeadImage, which sends the
 * resulting URL to the server.
 */
package com.mp.subeiwoker.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Area;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.oss.OssHelper;
import com.mp.subeiwoker.presenter.contract.PersonalDataContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class PersonalDataPresenter extends RxPresenter<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    /**
     * Empty injectable constructor; PersonalDataPresenter_Factory builds instances through it.
     */
    @Inject
    public PersonalDataPresenter() {
    }

    /**
     * type is never sent to the server; it is handed back unchanged to getUserInfoSucc together
     * with the user.
     */
    @Override
    public void getUserInfo(int type) {
        mView.onLoading();
        // The chain applies the scheduler transform, then handleResult, then swaps errors through
        // HttpResultFunc before subscribing; addDisposable keeps the returned Disposable.
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.<User>rxSchedulerHelper())
                .compose(RxUtil.<User>handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(@NonNull User user) throws Exception {
                        // onComplete comes before the result in both callbacks, so the loading
                        // state started above ends whichever way the request goes.
                        mView.onComplete();
                        mView.getUserInfoSucc(user,type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // The throwable is cast to ApiException to read both its display message
                        // and its code, which go to showError and to the log.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));
    }

    /**
     * Uploads a local file path to the bucket under a key built from today's date, the current
     * time and the stored user id; success continues into updateHeadImage.
     */
    @Override
    public void uploadImage(final Context context, final String file) {
        mView.onLoading();
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) +"";
        // Calendar.MONTH is zero-based, hence the +1. For example, month index 2 gives "3".
        String month = (calendar.get(Calendar.MONTH)+1) +"";
        String day = calendar.get(Calendar.DAY_OF_MONTH) +"";
        // Single digits get a leading zero so each folder has two digits: "3" becomes "03" and day
        // "5" becomes "05", while "12" stays as it is.
        if (Integer.parseInt(month) < 10)
            month = "0"+month;
        if (Integer.parseInt(day) < 10)
            day = "0"+day;
        long timestamp = System.currentTimeMillis();
        final String userId = SPUtils.readString(context,"user","userid");
        // timestamp + userId is string concatenation because userId is a String. For example,
        // timestamp 123 and user id "42" give "12342", so the key is
        // "user/<year>/03/05/12342.jpg".
        final String objectKey = "user/"+year+"/"+month+"/"+day+"/"+ (timestamp + userId) + ".jpg";
        final String bucket = "subeilianbao";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file);
        // The progress callback only logs the byte counts; the view is not told about progress.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });
        // asyncPutObject returns at once and the result arrives later in one of the two callbacks
        // below, so uploadImage returns with loading still shown.
        OssHelper.getOSSClient(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The public URL is a fixed prefix plus the same objectKey used for the upload.
                final String imageUrl = "https://oss-bucket.example/"+objectKey;
                // Loading is not ended here; updateHeadImage calls onLoading again, and its own
                // callbacks end it.
                updateHeadImage(imageUrl);
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Loading ends first. Each non-null exception then gets its own showError call, so
                // if both are set the view receives two errors, the client one first.
                mView.onComplete();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    mView.showError(999, "网络异常！");
                    clientExcepion.printStackTrace();
                }
                // A service error is passed on with the server's raw message instead of a fixed
                // text.
                if (serviceException != null) {
                    // 服务异常
                    mView.showError(888,serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * On success updateImageSuccess receives the same URL that was sent; the String the server
     * returns is not used.
     */
    @Override
    public void updateHeadImage(final String image) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().updateUserHeadImage(image)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String result) throws Exception {
                        mView.onComplete();
                        mView.updateImageSuccess(image);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));
    }

    /**
     * On success only the loading state ends; no view method receives the result or the new name.
     */
    @Override
    public void updateUserName(String username) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().updateUserNickName(username)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String result) throws Exception {
                        mView.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                        Log.i("errorCode ",errorCode+","+errorMsg);
                    }
                }));

    }

    /**
     * All seven strings are passed to the API in the same order. Success calls complateSucc
     * without the server's result.
     */
    @Override
    public void complateUserInfo(String emTel, String provinceId, String cityId, String countryId, String address, String lat, String lng) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().complateUserInfo(emTel,provinceId, cityId, countryId, address, lat, lng)
            .compose(RxUtil.<String>rxSchedulerHelper())
            .compose(RxUtil.<String>handleResult())
            .onErrorResumeNext(new HttpResultFunc<String>())
            .subscribe(new Consumer<String>() {
                @Override
                public void accept(@NonNull String result) throws Exception {
                    mView.onComplete();
                    mView.complateSucc();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.onComplete();
                    String errorMsg = ((ApiException) throwable).getDisplayMessage();
                    int errorCode = ((ApiException) throwable).getCode();
                    mView.showError(errorCode,errorMsg);
                    Log.i("errorCode ",errorCode+","+errorMsg);
                }
            }));
    }

    /**
     * Unlike the other methods, this one neither starts nor ends the loading state. level is not
     * only sent with the request but also handed back to getAreaSucc, so the view can tell which
     * level a list belongs to.
     */
    @Override
    public void getArea(final int parentId,final int level) {
        addDisposable(RetrofitHelper.getApi().getArea(parentId,level)
                .compose(RxUtil.<List<Area>>rxSchedulerHelper())
                .compose(RxUtil.<List<Area>>handleResult())
                .onErrorResumeNext(new HttpResultFunc<List<Area>>())
                .subscribe(new Consumer<List<Area>>() {
                    @Override
                    public void accept(@NonNull List<Area> list) throws Exception {
                        // A null list is dropped, and in that case the view gets no callback at
                        // all.
                        if (list != null){
                            mView.getAreaSucc(list,level);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path also skips onComplete, which matches the missing
                        // onLoading; only showError is called, and nothing is logged.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        boolean isEmpty = TextUtils.isEmpty(errorMsg);
                        mView.showError(((ApiException) throwable).getCode(),errorMsg);
                    }
                }));
    }
}
