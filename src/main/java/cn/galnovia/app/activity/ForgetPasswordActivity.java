/*
 * Runs a password-reset screen where the user enters a phone number, an image captcha, an SMS code
 * and a new password. setupContent wires the toolbar, the count-down view, the four text fields
 * and the reset button back to this activity. Every field edit goes through onTextChange, which
 * enables the reset button only when all four fields pass their checks. For a valid phone number
 * it also asks the server whether that number has an account. sendCaptcha and resetPassword check
 * fields in a fixed order, shaking the first failing field and showing a toast, otherwise they
 * send a request whose reply goes to a callback object; views come from a per-activity id-to-view
 * cache.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;
import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.CloseDialogAction;
import app.ui.callback.CaptchaSendCallback;
import app.ui.callback.ResetPasswordCallback;
import app.ui.callback.RegisterDialogConfirmListener;
import app.widget.ToastHelper;
import app.util.ShakeVibrator;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.R;
import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.body.ResetPasswordBody;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaEditText;
import cn.galnovia.ui.GalnoViaToolBar;
import cn.galnovia.ui.CaptchaCountDownView;
import cn.galnovia.ui.ImageCaptchaView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import io.reactivex.Observable;

/**
 * Acts as the text-change listener for all four input fields, so a single onTextChange handles
 * every edit and tells the phone field apart by identity.
 */
