/*
 * Shows the details of one store lesson passed in the intent and lets a signed-in user contact
 * support or buy it. setupContent reads the lesson and closes the screen if there is none. It then
 * renders the HTML description in a web view, loads the cover, fills the title, subtitle and
 * price, and wires the toolbar and two buttons to StoreClassClickListener. Buying goes through
 * createOrder, which posts the lesson id and passes the response to CreateOrderCallback.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.CreateOrderCallback;
import app.ids.ImageIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.R;
import cn.galnovia.network.body.CreateOrderBody;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.StoreLessonsListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.ui.LessonDetailsWebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.Serializable;
import java.util.HashMap;

import io.reactivex.Observable;

public final class StoreClassDetailsActivity extends BaseActivity {
   /**
    * Set from the intent extra in setupContent and read by createOrder; if it is null there, the
    * order body gets a null course id.
    */
   public StoreLessonsListInfo.StoreLessonEntity lesson;
   public HashMap viewCache;

   @Override
   public boolean requiresLogin() {
      // Requires a signed-in user, unlike the splash and video screens.
      return true;
   }

   public static final void start(Activity activity, StoreLessonsListInfo.StoreLessonEntity lesson) {
      activity.startActivity(new Intent(activity, StoreClassDetailsActivity.class)
              .putExtra("EXTRA_STORE_LESSON_ENTITY", lesson));
   }

   /**
    * Static so StoreClassClickListener can call it with the activity it holds. The request is
    * subscribed immediately, and success and failure handling live in CreateOrderCallback.
    */
   public static final void createOrder(StoreClassDetailsActivity activity) {
      Context applicationContext = activity.getApplicationContext();
      CreateOrderBody body = new CreateOrderBody();
      StoreLessonsListInfo.StoreLessonEntity lesson = activity.lesson;
      body.setCourseId(lesson != null ? lesson.getId() : null);
      Observable<BaseResponse<OrderEntity>> request = ServiceApi.createOrder(applicationContext, body);
      Context callbackContext = activity.getApplicationContext();
      request.subscribe(new CreateOrderCallback(activity, callbackContext));
   }

   @Override
   public void setupContent(Bundle savedInstanceState) {
      this.setContentView(R.layout.activity_store_class_details);
      setSupportActionBar((Toolbar) this.findCachedView(ViewIds.toolbar));
      Toolbar toolbar = (Toolbar) this.findCachedView(ViewIds.toolbar);
      if (toolbar != null) {
         toolbar.setNavigationOnClickListener(new StoreClassClickListener(0, this));
      }

      Serializable extra = this.getIntent().getSerializableExtra("EXTRA_STORE_LESSON_ENTITY");
      this.lesson = extra instanceof StoreLessonsListInfo.StoreLessonEntity
              ? (StoreLessonsListInfo.StoreLessonEntity) extra : null;
      // Without a lesson there is nothing to show, so the screen closes before any view is filled.
      if (this.lesson == null) {
         this.finish();
         return;
      }

      WebView webView = (LessonDetailsWebView) this.findCachedView(ViewIds.bingo_talk_web_view);
      if (webView != null) {
         StoreLessonsListInfo.StoreLessonEntity current = this.lesson;
         String desc = current != null ? current.getDesc() : null;
         StringBuilder html = new StringBuilder();
         // A description is used as it is only if it already contains all four html and body tags;
         // otherwise it is wrapped. Example: a desc of <p>Hi</p> becomes
         // <html><body><p>Hi</p></body></html>, and a null desc becomes an empty body.
         if (desc != null && desc.length() != 0 && desc.contains("<html>") && desc.contains("</html>")
                 && desc.contains("<body>") && desc.contains("</body>")) {
            html.append(desc);
         } else {
            html.append("<html>").append("<body>").append(desc != null ? desc : "").append("</body>");
            html.append("</html>");
         }

         // A null base URL loads the markup as about:blank, with UTF-8 declared as the encoding.
         webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
      }

      Button customerServiceButton = (AppCompatButton) this.findCachedView(ViewIds.ib_customer_service);
      if (customerServiceButton != null) {
         customerServiceButton.setOnClickListener(new StoreClassClickListener(1, this));
      }

      Button buyButton = (AppCompatButton) this.findCachedView(ViewIds.btn_buy);
      if (buyButton != null) {
         buyButton.setOnClickListener(new StoreClassClickListener(2, this));
      }

      StoreLessonsListInfo.StoreLessonEntity lesson = this.lesson;
      ImageView coverView = (AppCompatImageView) this.findCachedView(ViewIds.iv_cover);
      String cover = lesson != null ? lesson.getCover() : null;
      // An empty or missing cover URL shows the default image as the background without any
      // network load. Otherwise Glide loads the cover centre-cropped and shows the same default
      // while loading and on error.
      if (cover == null || cover.length() == 0) {
         // coverView is used without a null check, so the layout must contain the cover image
         // view.
         coverView.setBackgroundResource(ImageIds.default_cover_2);
      } else {
         ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(coverView).load(cover)
                 .placeholder(ImageIds.default_cover_2)).error(ImageIds.default_cover_2)).centerCrop()).into(coverView);
      }

      TextView titleView = (AppCompatTextView) this.findCachedView(ViewIds.tv_class_title);
      if (titleView != null) {
         titleView.setText(lesson != null ? lesson.getTitle() : null);
      }

      TextView describeView = (AppCompatTextView) this.findCachedView(ViewIds.tv_class_describe);
      if (describeView != null) {
         describeView.setText(lesson != null ? lesson.getSubtitle() : null);
      }

      AppCompatTextView priceView = (AppCompatTextView) this.findCachedView(ViewIds.tv_class_price);
      if (priceView != null) {
         Spanned yen;
         // API 24 added the flags overload of Html.fromHtml; older versions use the
         // single-argument form.
         if (Build.VERSION.SDK_INT >= 24) {
            yen = Html.fromHtml("&yen", 0);
         } else {
            yen = Html.fromHtml("&yen");
         }

         // The price line is the converted yen entity, a space, and then the price exactly as the
         // lesson holds it.
         Object[] args = new Object[]{yen.toString(), lesson != null ? lesson.getPrice() : null};
         priceView.setText(String.format("%s %s", args));
      }
   }

   /**
    * Uses the same lazy id-to-view map as the video screen: found views are cached, and misses are
    * stored as null and looked up again on each call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
