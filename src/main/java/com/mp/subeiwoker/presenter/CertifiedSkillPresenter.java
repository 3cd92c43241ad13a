/*
 * Drives the skill-certification screen through three independent flows. uploadImage sends each
 * local image to OSS under a dated key and, once all have succeeded, gives the view a map from
 * local path to object key. doUploadSkillInfo submits the skill name, certificate and type.
 * getUserInfo fetches the current user. Both of these Rx flows call onLoading first and onComplete
 * before they deliver a result or error, and both go through addDisposable.
 */
package com.mp.subeiwoker.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvotix.library.utils.MD5Utils;
import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.User;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.oss.OssHelper;
import com.mp.subeiwoker.presenter.contract.CertifiedSkillContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class CertifiedSkillPresenter extends RxPresenter<CertifiedSkillContract.View> implements CertifiedSkillContract.Presenter {

    /**
     * Counts finished uploads in the current batch, and is reset at the start of each uploadImage
     * call. The upload callbacks update it on the OSS client's threads.
     */
    final AtomicInteger successCount = new AtomicInteger();
    @Inject
    public CertifiedSkillPresenter() {

    }

    /**
     * The server's reply string is not read; success only triggers opSucc.
     */
    @Override
    public void doUploadSkillInfo(String skillName, String praticeCert, int skillType) {

        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().doSkillAuth(skillName,praticeCert,skillType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<String>())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException apiEx = (ApiException)throwable;
                        String errorMsg = apiEx.getDisplayMessage();
                        int errorCode = apiEx.getCode();
                        mView.showError(errorCode, errorMsg);
                    }
                }));
    }

    /**
     * Each call starts a fresh key map and works out the date path once for the whole batch. With
     * an empty list no upload starts, so onLoading is followed by neither submitInfo nor
     * showError.
     */
    @Override
    public void uploadImage(Context context, ArrayList<String> localImage) {

        mView.onLoading();
        successCount.set(0);
        // A concurrent map, because the success callbacks write to it from the client's threads.
        // If a local path is listed twice, the map keeps only the key of whichever upload finishes
        // last.
        final Map<String,String> objectKeys = new ConcurrentHashMap<>();
        //先获取年月日，
        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so it is raised by one. A month or day below 10 gets a
        // leading zero: month index 2 becomes 3 and then 03.
        String year = ""+ca.get(Calendar.YEAR) ;
        String month = ""+ (ca.get(Calendar.MONTH) +1);
        String day = "" + ca.get( Calendar.DATE);
        if(Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        if(Integer.parseInt(day) < 10) {
            day = "0" + day;
        }

        for(int i = 0; i < localImage.size(); i++) {
            long time = System.currentTimeMillis();
            // The key is the date path, then MD5Utils.toLong of the current millisecond time and
            // the index (files started in the same millisecond stay apart), then a .jpg suffix.
            String object_key = "comment/"+year + "/"+ month+"/"+day+"/"+ MD5Utils.toLong(time + "" + i)+".jpg";
            // Every image goes to the bucket named here, and its content is read from the local
            // path.
            PutObjectRequest put = new PutObjectRequest("subeilianbao", object_key, localImage.get(i));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
            // After the first call this returns the same cached client, so fetching it once per
            // image creates no new clients.
            OSS oss = OssHelper.getOSSClient(context);

            // asyncPutObject returns at once, and its callbacks may run in any order rather than
            // list order.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Timber.d("UploadSuccess");
                    // The entry is keyed by the local file path, so each picked image maps to its
                    // stored object key.
                    objectKeys.put(request.getUploadFilePath(), request.getObjectKey());
                    // submitInfo is called once, when every image in the batch has succeeded, and a
                    // failed image keeps the count short.
                    if(successCount.incrementAndGet() == localImage.size()) {
                        mView.submitInfo(objectKeys);
                    }
                }

                // Failures report with code 99. If both exceptions are set the view gets two
                // errors: first the fixed network message, then the service's raw message.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        mView.showError(99,"网络异常！");
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        mView.showError(99,serviceException.getRawMessage());
                    }
                }

            });
        }

    }

    /**
     * Hands the fetched user to getUserInfoSucc. Errors also go to the info log with their code
     * and message.
     */
    @Override
    public void getUserInfo() {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getUserInfo()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc<User>())
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User userRes) throws Exception {
                        mView.onComplete();
                        mView.getUserInfoSucc(userRes);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException apiEx = (ApiException)throwable;
                        String errorMsg = apiEx.getDisplayMessage();
                        int errorCode = apiEx.getCode();
                        mView.showError(errorCode, errorMsg);
                        android.util.Log.i("errorCode ", errorCode + "," + errorMsg);
                    }
                }));

    }
}