public final class ForgetPasswordActivity extends BaseActivity implements GalnoViaEditText.OnTextChangedListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to its view; it is created on first lookup by _$_findCachedViewById and lives
     * as long as the activity.
     */
    public HashMap _$_findViewCache;
    /**
     * Holds the phone number passed in the launch intent, or null when none was given.
     */
    public String defaultPhoneNumber;
    /**
     * One body instance is reused for every reset attempt; resetPassword overwrites its SMS code
     * and password before each request.
     */
    public final ResetPasswordBody resetPasswordBody = new ResetPasswordBody();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public void setupContent(Bundle bundle) {
        // The layout must be inflated before any lookup below, otherwise findViewById finds
        // nothing and each field step is skipped by its null check.
        setContentView(R.layout.activity_forget_password);
        GalnoViaToolBar galnoViaToolBar = (GalnoViaToolBar) _$_findCachedViewById(ViewIds.tool_bar);
        if (galnoViaToolBar != null) {
            galnoViaToolBar.setOnLeftImageButtonClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // The toolbar's left button closes the screen with its exit transition.
                    ForgetPasswordActivity.this.finishAfterTransition();
                    return Unit.INSTANCE;
                }
            });
        }
        // A number passed by the caller prefills the phone field. The text listener is only
        // attached further down, so this prefill does not reach onTextChange from here.
        String stringExtra = getIntent().getStringExtra("EXTRA_DEFAULT_PHONE_NUMBER");
        this.defaultPhoneNumber = stringExtra;
        if (stringExtra != null) {
            GalnoViaEditText phoneNumberText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_phone_number);
            if (phoneNumberText != null) {
                phoneNumberText.setText(stringExtra);
            }
        }
        // Registers the four fields and the image captcha view with the activity lifecycle so they
        // receive its lifecycle events.
        this.lifecycleRegistry.addObserver((GalnoViaEditText) _$_findCachedViewById(ViewIds.et_phone_number));
        this.lifecycleRegistry.addObserver((GalnoViaEditText) _$_findCachedViewById(ViewIds.et_image_Captcha));
        this.lifecycleRegistry.addObserver((GalnoViaEditText) _$_findCachedViewById(ViewIds.et_sms_Captcha));
        this.lifecycleRegistry.addObserver((GalnoViaEditText) _$_findCachedViewById(ViewIds.et_new_password));
        this.lifecycleRegistry.addObserver((ImageCaptchaView) _$_findCachedViewById(ViewIds.image_captcha_view));
        CaptchaCountDownView captchaCountDownView = (CaptchaCountDownView) _$_findCachedViewById(ViewIds.captcha_count_down_view);
        if (captchaCountDownView != null) {
            captchaCountDownView.setOnGetCaptchaClickListener(new Function1<CaptchaCountDownView, Unit>() {
                @Override
                public Unit invoke(CaptchaCountDownView it) {
                    // Tapping the count-down view's get-code action runs the same checks and
                    // request as sendCaptcha.
                    ForgetPasswordActivity.sendCaptcha(ForgetPasswordActivity.this);
                    return Unit.INSTANCE;
                }
            });
        }
        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_phone_number);
        if (galnoViaEditText != null) {
            // All four fields report to this activity, which is why onTextChange recomputes the
            // button state from every field, not just the edited one.
            galnoViaEditText.setOnTextChangedListener(this);
        }
        galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_image_Captcha);
        if (galnoViaEditText != null) {
            galnoViaEditText.setOnTextChangedListener(this);
        }
        galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_sms_Captcha);
        if (galnoViaEditText != null) {
            galnoViaEditText.setOnTextChangedListener(this);
        }
        galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_new_password);
        if (galnoViaEditText != null) {
            galnoViaEditText.setOnTextChangedListener(this);
        }
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(ViewIds.btn_reset_password);
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The reset button runs resetPassword, which repeats its own checks, so it
                    // does not rely on the enabled state alone.
                    ForgetPasswordActivity.resetPassword(ForgetPasswordActivity.this);
                }
            });
        }
    }

    /**
     * Each of the four getters returns the field's text with leading and trailing whitespace
     * trimmed, or null when the view or its text is missing; for example " 13812345678 " comes
     * back as "13812345678".
     */
    public final String getPhoneNumber() {
        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_phone_number);
        if (galnoViaEditText != null) {
            Editable text = galnoViaEditText.getText();
            if (text != null) {
                String obj = text.toString();
                if (obj != null) {
                    return StringsKt.trim((CharSequence) obj).toString();
                }
            }
        }
        return null;
    }

    public final String getImageCaptcha() {
        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_image_Captcha);
        if (galnoViaEditText != null) {
            Editable text = galnoViaEditText.getText();
            if (text != null) {
                String obj = text.toString();
                if (obj != null) {
                    return StringsKt.trim((CharSequence) obj).toString();
                }
            }
        }
        return null;
    }

    public final String getSmsCaptcha() {
        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_sms_Captcha);
        if (galnoViaEditText != null) {
            Editable text = galnoViaEditText.getText();
            if (text != null) {
                String obj = text.toString();
                if (obj != null) {
                    return StringsKt.trim((CharSequence) obj).toString();
                }
            }
        }
        return null;
    }

    public final String getNewPassword() {
        GalnoViaEditText galnoViaEditText = (GalnoViaEditText) _$_findCachedViewById(ViewIds.et_new_password);
        if (galnoViaEditText != null) {
            Editable text = galnoViaEditText.getText();
            if (text != null) {
                String obj = text.toString();
                if (obj != null) {
                    return StringsKt.trim((CharSequence) obj).toString();
                }
            }
        }
        return null;
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void onTextChange(GalnoViaEditText galnoViaEditText, final String str) {
        // Only edits to the phone field trigger the account lookup. The check uses the raw text
        // handed in, not the trimmed getter value.
        if (Intrinsics.areEqual((GalnoViaEditText) _$_findCachedViewById(ViewIds.et_phone_number), galnoViaEditText)) {
            boolean validPhoneNumber = false;
            // 11-digit mainland mobile number
            if (str != null && 11 == str.length()) {
                // The pattern needs a 1, then a digit from 3 to 9, then nine more digits, so
                // eleven characters in all. For example "13812345678" passes, while "12812345678"
                // fails on its second digit.
                Pattern compile = Pattern.compile("^(1[3-9]\\d{9}$)");
                Matcher matcher = compile.matcher(str);
                if (matcher.matches()) {
                    validPhoneNumber = true;
                }
            }
            if (validPhoneNumber) {
                ParamsBuilder paramsBuilder = new ParamsBuilder(null, 1, null);
                paramsBuilder.put("mobile", str);
                // One lookup is sent for each edit that leaves a valid number in the field, so
                // reaching the same number twice queries twice.
                Observable<BaseResponse<Boolean>> isAvailable = ServiceApi.checkMobile(paramsBuilder);
                Context applicationContext = getApplicationContext();
                isAvailable.subscribe(new BaseObserver(applicationContext) {
                    @Override
                    public void onFailure(Throwable e) {
                        // A failed lookup is only printed; the user sees nothing and the button
                        // logic below still runs.
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        BaseResponse response = (BaseResponse) o;
                        // false means the number has no account yet
                        if (response.isSuccess() && Intrinsics.areEqual(Boolean.valueOf(false), (Boolean) response.getData())) {
                            // Offers a dialog that can send the user to registration with this
                            // number.
                            ForgetPasswordActivity.showUnregisteredDialog(ForgetPasswordActivity.this, str);
                        }
                    }
                });
            }
        }
        // Recomputed on every edit to any field; unlike the lookup above, this uses the trimmed
        // phone text.
        String phoneNumber = getPhoneNumber();
        boolean hasPhoneNumber = false;
        if (phoneNumber != null && phoneNumber.length() != 0) {
            if (11 == phoneNumber.length()) {
                Pattern compile2 = Pattern.compile("^(1[3-9]\\d{9}$)");
                Matcher matcher2 = compile2.matcher(phoneNumber);
                if (matcher2.matches()) {
                    hasPhoneNumber = true;
                }
            }
        }
        CharSequence imageCaptcha = getImageCaptcha();
        // The two codes and the password are only required to be non-empty here; their content is
        // not checked.
        boolean hasImageCaptcha = imageCaptcha != null && imageCaptcha.length() != 0;
        CharSequence smsCaptcha = getSmsCaptcha();
        boolean hasSmsCaptcha = smsCaptcha != null && smsCaptcha.length() != 0;
        CharSequence newPassword = getNewPassword();
        boolean hasNewPassword = newPassword != null && newPassword.length() != 0;
        AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(ViewIds.btn_reset_password);
        if (appCompatButton != null) {
            // The button turns on only when all four checks hold. For example, a valid phone, both
            // codes and the password "abc" enable it, and resetPassword then rejects the password
            // for being shorter than six characters.
            appCompatButton.setEnabled(hasPhoneNumber && hasImageCaptcha && hasSmsCaptcha && hasNewPassword);
        }
    }

    public static final void showUnregisteredDialog(ForgetPasswordActivity forgetPasswordActivity, String str) {
        FragmentManager supportFragmentManager = forgetPasswordActivity.getSupportFragmentManager();
        // Builds a two-button dialog whose message embeds the number. Cancel uses the shared close
        // action, and confirm hands the activity and the number to RegisterDialogConfirmListener.
        GalnoViaDialog galnoViaDialog = new GalnoViaDialog(supportFragmentManager, "手机号未注册", "该手机号[" + str + "]未注册。", null, "取消", CloseDialogAction.INSTANCE, "去注册", new RegisterDialogConfirmListener(forgetPasswordActivity, str), null);
        galnoViaDialog.showDialog();
    }

    public static final void resetPassword(ForgetPasswordActivity forgetPasswordActivity) {
        // Serves as the password-length flag: it starts at 1 and drops to 0 when the length is out
        // of range.
        int i = 1;
        String smsCaptcha = forgetPasswordActivity.getSmsCaptcha();
        // The SMS code is checked first, so with both fields empty only the SMS field shakes and
        // its toast shows.
        if (smsCaptcha == null || smsCaptcha.length() == 0) {
            ShakeVibrator.InstanceProvider instanceProvider = ShakeVibrator.provider;
            Context applicationContext = forgetPasswordActivity.getApplicationContext();
            // Shakes the SMS field, shows a toast asking for the SMS code, and stops without
            // sending anything.
            ShakeVibrator.shake(instanceProvider.getInstance(applicationContext), (GalnoViaEditText) forgetPasswordActivity._$_findCachedViewById(ViewIds.et_sms_Captcha), 0L, 2);
            ToastHelper.showToast(forgetPasswordActivity.getApplicationContext(), "请输入短信验证码");
            return;
        }
        String str = smsCaptcha;
        String newPassword = forgetPasswordActivity.getNewPassword();
        if (newPassword == null || newPassword.length() == 0) {
            ShakeVibrator.InstanceProvider instanceProvider2 = ShakeVibrator.provider;
            Context applicationContext2 = forgetPasswordActivity.getApplicationContext();
            // An empty password gets the same treatment on the password field.
            ShakeVibrator.shake(instanceProvider2.getInstance(applicationContext2), (GalnoViaEditText) forgetPasswordActivity._$_findCachedViewById(ViewIds.et_new_password), 0L, 2);
            ToastHelper.showToast(forgetPasswordActivity.getApplicationContext(), "请输入新密码");
            return;
        }
        String str2 = newPassword;
        if (str2 != null) {
            int length = str2.length();
            // Accepts lengths 6 through 20 inclusive. For example, 5 characters fail, 6 and 20
            // pass, and 21 fail.
            if (6 > length || 20 < length) {
                i = 0;
            }
        } else {
            i = 0;
        }
        if (i != 0) {
            // Writes the code and password into the shared body just before sending, so each
            // attempt carries the latest field values.
            forgetPasswordActivity.resetPasswordBody.setSmsCaptcha(str);
            forgetPasswordActivity.resetPasswordBody.setPassword(str2);
            Observable<BaseResponse<Object>> resetPassword = ServiceApi.resetPassword(forgetPasswordActivity.resetPasswordBody);
            Context applicationContext3 = forgetPasswordActivity.getApplicationContext();
            // ResetPasswordCallback receives the activity and handles the server's reply.
            resetPassword.subscribe(new ResetPasswordCallback(forgetPasswordActivity, applicationContext3));
            return;
        }
        ShakeVibrator.InstanceProvider instanceProvider3 = ShakeVibrator.provider;
        Context applicationContext4 = forgetPasswordActivity.getApplicationContext();
        ShakeVibrator.shake(instanceProvider3.getInstance(applicationContext4), (GalnoViaEditText) forgetPasswordActivity._$_findCachedViewById(ViewIds.et_new_password), 0L, 2);
        // The toast states the 6-20 character rule that the range check above enforces.
        ToastHelper.showToast(forgetPasswordActivity.getApplicationContext(), "密码需要6-20位");
    }

    /**
     * Checks run in order: phone present, then phone format, then image captcha present. The image
     * captcha is only tested for emptiness, and the SMS code and password are not looked at here.
     */
    public static final void sendCaptcha(ForgetPasswordActivity forgetPasswordActivity) {
        int i = 1;
        String phoneNumber = forgetPasswordActivity.getPhoneNumber();
        if (phoneNumber == null || phoneNumber.length() == 0) {
            ShakeVibrator.InstanceProvider instanceProvider = ShakeVibrator.provider;
            Context applicationContext = forgetPasswordActivity.getApplicationContext();
            ShakeVibrator.shake(instanceProvider.getInstance(applicationContext), (GalnoViaEditText) forgetPasswordActivity._$_findCachedViewById(ViewIds.et_phone_number), 0L, 2);
            ToastHelper.showToast(forgetPasswordActivity.getApplicationContext(), "请输入手机号");
            return;
        }
        String str = phoneNumber;
        // Uses the same eleven-character test as onTextChange. For example, a 10-digit entry fails
        // the length test before the pattern runs.
        if (str == null || 11 != str.length()) {
            i = 0;
        } else {
            Pattern compile = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher matcher = compile.matcher(str);
            if (!matcher.matches()) {
                i = 0;
            }
        }
        if (i == 0) {
            ShakeVibrator.InstanceProvider instanceProvider2 = ShakeVibrator.provider;
            Context applicationContext2 = forgetPasswordActivity.getApplicationContext();
            ShakeVibrator.shake(instanceProvider2.getInstance(applicationContext2), (GalnoViaEditText) forgetPasswordActivity._$_findCachedViewById(ViewIds.et_phone_number), 0L, 2);
            // A badly formed number shakes the phone field and shows a toast saying the number is
            // not valid.
            ToastHelper.showToast(forgetPasswordActivity.getApplicationContext(), "手机号不合法，请重新输入。");
            return;
        }
        String imageCaptcha = forgetPasswordActivity.getImageCaptcha();
        if (imageCaptcha == null || imageCaptcha.length() == 0) {
            ShakeVibrator.InstanceProvider instanceProvider3 = ShakeVibrator.provider;
            Context applicationContext3 = forgetPasswordActivity.getApplicationContext();
            ShakeVibrator.shake(instanceProvider3.getInstance(applicationContext3), (GalnoViaEditText) forgetPasswordActivity._$_findCachedViewById(ViewIds.et_image_Captcha), 0L, 2);
            // With the phone accepted, an empty image captcha shakes that field and stops.
            ToastHelper.showToast(forgetPasswordActivity.getApplicationContext(), "请输图形验证码");
            return;
        }
        // The request carries the trimmed phone number and image captcha. CaptchaSendCallback also
        // gets both values along with the activity to handle the reply.
        Observable<BaseResponse<GetCaptchaEntity>> captcha = ServiceApi.getVerifyCode(new GetCaptchaBody(str, imageCaptcha));
        Context applicationContext4 = forgetPasswordActivity.getApplicationContext();
        captcha.subscribe(new CaptchaSendCallback(forgetPasswordActivity, str, imageCaptcha, applicationContext4));
    }

    /**
     * Looks a view up once and keeps it in the cache, so later calls with the same id skip
     * findViewById.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A lookup that finds nothing is stored as null, and that null entry makes the next call
        // search again rather than keep a miss.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
