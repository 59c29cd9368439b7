package cn.galnovia.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;

import i.n.g;
import i.n.o_2;

import m.e;
import m.g.a.p_2;
import m.k.j_2;

/**
 * 带生命周期的edittext
 */
public final class GalnoViaEditText extends EditText implements g, TextWatcher {

    /**
     * One interface listener and one lambda can be set at the same time. Each setter replaces the
     * earlier one of its own kind.
     */
    public OnTextChangedListener textChangeListener;


    public p_2<? super GalnoViaEditText, ? super String, e> textChangeCallback;


    public interface OnTextChangedListener {
        void onTextChange(@NonNull final GalnoViaEditText view, @NonNull final String text);
    }

    /**
     * 带有lambda的tiwoArgFunction
     */
    public final void setOnTextChangedListener(final p_2<? super GalnoViaEditText, ? super String, e> callback) {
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // Both receivers get the same text after the j_2.b pass, and the lambda is called before
        // the interface listener.
        final p_2<? super GalnoViaEditText, ? super String, e> callback = textChangeCallback;
        if (callback != null) {
            callback.a(this, j_2.b(String.valueOf(editable)).toString());
        }
        final OnTextChangedListener listener = textChangeListener;
        if (listener != null) {
            listener.onTextChange(this, j_2.b(String.valueOf(editable)).toString());
        }
    }

    /**
     * Text events start only here, when the view registers itself as its own TextWatcher. Changes
     * made before the owner's create are not reported.
     */
    @o_2(i.n.e.a_2.ON_CREATE)
    public final void onFatherCreate() {
        /* * 设置文本监听 */
        addTextChangedListener(this);
    }

    /**
     * Clears both receivers so the view stops holding the owner's callbacks. They must be set
     * again after a new create.
     */
    @o_2(i.n.e.a_2.ON_DESTROY)
    public final void onFatherDestroy() {
        /* * 移除监听 */
        removeTextChangedListener(this);
        /* 解除引用 */
        textChangeCallback = null;
        textChangeListener = null;
    }
}
