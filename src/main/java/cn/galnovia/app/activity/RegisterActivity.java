/*
 * Collects a phone number, an image captcha, an SMS captcha and a password, and sends them to the
 * server to create an account. setupContent routes every text change in the four fields to
 * onTextChange. That method recomputes whether the register button is enabled. When the phone
 * field holds a valid 11-digit number, it also asks the server whether the number is taken and
 * offers login through a dialog if so. The count-down view's click runs requestCaptcha, which
 * validates the phone and image captcha before asking for an SMS code. The register button runs
 * submitRegister, which validates the SMS code and password, writes them into the shared
 * registerBody and posts it.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ui.callback.CloseDialogAction;
import app.ui.callback.FinishRegisterAction;
import app.ui.callback.RegisterCallback;
import app.ui.callback.RegisterCaptchaCallback;
import app.ui.callback.RegisterContractSpan;
import app.ui.callback.RegisterPrivacySpan;
import app.ids.GalnoViaDialog;
import app.widget.ToastHelper;
import app.util.ShakeVibrator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.body.RegisterBody;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.network.room.ConfigRepository;
import cn.galnovia.ui.GalnoViaEditText;
import cn.galnovia.ui.GalnoViaToolBar;
import cn.galnovia.ui.CaptchaCountDownView;
import cn.galnovia.ui.ImageCaptchaView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RegisterActivity extends BaseActivity implements GalnoViaEditText.OnTextChangedListener {

    /**
     * Static entry point; Companion.start builds the Intent whose extra setupContent reads to
     * prefill the phone field.
     */
    public static final Companion Companion = new Companion(null);
    public final ConfigRepository configRepository;
    /**
     * One request body is reused by every submitRegister call; each call overwrites its SMS
     * captcha and password before posting, and nothing in this class resets its other values.
     */
    public final RegisterBody registerBody = new RegisterBody();
    /**
     * Phone number taken from the launching intent, or null when the screen was started without
     * one.
     */
    public String defaultPhoneNumber;

    /**
     * Maps a view id to the view found for it; created on the first findCachedView call.
     */
    public HashMap viewCache;

    public RegisterActivity() {
        GalnoViaApplication.Companion companion = GalnoViaApplication.Companion;
        configRepository = new ConfigRepository(GalnoViaApplication.getInstance());
    }

    /**
     * 调用获取验证码接口
     */
    public static final void requestCaptcha(final RegisterActivity activity) {
        // Checks run in a fixed order: phone present, then phone valid, then image captcha
        // present. The first failure shakes that field, shows a toast and ends the call, so at
        // most one message appears per tap. getPhoneNumber trims, so a field holding only spaces
        // counts as empty here.
        String phoneNumber = activity.getPhoneNumber();
        if (phoneNumber == null || phoneNumber.length() == 0) {
            ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
            Context applicationContext = activity.getApplicationContext();
            ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedView(R.id.et_phone_number), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "请输入手机号");
            return;
        }
        boolean isPhoneNumber;
        String it = phoneNumber;
        isPhoneNumber = false;
        // Valid means exactly 11 characters matching 1, then a digit 3–9, then nine digits. For
        // example, 13800138000 passes, 12800138000 fails on its second digit, and a 10-digit entry
        // fails the length test before the regex runs.
        if (it != null && 11 == it.length()) {
            Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher matcher = pattern.matcher(it);
            isPhoneNumber = matcher.matches();
        }
        if (!isPhoneNumber) {
            ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
            Context applicationContext = activity.getApplicationContext();
            ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedView(R.id.et_phone_number), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "手机号不合法，请重新输入。");
            return;
        }
        // The image captcha is only checked for being non-empty; its content is not checked for
        // format here.
        String imageCaptcha = activity.getImageCaptcha();
        if (imageCaptcha == null || imageCaptcha.length() == 0) {
            ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
            Context applicationContext = activity.getApplicationContext();
            ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedView(R.id.et_image_Captcha), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "请输图形验证码");
        } else {
            // Both values go into the request, and the callback is given the activity together
            // with the same phone and image captcha that were sent.
            Observable<BaseResponse<GetCaptchaEntity>> captcha = ServiceApi.getVerifyCode(new GetCaptchaBody(phoneNumber, imageCaptcha));
            captcha.subscribe(new RegisterCaptchaCallback(activity, phoneNumber, imageCaptcha, activity.getApplicationContext()));
        }

    }

    /**
     * 提交注册
     */
    public static final void submitRegister(RegisterActivity activity) {
        // Only the SMS captcha and password are checked at submit; the phone number and image
        // captcha are not re-validated here. onTextChange disables the button while the phone is
        // invalid or any field is empty.
        String smsCaptcha = activity.getSmsCaptcha();
        if (smsCaptcha == null || smsCaptcha.length() == 0) {
            ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
            Context applicationContext = activity.getApplicationContext();
            ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedView(R.id.et_sms_Captcha), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "请输入短信验证码");
        } else {
            String password = activity.getPassword();
            if (password == null || password.length() == 0) {
                ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
                Context applicationContext = activity.getApplicationContext();
                ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedView(R.id.et_password), 0L, 2);
                ToastHelper.showToast(activity.getApplicationContext(), "请输入密码");
            } else {
                // Length is measured after trimming, and both ends are inclusive: 6 and 20
                // characters pass, while 5 or 21 fail. So "  abc12  " is 5 characters after
                // trimming and is rejected.
                boolean z = false;
                if (password != null) {
                    int length = password.length();
                    if (6 <= length && 20 >= length) {
                        z = true;
                    }
                }
                if (!z) {
                    ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
                    Context applicationContext = activity.getApplicationContext();
                    ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedView(R.id.et_password), 0L, 2);
                    ToastHelper.showToast(activity.getApplicationContext(), "密码需要6-20位");
                } else {
                    // The checked values are written into the shared registerBody only after every
                    // check passes, so a failed check leaves the values from any earlier attempt
                    // in place.
                    activity.registerBody.setSmsCaptcha(smsCaptcha);
                    activity.registerBody.setPassword(password);
                    Observable<BaseResponse<Object>> register = ServiceApi.register(activity.registerBody);
                    Context applicationContext = activity.getApplicationContext();
                    // The server's reply goes to RegisterCallback, which is given this activity
                    // and the application context.
                    register.subscribe(new RegisterCallback(activity, applicationContext));
                }
            }
        }
    }

    /**
     * Called from the phone-availability reply in onTextChange with the number that was checked.
     * It builds a dialog whose message embeds that number, with a cancel button bound to
     * CloseDialogAction and a login button bound to FinishRegisterAction for this activity.
     */
    public static final void showAlreadyRegistered(final RegisterActivity activity, String str) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String str2 = "该手机号[" + str + "]已注册，请直接登录。";
        CloseDialogAction closeDialogAction = CloseDialogAction.INSTANCE;
        FinishRegisterAction finishRegisterAction = new FinishRegisterAction(activity);
        new GalnoViaDialog(fragmentManager, "手机号已注册", str2, null, "取消", closeDialogAction, "去登录", finishRegisterAction, null).showDialog();
    }

    @Override
    public void setupContent(Bundle bundle) {
        // The layout must be set first, since every findCachedView call below looks views up in
        // it.
        setContentView(R.layout.activity_register);
        GalnoViaToolBar galnoViaToolBar = (GalnoViaToolBar) findCachedView(R.id.tool_bar);
        if (galnoViaToolBar != null) {
            galnoViaToolBar.setOnLeftImageButtonClickListener(new NavigationClick());
        }
        // The key matches the one Companion.start writes; a missing extra leaves the phone field
        // as the layout defines it.
        String stringExtra = getIntent().getStringExtra("EXTRA_DEFAULT_PHONE_NUMBER");
        defaultPhoneNumber = stringExtra;
        if (stringExtra != null) {
            GalnoViaEditText galnoViaEditText = (GalnoViaEditText) findCachedView(R.id.et_phone_number);
            if (galnoViaEditText != null) {
                galnoViaEditText.setText(stringExtra);
            }
        }
        // Each of the four input fields and the image captcha view is added as an observer of this
        // activity's lifecycle; the casts assume the layout contains these ids.
        lifecycleRegistry.addObserver((GalnoViaEditText) findCachedView(R.id.et_phone_number));
        lifecycleRegistry.addObserver((GalnoViaEditText) findCachedView(R.id.et_image_Captcha));
        lifecycleRegistry.addObserver((GalnoViaEditText) findCachedView(R.id.et_sms_Captcha));
        lifecycleRegistry.addObserver((GalnoViaEditText) findCachedView(R.id.et_password));
        lifecycleRegistry.addObserver((ImageCaptchaView) findCachedView(R.id.image_captcha_view));
        CaptchaCountDownView captchaCountDownView = (CaptchaCountDownView) findCachedView(R.id.captcha_count_down_view);
        if (captchaCountDownView != null) {
            captchaCountDownView.setOnGetCaptchaClickListener(new CaptchaCountDownClick());
        }
        // Listeners are attached after the prefill above, so the setText on the phone field runs
        // before this activity is registered as its listener.
        GalnoViaEditText galnoViaEditText2 = (GalnoViaEditText) findCachedView(R.id.et_phone_number);
        if (galnoViaEditText2 != null) {
            galnoViaEditText2.setOnTextChangedListener(this);
        }
        GalnoViaEditText galnoViaEditText3 = (GalnoViaEditText) findCachedView(R.id.et_image_Captcha);
        if (galnoViaEditText3 != null) {
            galnoViaEditText3.setOnTextChangedListener(this);
        }
        GalnoViaEditText galnoViaEditText4 = (GalnoViaEditText) findCachedView(R.id.et_sms_Captcha);
        if (galnoViaEditText4 != null) {
            galnoViaEditText4.setOnTextChangedListener(this);
        }
        GalnoViaEditText galnoViaEditText5 = (GalnoViaEditText) findCachedView(R.id.et_password);
        if (galnoViaEditText5 != null) {
            galnoViaEditText5.setOnTextChangedListener(this);
        }
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.btn_register);
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RegisterActivity.submitRegister(RegisterActivity.this);
                }
            });
        }
        // Each of the three segments is six characters long and is appended to the same builder,
        // so the spans use absolute offsets. 0–6 is the lead-in in a fixed colour, 6–12 is the
        // service agreement span and 12–18 is the privacy span. Changing any segment's text means
        // recomputing these offsets.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableStringBuilder spannableString = spannableStringBuilder.append("注册默认同意");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, 6, 33);
        SpannableStringBuilder spannableString2 = spannableStringBuilder.append("《服务协议》");
        spannableString2.setSpan(new RegisterContractSpan(this), 6, 12, 33);
        SpannableStringBuilder spannableString3 = spannableStringBuilder.append("《隐私政策》");
        spannableString3.setSpan(new RegisterPrivacySpan(this), 12, 18, 33);
        TextView textView = (TextView) findCachedView(R.id.tv_user_service);
        if (textView != null) {
            textView.setText(spannableStringBuilder);
        }
        TextView textView2 = (TextView) findCachedView(R.id.tv_user_service);
        if (textView2 != null) {
            // LinkMovementMethod passes taps on the text to the two clickable spans; without it
            // the text shows but the spans never receive clicks.
            textView2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView textView3 = (TextView) findCachedView(R.id.tv_user_service);
        if (textView3 != null) {
            // Colour value 0 is fully transparent, so tapping a link leaves no highlight behind
            // it.
            textView3.setHighlightColor(0);
        }
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    /**
     * Returns the trimmed text of the field, or null when the view is missing from the layout or
     * has no text. The other three getters below work the same way on their own fields.
     */
    public final String getImageCaptcha() {
        EditText editText = (GalnoViaEditText) findCachedView(R.id.et_image_Captcha);
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                String s = editable.toString();
                if (s != null) {
                    return StringsKt.trim((CharSequence) s).toString();
                }
            }
        }
        return null;
    }

    public final String getPassword() {
        EditText editText = (GalnoViaEditText) findCachedView(R.id.et_password);
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                String s = editable.toString();
                if (s != null) {
                    return StringsKt.trim((CharSequence) s).toString();
                }
            }
        }
        return null;
    }

    public final String getPhoneNumber() {
        EditText editText = (GalnoViaEditText) findCachedView(R.id.et_phone_number);
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                String s = editable.toString();
                if (s != null) {
                    return StringsKt.trim((CharSequence) s).toString();
                }
            }
        }
        return null;
    }

    public final String getSmsCaptcha() {
        EditText editText = (GalnoViaEditText) findCachedView(R.id.et_sms_Captcha);
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                String s = editable.toString();
                if (s != null) {
                    return StringsKt.trim((CharSequence) s).toString();
                }
            }
        }
        return null;
    }

    /**
     * 监听输入框文字改变
     *
     * @param galnoViaEditText 输入框
     * @param str               输入框文字
     */
    @Override
    public void onTextChange(GalnoViaEditText galnoViaEditText, final String str) {
        boolean isPhoneNumber;
        // Runs on each text change in any of the four fields, but only a change in the phone field
        // to a valid number sends a checkMobile request. Each such change sends its own request,
        // so retyping the same valid number asks again.
        if (Intrinsics.areEqual((GalnoViaEditText) findCachedView(R.id.et_phone_number), galnoViaEditText)) {
            String it = str;
            if (it != null && 11 == it.length()) {
                Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
                Matcher matcher = pattern.matcher(it);
                isPhoneNumber = matcher.matches();
            } else {
                isPhoneNumber = false;
            }
            if (isPhoneNumber) {
                ParamsBuilder paramsBuilder = new ParamsBuilder(null, 1, null);
                // The typed number is sent under the key mobile.
                paramsBuilder.put("mobile", str);
                Observable<BaseResponse<Boolean>> isAvailable = ServiceApi.checkMobile(paramsBuilder);
                Context applicationContext = getApplicationContext();
                isAvailable.subscribe(new BaseObserver<BaseResponse<Boolean>>(applicationContext) {
                    @Override
                    public void onFailure(Throwable th) {
                        // A failed check is only logged; the form stays usable and no dialog
                        // appears.
                        th.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> baseResponse) {
                        // Data true means the number is already registered and brings up the login
                        // dialog. False, null data or a reply not marked successful leaves the
                        // form alone.
                        if (baseResponse.isSuccess() && Intrinsics.areEqual(Boolean.valueOf(true), baseResponse.getData())) {
                            RegisterActivity.showAlreadyRegistered(RegisterActivity.this, str);
                        }
                    }
                });
            }
        }
        // Whichever field changed, the button's enabled state is recomputed from all four fields.
        // The phone must be valid, while the other three only need to be non-empty after trimming.
        // So a 3-character password still enables the button and is then rejected by
        // submitRegister's 6–20 rule.
        String phoneNumber = getPhoneNumber();
        boolean z = false;
        if (!(phoneNumber == null || phoneNumber.length() == 0)) {
            String it2 = phoneNumber;
            if (it2 != null && 11 == it2.length()) {
                Pattern pattern2 = Pattern.compile("^(1[3-9]\\d{9}$)");
                Matcher matcher2 = pattern2.matcher(it2);
                if (matcher2.matches()) {
                    z = true;
                }
            }
        }
        String imageCaptcha = getImageCaptcha();
        boolean z2 = false;
        if (!(imageCaptcha == null || imageCaptcha.length() == 0)) {
            z2 = true;
        }
        String smsCaptcha = getSmsCaptcha();
        boolean z3 = false;
        if (!(smsCaptcha == null || smsCaptcha.length() == 0)) {
            z3 = true;
        }
        String password = getPassword();
        boolean z4 = false;
        if (!(password == null || password.length() == 0)) {
            z4 = true;
        }
        AppCompatButton appCompatButton = (AppCompatButton) findCachedView(R.id.btn_register);
        if (appCompatButton != null) {
            appCompatButton.setEnabled(z && z2 && z3 && z4);
        }
    }

    /**
     * Looks the id up in viewCache and, on a miss, calls findViewById and stores the result. A
     * null result is stored too but reads back as a miss, so an absent view is searched for again
     * on every call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Puts the given number under the extra key that setupContent reads; a null number starts
         * the screen with no prefill.
         */
        public final void start(Activity activity, String str) {
            activity.startActivity(new Intent(activity, RegisterActivity.class).putExtra("EXTRA_DEFAULT_PHONE_NUMBER", str));
        }
    }

    /**
     * Handler for the toolbar's left button; finishAfterTransition closes the screen and lets any
     * activity exit transition run first.
     */
    public final class NavigationClick extends Lambda<Unit> implements Function0<Unit> {
        NavigationClick() {
            super(0);
        }

        @Override
        public Unit invoke() {
            RegisterActivity.this.finishAfterTransition();
            return Unit.INSTANCE;
        }
    }

    /**
     * Handler for the count-down view's get-captcha action; it ignores the view passed in and runs
     * requestCaptcha's validation and request.
     */
    public final class CaptchaCountDownClick extends Lambda<Unit> implements Function1<CaptchaCountDownView, Unit> {
        CaptchaCountDownClick() {
            super(1);
        }

        @Override
        public Unit invoke(CaptchaCountDownView view) {
            requestCaptcha(RegisterActivity.this);
            return Unit.INSTANCE;
        }
    }
}
