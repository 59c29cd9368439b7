package cn.galnovia.ui.placeholder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view the layouts use for texts that the screens fill in once their data has loaded. */
public class PlaceholderTextView extends AppCompatTextView {

    public PlaceholderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
