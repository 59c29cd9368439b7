/*
 * Carries one order's course name, creation date, id, count, status, payment method, price and
 * trial value, each as a public String with a getter and setter. Nothing is parsed or checked:
 * price and num stay text, so any arithmetic needs a conversion by the caller, and trial is a
 * String rather than a boolean, so it holds whatever value was stored.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class OrderEntity implements Serializable {
    public String courseName;

    public String createDate;

    public String id;

    public String num;

    /**
     * Free text with no enum mapping, unlike the status in LessonEntity.
     */
    public String orderStatus;

    public String paymentMethod;

    /**
     * Kept as text, so no rounding happens here; converting it is left to the caller.
     */
    public String price;

    public String trial;

    public final String getCourseName() {
        return this.courseName;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final String getId() {
        return this.id;
    }

    public final String getNum() {
        return this.num;
    }

    public final String getOrderStatus() {
        return this.orderStatus;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getTrial() {
        return this.trial;
    }

    public final void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setNum(String num) {
        this.num = num;
    }

    public final void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setTrial(String trial) {
        this.trial = trial;
    }
}
