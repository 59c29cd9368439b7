/*
 * Serializable record holding one flag, registered, which reads false until set.
 */
package cn.galnovia.network.entity;

import java.io.Serializable;

public final class GetCaptchaEntity implements Serializable {
    public boolean registered;

    public final boolean getRegistered() {
        return this.registered;
    }

    public final void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
