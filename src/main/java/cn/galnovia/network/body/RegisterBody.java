/*
 * Registration request body filled through setters named for form inputs rather than for the
 * fields they write, e.g. setSmsCaptcha fills verifyCode.
 */
package cn.galnovia.network.body;

public final class RegisterBody {
    /**
     * Has no setter, so it stays false unless assigned directly.
     */
    public boolean referee;
    public final boolean accept = true;
    public final boolean noAuth = true;
    public final String invitationCode = "";
    public final String displayName = "";
    public String mobile = "";
    public String codeKey = "";
    public String confirmPass = "";
    public String password = "";
    public String verifyCode = "";

    public final void setImageCaptcha(String imageCaptcha) {
        this.codeKey = imageCaptcha;
    }

    /**
     * Writes both password and confirmPass, so the two match whenever this setter is used.
     */
    public final void setPassword(String password) {
        this.password = password;
        this.confirmPass = password;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.mobile = phoneNumber;
    }

    public final void setSmsCaptcha(String smsCaptcha) {
        this.verifyCode = smsCaptcha;
    }
}
