package cn.galnovia.network.entity.base;

import java.io.Serializable;

/**
 * Envelope of every api-base answer: {"code":"200","success":true,"message":"ok","data":...}.
 * code stays a String, as callers compare it with "606".
 */
public class BaseResponse<T> implements Serializable {
    public String code;
    public boolean success;
    public String message;
    public T data;

    public final String getCode() {
        return this.code;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final String getMessage() {
        return this.message;
    }

    public final T getData() {
        return this.data;
    }
}
