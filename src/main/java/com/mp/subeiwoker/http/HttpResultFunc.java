/*
 * Fits RxJava's onErrorResumeNext: it swaps any upstream error for the ApiException from
 * ExceptionEngine, so the stream still ends in error.
 */
package com.mp.subeiwoker.http;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
