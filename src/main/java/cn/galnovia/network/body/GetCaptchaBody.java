/*
 * Request body pairing a mobile number with a code key. Both are set by the constructor, mobile
 * first, and either can be replaced through its setter.
 */
package cn.galnovia.network.body;

public final class GetCaptchaBody {
    public String codeKey;
    public String mobile;

    public GetCaptchaBody(String mobile, String codeKey) {
        this.mobile = mobile;
        this.codeKey = codeKey;
    }

    public final String getCodeKey() {
        return this.codeKey;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
