/*
 * Gates app startup on acceptance of the service agreement and privacy policy, then fetches
 * default config and moves on to the main screen. On first show it builds a styled message with
 * two clickable links and shows a non-cancelable dialog whose buttons are handled by
 * PrivacyDialogCallback. After acceptance, or on later launches, fetchConfig runs directly. The
 * main screen opens when the config request completes or fails, and the splash activity then
 * finishes itself.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ui.callback.PrivacyPolicySpan;
import app.core.main.callback.UserAgreementSpan;
import app.config.ConfigCache;
import app.ids.GalnoViaDialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.room.ConfigInfo;
import cn.galnovia.network.room.ConfigRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import io.reactivex.Observable;

public final class SplashActivity extends BaseActivity {
   public final ConfigRepository configRepository;

   @Override
   public void setupContent(Bundle savedInstanceState) {
      this.setContentView(R.layout.activity_splash);
      this.setNavigationColor(Color.parseColor("#FDF6EC"));
      ConfigCache.Factory configFactory = ConfigCache.factory;
      Context applicationContext = this.getApplicationContext();
      if (configFactory.getInstance(applicationContext).isFirstShowPrivacyPolicy()) {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         SpannableStringBuilder message = new SpannableStringBuilder();
         message.append("请你务必审慎阅读、充分理解\"服务协议\"和“隐私政策\"各条款，包括但不限于：为了向你提供上课服务、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n你可阅读");
         // This grey span covers everything appended so far, which at this point is only the intro
         // paragraph. Each later span covers just the segment appended before it, found by
         // subtracting that segment's length from the current end.
         message.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), 0, message.length(), 33);
         message.append("《服务协议》");
         // Example: if the builder holds n characters after appending the six-character agreement
         // title, the link span covers n-6 to n.
         message.setSpan(new UserAgreementSpan(this), message.length() - "《服务协议》".length(), message.length(), 33);
         message.append("和");
         message.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), message.length() - "和".length(), message.length(), 33);
         message.append("《隐私政策》");
         message.setSpan(new PrivacyPolicySpan(this), message.length() - "《隐私政策》".length(), message.length(), 33);
         message.append("了解详细信息。如你同意，请点击同意开始接受我们的服务。");
         message.setSpan(new ForegroundColorSpan(Color.parseColor("#4A4A4A")), message.length() - "了解详细信息。如你同意，请点击同意开始接受我们的服务。".length(), message.length(), 33);
         // Index 0 is the decline action and index 1 the accept action in PrivacyDialogCallback.
         PrivacyDialogCallback declineCallback = new PrivacyDialogCallback(0, this);
         PrivacyDialogCallback agreeCallback = new PrivacyDialogCallback(1, this);
         GalnoViaDialog dialog = new GalnoViaDialog(fragmentManager, "服务协议和隐私政策", null, message,
                 "暂不使用", declineCallback, "同意", agreeCallback, null);
         // Not cancelable, so the user has to pick one of the two buttons to leave the dialog.
         dialog.setCancelable(false);
         dialog.showDialog();
      } else {
         this.fetchConfig();
      }

   }

   @Override
   public boolean requiresLogin() {
      return false;
   }

   public final void fetchConfig() {
      Context applicationContext = this.getApplicationContext();
      // Results are delivered on the main thread, so the callbacks can start an activity.
      Observable<BaseResponse<ArrayList<ConfigInfo>>> request = ServiceApi.fetchDefaultData(applicationContext).observeOn(AndroidSchedulers.mainThread());
      Context observerContext = this.getApplicationContext();
      request.subscribe(new BaseObserver(observerContext) {
         @Override
         public void onSuccess(Object result) {
            BaseResponse response = (BaseResponse) result;
            // The response value is not used here; navigation waits for onComplete.
            response.isSuccess();
         }

         @Override
         public void onFailure(Throwable e) {
            e.printStackTrace();
            // When the request fails, startup still goes on to the main screen.
            SplashActivity.startMainActivity(SplashActivity.this);
         }

         @Override
         public void onComplete() {
            super.onComplete();
            SplashActivity.startMainActivity(SplashActivity.this);
         }
      });
   }

   /**
    * Finishing the splash removes it from the back stack, so pressing back on the main screen does
    * not return here.
    */
   public static final void startMainActivity(SplashActivity activity) {
      activity.startActivity(new Intent(activity, MainActivity.class));
      activity.finish();
   }

   /**
    * Called by the accept callback after the accepted flag has been saved.
    */
   public static final void continueAfterAgreement(SplashActivity activity) {
      activity.fetchConfig();
   }

   public SplashActivity() {
      this.configRepository = new ConfigRepository(GalnoViaApplication.getInstance());
   }
}
