/*
 * Runs the work on a single order: loading its details, sending a time with abnormal and reason
 * values, requesting a finish code, submitting completion details and uploading photos to OSS. The
 * four server calls share one shape: onLoading, a Retrofit call through RxUtil's transformers and
 * HttpResultFunc, then onComplete followed by a success callback or showError. uploadImage
 * bypasses Retrofit. It starts one asynchronous OSS put per file and uses the successCount counter
 * and a concurrent map of object keys to call the view's submitInfo once the whole batch has
 * finished.
 */
package com.mp.subeiwoker.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calvotix.library.utils.FileUtils;
import com.calvotix.library.utils.MD5Utils;
import com.calvotix.library.utils.SPUtils;
import com.mp.subeiwoker.basic.RxPresenter;
import com.mp.subeiwoker.entity.Order;
import com.mp.subeiwoker.http.ApiException;
import com.mp.subeiwoker.http.HttpResponse;
import com.mp.subeiwoker.http.HttpResultFunc;
import com.mp.subeiwoker.http.RetrofitHelper;
import com.mp.subeiwoker.http.RxUtil;
import com.mp.subeiwoker.oss.OssHelper;
import com.mp.subeiwoker.presenter.contract.OrderOpContract;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

public class OrderOpPresenter extends RxPresenter<OrderOpContract.View> implements OrderOpContract.Presenter {

    @Inject
    public OrderOpPresenter() {
    }

    @Override
    public void getOrderDetail(String id) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getOrderDetail(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<Order>() {
                    @Override
                    public void accept(Order order) throws Exception {
                        mView.onComplete();
                        mView.getDataSucc(order);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }

    /**
     * All five arguments go to the doOrderTime request unchanged, with abnormal sent as an int.
     * The String reply is ignored, and only opSucc tells the view the request worked.
     */
    @Override
    public void doOrderTime(String orderId, String remark, String time, int abnormal, String reason) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().doOrderTime(orderId, remark, time, abnormal, reason)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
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
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }

    /**
     * The server's reply is dropped. getCodeSucc takes no arguments, so the view learns only that
     * the request succeeded.
     */
    @Override
    public void getFinishCode(String id) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().getFinishCode(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mView.onComplete();
                        mView.getCodeSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }

    /**
     * imgUrls and detailsJson arrive as ready strings and are sent to doCheck as given. The
     * BaseRes that comes back is not read beyond triggering opSucc.
     */
    @Override
    public void publishFinishInfo(String orderId, String imgUrls, String code, String content, String detailsJson) {
        mView.onLoading();
        addDisposable(RetrofitHelper.getApi().doCheck(orderId, imgUrls, code, content, detailsJson)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .onErrorResumeNext(new HttpResultFunc())
                .subscribe(new Consumer<HttpResponse.BaseRes>() {
                    @Override
                    public void accept(HttpResponse.BaseRes json) throws Exception {
                        mView.onComplete();
                        mView.opSucc();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onComplete();
                        ApiException exception = (ApiException) throwable;
                        String msg = exception.getDisplayMessage();
                        int errorCode = exception.getCode();
                        mView.showError(errorCode, msg);
                    }
                }));
    }

    /**
     * Counts the finished uploads for the latest uploadImage call. It is reset when that call
     * starts and is shared by all of its callbacks, which run on the OSS client's threads.
     */
    final AtomicInteger successCount = new AtomicInteger();
    /**
     * Uploads every path in filePaths to OSS concurrently and reports through submitInfo, not
     * onComplete, when all are done. The method returns before any upload finishes; results arrive
     * later on the OSS callbacks.
     */
    @Override
    public void uploadImage(Context context, final ArrayList<String> filePaths, int op) {
        mView.onLoading();
        // Reset before the loop so counts from an earlier batch do not carry into this one.
        successCount.set(0);
        // Callbacks for different files can run on different threads at the same time, hence a
        // concurrent map. It is keyed by local path, so a path listed twice leaves one entry while
        // the counter still counts both uploads.
        final Map<String, String> objectKeys = new ConcurrentHashMap<>();
        Calendar calendar = Calendar.getInstance();
        String year = "" + calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added: the third month comes back as 2 and
        // becomes "3".
        String month = "" + (calendar.get(Calendar.MONTH) + 1);
        String day = "" + calendar.get(Calendar.DAY_OF_MONTH);
        // Month and day are padded to two digits, so "3" becomes "03" while "11" is left as it is.
        if (Integer.parseInt(month) < 10) {
            month = "0" + month;
        }
        if (Integer.parseInt(day) < 10) {
            day = "0" + day;
        }
        // With an empty list the loop never runs, so neither submitInfo nor onComplete is called.
        for (int i = 0; i < filePaths.size(); i++) {
            StringBuilder uniqueString = new StringBuilder();
            // The name seed is the current time in milliseconds, the stored user id and the index,
            // which keeps files started in the same millisecond apart.
            uniqueString.append(System.currentTimeMillis()).append(SPUtils.readString(context, "user", "userid")).append(i);
            final String extension = FileUtils.getFileExtension(filePaths.get(i));
            // A file with no extension is skipped and never uploaded; it counts as done, so the
            // batch still ends with submitInfo.
            if (TextUtils.isEmpty(extension)) {
                if (successCount.incrementAndGet() == filePaths.size()) {
                    mView.submitInfo(objectKeys);
                }
                continue;
            }
            // The object name is MD5Utils.toLong of the seed followed by the file's own extension.
            // The stored object keeps its type, while its name depends on the time, the user and
            // the index.
            String filename = MD5Utils.toLong(uniqueString.toString()) + "." + extension;
            // Objects are grouped by upload date. A file uploaded on the fifth day of the third
            // month lands under comment/<year>/03/05/ with the generated name.
            final String objectKey = "comment/" + year + "/" + month + "/" + day + "/" + filename;
            Timber.i("testObject" + i + ":=====" + objectKey);
            PutObjectRequest put = new PutObjectRequest("subeilianbao", objectKey, filePaths.get(i));
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Timber.d("PutObjectRequest:" + "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            // asyncPutObject returns at once, so the loop starts every upload before any of them
            // completes. The callbacks below decide when the batch is done.
            OssHelper.getOSSClient(context).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Timber.d("UploadSuccess");
                    // The key is read back from the request, not from a loop variable, and is
                    // stored under the request's local path.
                    objectKeys.put(request.getUploadFilePath(), request.getObjectKey());
                    // submitInfo fires once, after every path in filePaths has uploaded or been
                    // skipped. The map it receives pairs each uploaded local path with its object key.
                    if (successCount.incrementAndGet() == filePaths.size()) {
                        mView.submitInfo(objectKeys);
                    }
                }

                // A failed upload does not change successCount, so the batch total is never
                // reached and submitInfo is not called. Instead, the view gets onComplete once for
                // each failed file.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常
                    mView.onComplete();
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    // Only a service-side failure reaches the view, carrying its HTTP status code
                    // and raw message. A client-side failure is only printed.
                    if (serviceException != null) {
                        mView.showError(serviceException.getStatusCode(), serviceException.getRawMessage());
                    }
                }
            });
        }
    }
}
