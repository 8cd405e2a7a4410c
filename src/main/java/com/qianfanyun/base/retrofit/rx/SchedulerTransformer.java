package com.qianfanyun.base.retrofit.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the request on the io scheduler and hands its result to the main looper.
 */
public class SchedulerTransformer {

    public static <T> ObservableTransformer<T, T> create() {
        Handler main = new Handler(Looper.getMainLooper());
        // Subscribers run on the main looper, so they may touch views; the request itself runs on
        // io.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
