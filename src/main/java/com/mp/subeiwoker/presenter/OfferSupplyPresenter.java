/*
 * Uploads a batch of images to OSS and sends the offerSupply request for an order. uploadImage
 * starts one asynchronous put per file path and collects each uploaded file's object key in a map.
 * When the success count reaches the number of paths, the map goes to the view's submitInfo.
 * offerSupply is a separate server call that takes the order id, remark, image string and price,
 * and ends in opSucc or showError. The two are linked only through the view: nothing here turns
 * the key map into the imgs string.
 */
package com.mp.subeiwoker.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvotix.library.utils.MD5Utils;
import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.oss.OssHelper;
import com.mp.subeiwoker.presenter.contract.OfferSupplyContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class OfferSupplyPresenter extends RxPresenter<OfferSupplyContract.View> implements OfferSupplyContract.Presenter {

    /**
     * Counts finished uploads of the current batch. It is a field because the upload callbacks,
     * on the OSS client's threads, must update it.
     */
    final AtomicInteger successCount = new AtomicInteger();

    @Inject
    public OfferSupplyPresenter() {
    }

    @Override
    public void offerSupply(String orderId, String remark, String imgs, String price) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().doOfferSupply(orderId, remark, imgs, price)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.onComplete();
                        ApiException ex = (ApiException) throwable;
                        String errorMessage = ex.getDisplayMessage();
                        int code=ex.getCode();
                        mView.showError(code, errorMessage);
                    }
                }));
    }

    @Override
    public void uploadImage(Context context,ArrayList<String> filePaths) {
        mView.onLoading();
        // Reset before any put starts, so the callbacks of this batch count from zero.
        successCount.set(0);
        // Maps each local upload path to its object key. It is a ConcurrentHashMap because
        // onSuccess can run on the OSS client's threads. Duplicate paths in filePaths collapse to
        // one entry, yet each duplicate still counts toward successCount.
        final Map<String,String> objectKeys=new ConcurrentHashMap<>();
        Calendar calendar = Calendar.getInstance();
        String year = calendar.get(Calendar.YEAR)+"";
        // Calendar.MONTH is zero-based, so 1 is added: March is 2, which gives "3", and the
        // padding below turns that into "03".
        String month = (calendar.get(Calendar.MONTH) + 1)+"";
        String day = calendar.get(Calendar.DAY_OF_MONTH)+"";
        // Month and day are padded to two digits, e.g. day 7 becomes "07"; values of 10 and above
        // are left as they are.
        if(Integer.parseInt(month)<10){
            month="0"+month;
        }
        if(Integer.parseInt(day)<10){
            day="0"+day;
        }
        // One put is started per path, without waiting for the previous one. With an empty list no
        // put starts and submitInfo is never called.
        for (int i = 0; i < filePaths.size(); i++) {
            long time = System.currentTimeMillis();
            // the index keeps keys apart for files started in the same millisecond
            String objectPath = "comment/" + year + "/" + month
                    +"/"+ day+"/"+ MD5Utils.toLong(time+""+i) + ".jpg";
            // The request names the bucket, the generated object key and the local file path that
            // is read for the upload.
            PutObjectRequest put = new PutObjectRequest("demo-bucket", objectPath, filePaths.get(i));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            // asyncPutObject returns at once and the callback runs later, so completions of
            // different files can arrive in any order. That is why the counter, not the loop
            // index, decides when the batch is done.
            OssHelper.getOSSClient(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Timber.d("UploadSuccess");
                    objectKeys.put(request.getUploadFilePath(),request.getObjectKey());
                    // submitInfo fires once, when every upload has succeeded. A single failure
                    // keeps it from firing for this batch.
                    if(successCount.incrementAndGet()==filePaths.size()){
                        mView.submitInfo(objectKeys);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Both checks run independently, so a failure carrying both exceptions calls
                    // showError twice, each time with code 99.
                    if (clientExcepion != null) {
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

}
