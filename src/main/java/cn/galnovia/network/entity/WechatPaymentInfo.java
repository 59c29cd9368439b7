/*
 * Holds payment request and response parameters as String fields with getter and setter pairs.
 * Field names serve as keys directly, except packageValue, which a Gson annotation binds to the
 * key "package" because that word is a Java keyword. Some values appear twice under near names,
 * prepay_id with prepayid and sign with paySign, and nothing here copies one into the other.
 */
package cn.galnovia.network.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WechatPaymentInfo implements Serializable {
    public String appid;
    public String mch_id;
    public String noncestr;
    /**
     * Without this annotation Gson would use the key packageValue, so input carrying "package"
     * would leave the field null.
     */
    @SerializedName("package")
    public String packageValue;
    public String partnerid;
    public String paySign;
    public String prepay_id;
    /**
     * Separate from prepay_id; only the one the input names gets filled.
     */
    public String prepayid;
    public String result_code;
    public String return_code;
    public String return_msg;
    public String sign;
    /**
     * Text, not a number, so Gson writes it quoted, exactly as given.
     */
    public String timestamp;
    public String trade_type;

    public final String getAppid() {
        return this.appid;
    }

    public final String getMch_id() {
        return this.mch_id;
    }

    public final String getNoncestr() {
        return this.noncestr;
    }

    public final String getPackageValue() {
        return this.packageValue;
    }

    public final String getPartnerid() {
        return this.partnerid;
    }

    public final String getPaySign() {
        return this.paySign;
    }

    public final String getPrepay_id() {
        return this.prepay_id;
    }

    public final String getPrepayid() {
        return this.prepayid;
    }

    public final String getResult_code() {
        return this.result_code;
    }

    public final String getReturn_code() {
        return this.return_code;
    }

    public final String getReturn_msg() {
        return this.return_msg;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final String getTrade_type() {
        return this.trade_type;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }

    public final void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public final void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * Java code uses packageValue while the serialized form uses "package"; keep both names in
     * mind when matching fields by key.
     */
    public final void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public final void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public final void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public final void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public final void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public final void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public final void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public final void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }
}
