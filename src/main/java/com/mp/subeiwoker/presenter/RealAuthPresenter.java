package com.mp.subeiwoker.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.oss.OssHelper;
import com.mp.subeiwoker.presenter.contract.RealAuthContract;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Presenter for real-name authentication, with two steps that are not chained here. uploadImage
 * stores a picture in the OSS bucket and gives its public URL to the view. doSubmitRealInfo sends
 * the name, ID number and image string to the server and reports success or the ApiException's
 * code and message. imgs comes from the caller, so linking uploaded URLs to a submission happens
 * outside this class.
 */
public class RealAuthPresenter extends RxPresenter<RealAuthContract.View> implements RealAuthContract.Presenter {
    /**
     * Empty injectable constructor; RealAuthPresenter_Factory builds instances through it.
     */
    @Inject
    public RealAuthPresenter() {

    }

    @Override
    public void uploadImage(final Context context, final String file) {
        mView.onLoading();
        // Logs the local path before the upload is built.
        Timber.d("uploadImage file path : ==> %s", file);
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR) +"";
        // Calendar.MONTH is zero-based, so +1 gives the calendar month. Below, single digits are
        // padded: month 3 becomes "03" and day 5 becomes "05".
        String month = (calendar.get(Calendar.MONTH)+1) +"";
        String day = calendar.get(Calendar.DAY_OF_MONTH) +"";
        if (Integer.parseInt(month) < 10)
            month = "0"+month;
        if (Integer.parseInt(day) < 10)
            day = "0"+day;
        long timestamp = System.currentTimeMillis();
        final String userId = SPUtils.readString(context,"user","userid");
        // timestamp + userId joins two strings: 123 and "42" give "12342", so the key is
        // "user/<year>/03/05/12342.jpg".
        final String objectKey = "user/"+year+"/"+month+"/"+day+"/"+ (timestamp + userId) + ".jpg";
        final String bucket = "subeilianbao";
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file);
        // The progress callback only logs sizes; the view sees no progress.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });
        // The upload runs asynchronously, so this method returns before either callback runs.
        OssHelper.getOSSClient(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                // The URL is a fixed prefix plus the same objectKey that was uploaded.
                final String url = "https://oss-bucket.example/"+objectKey;
                // The URL goes straight to the view; nothing is sent to the server at this step.
                mView.uploadImageSuccess(url);
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Loading ends first. Each non-null exception then gets its own showError, so when
                // both are set the view sees two errors, the client one first.
                mView.onComplete();
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    mView.showError(999, "网络异常！");
                    clientExcepion.printStackTrace();
                }
                // Service failures carry the server's raw message.
                if (serviceException != null) {
                    // 服务异常
                    mView.showError(888,serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * The three strings go to doRealAuth unchanged. On success the server's String is ignored and
     * only submitSucc is called.
     */
    @Override
    public void doSubmitRealInfo(String name, String idCard, String imgs) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().doRealAuth(name,idCard, imgs)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String result) throws Exception {
                            mView.onComplete();
                            mView.submitSucc();
                        }
                    }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        // Error details are only shown through showError; this presenter does not
                        // log them.
                        String errorMsg = ((ApiException) throwable).getDisplayMessage();
                        int errorCode = ((ApiException) throwable).getCode();
                        mView.showError(errorCode,errorMsg);
                    }
                }));
    }
}
