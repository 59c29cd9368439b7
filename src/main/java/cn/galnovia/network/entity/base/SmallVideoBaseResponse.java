/*
 * Holds one admin-base answer. Callers read success and the payload in content, while code and msg
 * stay in public fields only.
 */
package cn.galnovia.network.entity.base;

import java.io.Serializable;

/**
 * Envelope of the admin-base (small video) answers: {"success":true,"code":"200","msg":"ok","content":...}.
 */
public class SmallVideoBaseResponse<T> implements Serializable {
    public String code;
    public boolean success;
    public String msg;
    public T content;

    public final boolean isSuccess() {
        return this.success;
    }

    public final T getContent() {
        return this.content;
    }
}
