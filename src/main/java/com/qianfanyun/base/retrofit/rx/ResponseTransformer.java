/*
 * Applied with Observable.compose, it turns a BaseEntity stream into a stream of its data, so
 * BaseObserver's onError can tell RetException apart from other errors.
 */
package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps an answer to its data; a non-zero ret becomes a RetException that carries the answer.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<BaseEntity<T>, T> create() {
        // A ret of 0 with null data makes Observable.just throw, since RxJava 2 forbids null
        // items.
        return upstream -> upstream.flatMap(entity -> entity.getRet() == 0
                ? Observable.just(entity.getData())
                : Observable.error(new RetException(entity)));
    }

    public static class RetException extends RuntimeException {
        private final BaseEntity<?> entity;

        RetException(BaseEntity<?> entity) {
            super(entity.getText());
            this.entity = entity;
        }

        public BaseEntity<?> getEntity() {
            return entity;
        }
    }
}
