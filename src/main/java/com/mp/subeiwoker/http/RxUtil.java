package com.mp.subeiwoker.http;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    public static final int SUCCESS = 200;

    /**
     * Work on the io scheduler, results on the main thread. Raw, as callers use it on any
     * Observable and some name the data type: RxUtil.<String>rxSchedulerHelper() on an
     * Observable<HttpResponse<String>>.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Code 200 passes data on; any other code becomes a ServerException(code, msg).
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> response.code == SUCCESS
                ? Observable.just(response.data)
                : Observable.<T>error(new ServerException(response.code, response.msg)));
    }
}
