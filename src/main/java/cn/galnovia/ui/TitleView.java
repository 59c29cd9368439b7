/*
 * Title bar that shows a title from XML and, when support_load_more is true, a load-more text
 * whose click calls a Kotlin function set by the owner. Both values are read once in the
 * constructor, so changing the fields later does not update the views.
 */
package cn.galnovia.ui;

import app.ids2.ViewIds;
import cn.galnovia.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** 标题view
 * @see R.styleable#TitleView */
public final class TitleView extends ConstraintLayout {

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context != null) {
            // Missing attributes leave titleText null and supportLoadMore false, and false hides
            // the load-more text.
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            if (t != null) {
                titleText = t.getString(R.styleable.TitleView_title_text);
                supportLoadMore = t.getBoolean(R.styleable.TitleView_support_load_more, false);
                t.recycle();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        AppCompatTextView tvTitle = view.findViewById(ViewIds.tv_title);
        if (tvTitle != null) tvTitle.setText(titleText);
        if (supportLoadMore) {
            AppCompatTextView tvLoadMore = view.findViewById(ViewIds.tv_load_more);
            if (tvLoadMore != null) tvLoadMore.setVisibility(View.VISIBLE);
            // No click handler is wired in the layout editor preview. The handler reads
            // loadMoreListener when clicked, so setOnLoadMoreListener works at any time after
            // construction, and with no listener set a click does nothing.
            if (!isInEditMode()) {
                tvLoadMore = view.findViewById(ViewIds.tv_load_more);
                if (tvLoadMore != null) tvLoadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (loadMoreListener != null) loadMoreListener.invoke();
                    }
                });
            }
        } else {
            // The load-more text is hidden whenever load-more is off, whatever visibility the
            // layout gives it.
            AppCompatTextView tvLoadMore = view.findViewById(ViewIds.tv_load_more);
            if (tvLoadMore != null) tvLoadMore.setVisibility(View.GONE);
        }
    }

    public String titleText;
    public boolean supportLoadMore;
    /**
     * Null until it is set, and invoked on the UI thread from the click handler.
     */
    public Function0<Unit> loadMoreListener;

    /** 设置【加载更多】的点击监听
     * @see #loadMoreListener */
    @SuppressWarnings("WeakerAccess")
    public final void setOnLoadMoreListener(Function0<Unit> listener) {
        loadMoreListener = listener;
    }
}
