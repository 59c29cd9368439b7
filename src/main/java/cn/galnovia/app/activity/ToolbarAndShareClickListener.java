/*
 * One listener type serves two buttons on the report page, chosen by clickType: 0 finishes the
 * activity and 1 shares the report card. To share, it copies the activity's current lessonDetails
 * into the card, measures and lays out the card at its natural size, and draws it into an
 * ARGB_8888 bitmap. The bitmap is then saved on an IO thread, and the result goes to
 * ShowClassReportShareAction on the main thread. Any other clickType does nothing.
 */
package cn.galnovia.app.activity;

import app.ui.callback.ShowClassReportShareAction;
import app.ids.BitmapRecycleHandler;
import app.ids.BitmapRecycleTask;
import app.ids.ClassReportView;
import app.ids.LoggingNextListener;
import app.ids.ShareBitmapSaver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

/**
 * 0：关闭页面；1：生成课程报告图片并分享
 */
public final class ToolbarAndShareClickListener implements View.OnClickListener {
    public final int clickType;
    /**
     * Held as Object and cast to ClassReportActivity in each branch, so passing any other type
     * fails with a ClassCastException on click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            case 0:
                ((ClassReportActivity) owner).finish();
                break;
            case 1:
                ((ClassReportActivity) owner).reportHelper.setLessonReport(((ClassReportActivity) owner).lessonDetails);
                ClassReportView reportView = ((ClassReportActivity) owner).reportHelper;
                ShowClassReportShareAction action = new ShowClassReportShareAction((ClassReportActivity) owner);
                // UNSPECIFIED with size 0 lets the card measure to whatever size its content asks
                // for, unbounded in both directions.
                int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                reportView.cardView.measure(width, height);
                View viewWidth = reportView.cardView;
                int mWidth = viewWidth.getWidth(); // 实际宽度
                View viewHeight = reportView.cardView;
                int mHeight = viewHeight.getHeight(); // 实际高度
                View viewMWidth = reportView.cardView;
                int mWidthFromLayoutParams = viewMWidth.getLayoutParams().width;
                View viewMHeight = reportView.cardView;
                int mHeightFromLayoutParams = viewMHeight.getLayoutParams().height;
                View viewWidths = reportView.cardView;
                int measuredWidth = viewWidths.getMeasuredWidth();
                View viewHeights = reportView.cardView;
                int measuredHeight = viewHeights.getMeasuredHeight();
                View viewMeasuredWidth = reportView.cardView;
                int viewMThemeuredWidth = viewMeasuredWidth.getMeasuredWidth();
                View viewMeasuredHeight = reportView.cardView;
                int viewMThemuredHeight = viewMeasuredHeight.getMeasuredHeight();
                // A card that measures zero in either dimension is not shared, since
                // Bitmap.createBitmap rejects a width or height of 0.
                if (viewMThemeuredWidth > 0 && viewMThemuredHeight > 0) {
                    // layout must follow measure so that draw paints each child at a laid-out
                    // position.
                    reportView.cardView.layout(0, 0, viewMThemeuredWidth, viewMThemuredHeight);
                    Bitmap bitmap = Bitmap.createBitmap(viewMThemeuredWidth, viewMThemuredHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    reportView.cardView.draw(canvas);
                    // 在 IO 线程保存图片，回到主线程后分享
                    Observable saveBitmapObservable = Observable.just(bitmap)
                            .subscribeOn(Schedulers.io())
                            .map(new ShareBitmapSaver(reportView))
                            .observeOn(AndroidSchedulers.mainThread());
                    LoggingNextListener onNext = new LoggingNextListener(action);
                    BitmapRecycleTask onComplete = new BitmapRecycleTask(bitmap);
                    // The error and completion callbacks are each built with the bitmap. The next
                    // callback passes the saver's result to the share action, and by then
                    // observeOn has moved it to the main thread.
                    SubscribersKt.subscribeBy(saveBitmapObservable, new BitmapRecycleHandler(bitmap), onComplete, onNext);
                }
                break;
        }
    }

    public ToolbarAndShareClickListener(int clickType, Object owner) {
        this.clickType = clickType;
        this.owner = owner;
    }
}
