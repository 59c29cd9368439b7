/*
 * An EditText that reports its trimmed text after every edit to an optional lambda and an optional
 * interface listener. It registers itself as its own TextWatcher on ON_CREATE and drops that
 * watcher and both receivers on ON_DESTROY. It must be added as an observer to a Lifecycle, or no
 * callbacks ever fire.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * 带生命周期的edittext
 */
public final class GalnoViaEditText extends EditText implements LifecycleObserver, TextWatcher {

    /**
     * Set through the interface overload of setOnTextChangedListener; it is cleared on ON_DESTROY.
     */
    public OnTextChangedListener textChangeListener;


    /**
     * Set through the lambda overload of setOnTextChangedListener. Both overloads can be active at
     * once, since each fills its own field.
     */
    public Function2<? super GalnoViaEditText, ? super String, Unit> textChangeCallback;


    public interface OnTextChangedListener {
        void onTextChange(@NonNull final GalnoViaEditText view, @NonNull final String text);
    }

    /**
     * 带有lambda的tiwoArgFunction
     */
    public final void setOnTextChangedListener(final Function2<? super GalnoViaEditText, ? super String, Unit> callback) {
        textChangeCallback = callback;
    }

    /**
     * 接口的监听
     */
    public final void setOnTextChangedListener(@NonNull final OnTextChangedListener listener) {
        textChangeListener = listener;
    }

    public GalnoViaEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only afterTextChanged reports text; these two TextWatcher callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Both receivers get the same text after trimming, and the lambda is called before
        // the interface listener.
        final Function2<? super GalnoViaEditText, ? super String, Unit> callback = textChangeCallback;
        if (callback != null) {
            // For example, the text "  abc " is delivered as "abc".
            callback.invoke(this, StringsKt.trim(String.valueOf(editable)).toString());
        }
        final OnTextChangedListener listener = textChangeListener;
        if (listener != null) {
            listener.onTextChange(this, StringsKt.trim(String.valueOf(editable)).toString());
        }
    }

    /**
     * Registering in ON_CREATE ties the watcher to the owner's lifecycle; adding the observer
     * after creation still replays this event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onFatherCreate() {
        /* * 设置文本监听 */
        addTextChangedListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onFatherDestroy() {
        /* * 移除监听 */
        removeTextChangedListener(this);
        /* 解除引用 */
        textChangeCallback = null;
        // Clearing both fields lets the owner's listeners be released. A listener set after this
        // point gets no text, because the watcher has already been removed.
        textChangeListener = null;
    }
}
