/*
 * Runs a login screen that takes a phone number and a password. setupContent routes text changes
 * in both fields to onTextChange and sends the three buttons to LoginActivity$ClickListener. Each
 * text change checks the number against an 11-digit pattern and enables the login button only when
 * the number matches and the trimmed password is non-empty. For a matching number it also calls
 * ServiceApi.checkMobile, and a false answer opens a dialog offering registration. attemptLogin
 * repeats the checks before sending the credentials through ServiceApi.login, and every view is
 * read through a lazily built id-to-view cache.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.ui.callback.LoginCallback;
import app.ui.callback.CloseDialogAction;
import app.ui.callback.RegisterDialogConfirmListener;
import app.widget.ToastHelper;
import app.util.ShakeVibrator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.LoginInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaEditText;
import cn.galnovia.ui.GalnoViaLoadingView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginActivity extends BaseActivity implements GalnoViaEditText.OnTextChangedListener {
    public static final Companion companion = new Companion(null);
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Maps view ids to views, created on the first findCachedViewById call.
     */
    public HashMap viewCache;

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        // The two fields are passed to addObserver, so they follow this activity's lifecycle.
        lifecycleRegistry.addObserver((GalnoViaEditText) findCachedViewById(ViewIds.et_phone_number));
        lifecycleRegistry.addObserver((GalnoViaEditText) findCachedViewById(ViewIds.et_password));
        GalnoViaEditText etPhoneNumber = (GalnoViaEditText) findCachedViewById(ViewIds.et_phone_number);
        if (null != etPhoneNumber) {
            // From here on, every edit in either field calls onTextChange, which also keeps the
            // login button's enabled state current.
            etPhoneNumber.setOnTextChangedListener(this);
        }
        GalnoViaEditText etPassword = (GalnoViaEditText) findCachedViewById(ViewIds.et_password);
        if (null != etPassword) {
            etPassword.setOnTextChangedListener(this);
        }

        final AppCompatButton btnForgetPassword = (AppCompatButton) findCachedViewById(ViewIds.btn_forget_password);
        if (null != btnForgetPassword) {
            // The indices 0, 1 and 2 must match the cases in LoginActivity$ClickListener.onClick:
            // forget password, login and register.
            btnForgetPassword.setOnClickListener(new LoginActivity$ClickListener(0, this));
        }
        final AppCompatButton btnLogin = (AppCompatButton) findCachedViewById(ViewIds.btn_login);
        if (null != btnLogin) {
            btnLogin.setOnClickListener(new LoginActivity$ClickListener(1, this));
        }
        final AppCompatButton btnRegister = (AppCompatButton) findCachedViewById(ViewIds.btn_register);
        if (null != btnRegister) {
            btnRegister.setOnClickListener(new LoginActivity$ClickListener(2, this));
        }
    }

    /**
     * Checks run in a fixed order: empty phone number, then number format, then empty password.
     * The first failure shakes the offending field, shows a toast and returns before any network
     * call, so at most one message appears per tap.
     */
    public static final void attemptLogin(LoginActivity activity) {
        String phoneNumber = activity.getPhoneNumber();
        if (null == phoneNumber || phoneNumber.length() == 0) {
            ShakeVibrator.InstanceProvider companion = ShakeVibrator.provider;
            Context applicationContext = activity.getApplicationContext();
            ShakeVibrator.shake(companion.getInstance(applicationContext), (GalnoViaEditText) activity.findCachedViewById(ViewIds.et_phone_number), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "请输入手机号");
            return;
        }
        boolean isMobile = false;
        // The length check comes before the regex. For "13812345678" (11 chars, a 1, then 3, then
        // nine digits) it matches. "12812345678" fails because the second digit must be 3 to 9,
        // and a 10-digit string never reaches the regex.
        if (11 == phoneNumber.length()) {
            Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher matcher = pattern.matcher(phoneNumber);
            isMobile = matcher.matches();
        }
        if (!isMobile) {
            ShakeVibrator.InstanceProvider companion2 = ShakeVibrator.provider;
            Context applicationContext2 = activity.getApplicationContext();
            ShakeVibrator.shake(companion2.getInstance(applicationContext2), (GalnoViaEditText) activity.findCachedViewById(ViewIds.et_phone_number), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "手机号不合法，请重新输入。");
            return;
        }
        String password = activity.getPassword();
        // getPassword trims the text, so a password of only spaces arrives here as "" and is
        // rejected like an empty one.
        if (null == password || password.length() == 0) {
            ShakeVibrator.InstanceProvider companion3 = ShakeVibrator.provider;
            Context applicationContext3 = activity.getApplicationContext();
            ShakeVibrator.shake(companion3.getInstance(applicationContext3), (GalnoViaEditText) activity.findCachedViewById(ViewIds.et_password), 0L, 2);
            ToastHelper.showToast(activity.getApplicationContext(), "请输入密码");
            return;
        }
        Context applicationContext4 = activity.getApplicationContext();
        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        builder.put("username", phoneNumber);
        builder.put("password", password);
        // The "username" key carries the phone number. Calling login only builds the Observable;
        // the request is sent by the subscribe call below.
        Observable<BaseResponse<LoginInfo>> login = ServiceApi.login(applicationContext4, builder);
        Context applicationContext5 = activity.getApplicationContext();
        GalnoViaLoadingView loadingView = (GalnoViaLoadingView) activity.findCachedViewById(ViewIds.login_loading_view);
        // LoginCallback is given the activity, the validated number, a context and the loading
        // view, and handles whatever the request returns.
        login.subscribe(new LoginCallback(activity, phoneNumber, applicationContext5, loadingView));
    }

    @Override
    public void onTextChange(GalnoViaEditText view, final String text) {
        if (Intrinsics.areEqual((GalnoViaEditText) findCachedViewById(ViewIds.et_phone_number), view)) {
            boolean isMobile = false;
            // Unlike getPhoneNumber, the raw text is used here without trimming, so a number with
            // surrounding spaces fails the length check and no lookup is made.
            if (null != text && 11 == text.length()) {
                Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
                Matcher matcher = pattern.matcher(text);
                isMobile = matcher.matches();
            }
            if (isMobile) {
                ParamsBuilder builder = new ParamsBuilder(null, 1, null);
                builder.put("mobile", text);
                Observable<BaseResponse<Boolean>> isAvailable = ServiceApi.checkMobile(builder);
                Context applicationContext = getApplicationContext();
                // Each matching keystroke state sends its own request, and every false answer
                // opens its own dialog.
                isAvailable.subscribe(new BaseObserver<BaseResponse<Boolean>>(applicationContext) {
                    @Override
                    public void onFailure(Throwable e) {
                        // A failed lookup is only printed; the user sees nothing, and login stays
                        // possible.
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        // An unregistered number offers to go to registration
                        if (t.isSuccess() && Intrinsics.areEqual(Boolean.valueOf(false), t.getData())) {
                            LoginActivity.showRegisterDialog(LoginActivity.this, text);
                        }
                    }
                });
            }
        }
        // z ends true only when z2 (valid number) and z3 (non-empty password) both hold. For
        // example, a valid number with password "  " gives z3 false, so the button is disabled.
        boolean z = true;
        String phoneNumber = getPhoneNumber();
        boolean z2 = false;
        if (null != phoneNumber && 11 == phoneNumber.length()) {
            Pattern pattern = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher matcher = pattern.matcher(phoneNumber);
            z2 = matcher.matches();
        }
        String password = getPassword();
        // XOR with true negates, so z3 is true exactly when the trimmed password is non-null and
        // non-empty.
        boolean z3 = (null == password || password.length() == 0) ^ true;
        Button btnLogin = (AppCompatButton) findCachedViewById(ViewIds.btn_login);
        if (null != btnLogin) {
            if (!z2 || !z3) {
                z = false;
            }
            btnLogin.setEnabled(z);
        }
    }

    /**
     * Builds a confirm dialog whose message embeds the number. Cancel uses the shared
     * CloseDialogAction instance, and the confirm listener is given the activity and the number.
     */
    public static final void showRegisterDialog(LoginActivity activity, String telephoneNumber) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        StringBuilder sb = new StringBuilder();
        sb.append("该手机号[");
        sb.append(telephoneNumber);
        sb.append("]未注册，是否立即注册。");
        CloseDialogAction cancelListener = CloseDialogAction.INSTANCE;
        RegisterDialogConfirmListener confirmListener = new RegisterDialogConfirmListener(activity, telephoneNumber);
        new GalnoViaDialog(supportFragmentManager, "手机号未注册", sb.toString(), null, "取消", cancelListener, "去注册", confirmListener, null).showDialog();
    }

    // Looks up views by id once and keeps them for later calls.
    public View findCachedViewById(int id) {
        // The map is created on first use, so the lookup works even before setupContent has run.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null from findViewById is stored, but get then returns null again, so a missing view
        // is looked up afresh on every call instead of being cached.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Returns the trimmed field text, or null when the field view is absent. For example, " abc1 "
     * becomes "abc1".
     */
    public final String getPassword() {
        EditText etPassword = (GalnoViaEditText) findCachedViewById(ViewIds.et_password);
        if (null != etPassword) {
            Editable text = etPassword.getText();
            if (text != null) {
                String str = text.toString();
                if (str != null) {
                    return StringsKt.trim(str).toString();
                }
            }
        }
        return null;
    }

    /**
     * Trimmed in the same way as getPassword, so " 13812345678 " passes the 11-character check in
     * attemptLogin.
     */
    public final String getPhoneNumber() {
        EditText etPhoneNumber = (GalnoViaEditText) findCachedViewById(ViewIds.et_phone_number);
        if (null != etPhoneNumber) {
            Editable text = etPhoneNumber.getText();
            if (text != null) {
                String str = text.toString();
                if (str != null) {
                    return StringsKt.trim(str).toString();
                }
            }
        }
        return null;
    }

    /**
     * Static entry point that passes straight through to the companion.
     */
    public static void start(Activity activity, boolean singleTask) {
        companion.start(activity, singleTask);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * With singleTask set, the two added flags are Intent.FLAG_ACTIVITY_CLEAR_TASK (32768) and
         * FLAG_ACTIVITY_NEW_TASK (268435456). Together they clear the existing task, so login
         * becomes its only activity.
         */
        public final void start(Activity activity, boolean singleTask) {
            GalnoViaApplication application = GalnoViaApplication.instance;
            String simpleName = LoginActivity.class.getSimpleName();
            if (!Intrinsics.areEqual((Object) null, (Object) simpleName)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                if (singleTask) {
                    intent.addFlags(32768);
                    intent.addFlags(268435456);
                }
                activity.startActivity(intent);
            }
        }
    }
}
