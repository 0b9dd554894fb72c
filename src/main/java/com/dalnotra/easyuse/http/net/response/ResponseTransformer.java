/*
 * Builds a reusable Rx transformer that turns a stream of BaseBean envelopes into a stream of
 * their payloads. Transport errors are mapped through ErrorHandler. A non-zero status code becomes
 * an ApiException carrying that code and message.
 */
package com.dalnotra.easyuse.http.net.response;

import com.dalnotra.easyuse.network.error.ApiException;
import com.dalnotra.easyuse.network.error.ErrorHandler;
import com.dalnotra.easyuse.network.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ResponseTransformer {
    /**
     * 处理网络访问的异常和错误码
     */
    public static <T> ObservableTransformer<BaseBean<T>, T> transformer() {
        // Order matters: timeout sits before retry, so each attempt gets its own 10 second limit,
        // and a timeout or other error resubscribes up to 3 more times (4 attempts in all); only
        // the final error reaches ErrorHandler.
        return upstream -> upstream.subscribeOn(RxSchedulers.getInstance().io())
                .observeOn(RxSchedulers.getInstance().mainThread())
                .unsubscribeOn(RxSchedulers.getInstance().io())
                .timeout(10L, TimeUnit.SECONDS)
                .retry(3L)
                .onErrorResumeNext(new ErrorFunction<>())
                .flatMap(new ExtractDataFunction<>());
    }

    private static class ErrorFunction<T> implements Function<Throwable, ObservableSource<? extends BaseBean<T>>> {
        @Override
        public ObservableSource<? extends BaseBean<T>> apply(Throwable throwable) throws Exception {
            // The original throwable is swapped for whatever ErrorHandler produces and emitted as
            // a terminal error.
            return Observable.error(ErrorHandler.handleException(throwable));
        }
    }

    private static class ExtractDataFunction<T> implements Function<BaseBean<T>, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(BaseBean<T> response) throws Exception {

            if (null == response) {
                return null;
            }
            int code = response.code;
            String msg = response.msg ;

            // Only code 0 counts as success; e.g. code 401 with msg "expired" emits
            // ApiException(401, "expired") instead of data.
            if (code == 0) {
                //成功直接返回数据
                return Observable.just(response.data);
            } else {
                //失败抛出异常
                return Observable.error(new ApiException(code, msg));
            }
        }
    }
}
