package com.dalnotra.easyuse.http.net.response;

import com.dalnotra.easyuse.network.error.ApiException;
import com.dalnotra.easyuse.network.error.ErrorHandler;
import com.dalnotra.easyuse.network.rx.RxSchedulers;

import e.a.b0;
import e.a.g0;
import e.a.h0;
import e.a.x0.o;

import java.util.concurrent.TimeUnit;

public class ResponseTransformer {
    /**
     * 处理网络访问的异常和错误码
     */
    public static <T> h0<BaseBean<T>, T> transformer() {
        return upstream -> upstream.c(RxSchedulers.getInstance().workScheduler())
                .a(RxSchedulers.getInstance().resultScheduler())
                .f(RxSchedulers.getInstance().workScheduler())
                .o(10L, TimeUnit.SECONDS)
                .d(3L)
                .w(new ErrorFunction<>())
                .p(new ExtractDataFunction<>());
    }

    private static class ErrorFunction<T> implements o<Throwable, g0<? extends BaseBean<T>>> {
        @Override
        public g0<? extends BaseBean<T>> apply(Throwable throwable) throws Exception {
            return b0.a(ErrorHandler.handleException(throwable));
        }
    }

    private static class ExtractDataFunction<T> implements o<BaseBean<T>, g0<T>> {

        @Override
        public g0<T> apply(BaseBean<T> response) throws Exception {

            if (null == response) {
                return null;
            }
            int code = response.code;
            String msg = response.msg ;

            if (code == 0) {
                //成功直接返回数据
                return b0.m(response.data);
            } else {
                //失败抛出异常
                return b0.a(new ApiException(code, msg));
            }
        }
    }
}
