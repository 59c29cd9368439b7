/*
 * Radio group that also groups RadioButtons nested one level down inside LinearLayout children.
 * addView gives each nested button a click handler that checks it, unchecks the others through
 * uncheckOthers and reports its id to the stored listener. setOnCheckedChangeListener keeps that
 * listener here and does not pass it to RadioGroup.
 */
package cn.galnovia.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {
    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only buttons already inside the LinearLayout when it is added get a handler. Buttons
        // added to it later do not, and the handler replaces any click listener a button already
        // had.
        if (child instanceof LinearLayout) {
            final LinearLayout layout = (LinearLayout) child;
            int count = layout.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = layout.getChildAt(i);
                if (v instanceof RadioButton) {
                    final RadioButton radioButton = (RadioButton) v;
                    radioButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            radioButton.setChecked(true);
                            uncheckOthers(MyRadioGroup.this, radioButton);
                            if (checkedChangeListener != null) {
                                // Reports the clicked button's id, which is View.NO_ID when the
                                // button has no id.
                                checkedChangeListener.onCheckedChanged(MyRadioGroup.this, radioButton.getId());
                            }
                        }
                    });
                }
            }
        }

        super.addView(child, index, params);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public OnCheckedChangeListener checkedChangeListener;

    /**
     * Walks direct RadioButton children and the buttons one level inside LinearLayout children,
     * without searching deeper nesting. Buttons are compared by reference, so the given button
     * keeps its checked state.
     */
    public static void uncheckOthers(MyRadioGroup myRadioGroup, RadioButton radioButton) {
        for (int i = 0, count = myRadioGroup.getChildCount(); i < count; i++) {
            View v = myRadioGroup.getChildAt(i);
            if (v instanceof RadioButton) {
                if (v != radioButton) {
                    ((RadioButton) v).setChecked(false);
                }
            } else if (v instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) v;
                for (int j = 0, count2 = layout.getChildCount(); j < count2; j++) {
                    View v2 = layout.getChildAt(j);
                    if (v2 instanceof RadioButton) {
                        RadioButton rb = (RadioButton) v2;
                        if (rb != radioButton) {
                            rb.setChecked(false);
                        }
                    }
                }
            }
        }
    }
}
