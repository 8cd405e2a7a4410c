package com.qianfanyun.base.entity;

/**
 * The envelope of every server answer: ret is 0 on success, text explains another ret.
 */
public class BaseEntity<T> {
    /**
     * Stays 0 when the answer lacks ret, which reads as success.
     */
    private int ret;
    private String text;
    private T data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public T getData() {
        return data;
    }
}
