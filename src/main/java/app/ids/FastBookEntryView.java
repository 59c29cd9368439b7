/*
 * A card that shows a class package's level and its progress count, with a booking button.
 * Clicking the button passes the currently stored package to the registered callback. Both the
 * package and the callback are kept in fields and read only when a click happens, so the setters
 * may run in any order and later calls take effect on the next click.
 */
package app.ids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;

public final class FastBookEntryView extends ConstraintLayout {
    public ClassPackageEntity classPackage;
    /**
     * Null until set. A click before a callback is registered does nothing.
     */
    public Function1<? super ClassPackageEntity, Unit> scheduleClickListener;
    public HashMap viewCache;

    public final void setOnScheduleButtonClickListener(Function1<? super ClassPackageEntity, Unit> oneArgFunction) {
        if (oneArgFunction != null) {
            this.scheduleClickListener = oneArgFunction;
        } else {
            Intrinsics.checkParameterIsNotNull(oneArgFunction, "listener");
            throw null;
        }
    }

    public FastBookEntryView(Context context) {
        super(context, null);
        AppCompatButton appCompatButton = (AppCompatButton) LayoutInflater.from(context).inflate(R.layout.view_fast_book_class_entry, this, true).findViewById(R.id.btn_book_class);
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1<? super ClassPackageEntity, Unit> listener = FastBookEntryView.this.scheduleClickListener;
                    if (listener != null) {
                        listener.invoke(FastBookEntryView.this.classPackage);
                    }
                }
            });
        }
    }

    /**
     * The package is stored before the texts are written. For example, progress "3" with size "10"
     * shows "3/10", and a null entity shows "null/null" because String.format prints null that
     * way.
     */
    public final void setClassPackageEntity(ClassPackageEntity classPackageEntity) {
        this.classPackage = classPackageEntity;
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.tv_class_title);
        if (appCompatTextView != null) {
            appCompatTextView.setText(classPackageEntity != null ? classPackageEntity.getLevel() : null);
        }
        AppCompatTextView tv_class_progress2 = (AppCompatTextView) findCachedView(R.id.tv_class_progress);
        if (tv_class_progress2 != null) {
            String format = String.format("%s/%s", Arrays.copyOf(new Object[]{classPackageEntity != null ? classPackageEntity.getCourseProgress() : null, classPackageEntity != null ? classPackageEntity.getCourseSize() : null}, 2));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            tv_class_progress2.setText(format);
        }
    }

    /**
     * Memoizes findViewById per id in viewCache. An id that is not found is stored as null and
     * searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
