package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Sorts an Rx answer: onSuccess for the data, onOtherRet for a non-zero ret that
 * ResponseTransformer turned into an error, onFail for any other error (the HTTP code, or -1),
 * and onAfter after success or error.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onOtherRet(BaseEntity baseEntity, int ret);

    public abstract void onFail(Throwable e, int code);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // Called once per item; a Retrofit call emits a single one.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // RetException still carries the answer, so onOtherRet gets its ret and text.
        if (e instanceof ResponseTransformer.RetException) {
            BaseEntity<?> entity = ((ResponseTransformer.RetException) e).getEntity();
            onOtherRet(entity, entity.getRet());
        } else {
            // -1 covers errors with no HTTP status, such as no connection or a parse failure.
            onFail(e, e instanceof HttpException ? ((HttpException) e).code() : -1);
        }
        onAfter();
    }

    @Override
    public void onComplete() {
        // An Observable ends with either error or completion, so onAfter runs once.
        onAfter();
    }
}
