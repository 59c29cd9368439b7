/*
 * Password-reset request body whose fields start empty. Each setter writes a differently named
 * field: setImageCaptcha fills codeKey, setPassword fills newPassword.
 */
package cn.galnovia.network.body;

public final class ResetPasswordBody {
    public String codeKey = "";
    public String mobile = "";
    public String newPassword = "";
    public String verifyCode = "";

    public final void setImageCaptcha(String imageCaptcha) {
        this.codeKey = imageCaptcha;
    }

    public final void setPassword(String password) {
        this.newPassword = password;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.mobile = phoneNumber;
    }

    public final void setSmsCaptcha(String smsCaptcha) {
        this.verifyCode = smsCaptcha;
    }
}
