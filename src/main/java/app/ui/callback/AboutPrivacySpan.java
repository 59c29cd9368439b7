/*
 * Draws its text in a fixed color without underline and, on tap, queries the about screen's
 * ConfigRepository for the KEY_PRIVATE entry. It then opens the first entry's value in
 * WebViewActivity with a fixed title. onClick wires a fresh subscription each time: lists go to
 * ConfigListHandler, completion to NoOpAction and errors to PrintErrorAction. ConfigListHandler is
 * an inner class so it can use the span's activity as the launch context.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.galnovia.app.activity.AboutActivity;
import cn.galnovia.app.activity.WebViewActivity;
import cn.galnovia.network.room.ConfigInfo;
import cn.galnovia.network.room.ConfigRepository;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AboutPrivacySpan extends ClickableSpan {
  public final AboutActivity activity;

  @Override
  public void onClick(View widget) {
    AboutActivity aboutActivity = this.activity;
    ConfigRepository configRepository = aboutActivity.configRepository;
    Context applicationContext = aboutActivity.getApplicationContext();
    // The application context is used for the lookup, while the activity itself is kept for
    // starting WebViewActivity later.
    Observable configInfoByKeyNo = configRepository.getConfigInfoByKeyNo(applicationContext, ConfigRepository.KeyNo.KEY_PRIVATE);
    ConfigListHandler configListHandler = new ConfigListHandler();
    NoOpAction noOpAction = NoOpAction.INSTANCE;
    PrintErrorAction printErrorAction = PrintErrorAction.INSTANCE;
    // subscribeBy takes onError, onComplete and onNext in that order, so lookup errors are only
    // printed.
    SubscribersKt.subscribeBy(configInfoByKeyNo, printErrorAction, noOpAction, configListHandler);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    // The superclass applies the link color and underline, which the following lines then replace.
    super.updateDrawState(ds);
    ds.setColor(Color.parseColor("#F5A623"));
    ds.setUnderlineText(false);
  }

  public AboutPrivacySpan(AboutActivity activity) {
    this.activity = activity;
  }

  /** Opens the first configured privacy policy page, if there is one. */
  public final class ConfigListHandler extends Lambda<Unit> implements Function1<List<? extends ConfigInfo>, Unit> {
    public ConfigListHandler() {
      super(1);
    }

    @Override
    public Unit invoke(List<? extends ConfigInfo> list) {
      // Only the first entry counts; an empty list gives null from firstOrNull and opens nothing.
      ConfigInfo firstOrNull = (ConfigInfo) CollectionsKt.firstOrNull(list);
      if (firstOrNull != null) {
        String keyValue = firstOrNull.getKeyValue();
        if (keyValue != null) {
          WebViewActivity.start(AboutPrivacySpan.this.activity, keyValue, "隐私政策");
        }
      }
      return Unit.INSTANCE;
    }
  }

  public static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
      super(0);
    }

    @Override
    public Unit invoke() {
      return Unit.INSTANCE;
    }
  }

  public static final class PrintErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PrintErrorAction INSTANCE = new PrintErrorAction();

    public PrintErrorAction() {
      super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
      throwable.printStackTrace();
      return Unit.INSTANCE;
    }
  }
}
