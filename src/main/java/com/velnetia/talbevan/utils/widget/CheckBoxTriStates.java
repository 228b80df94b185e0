/*
 * A checkbox that shows one of three button drawables chosen from an int state; setState stores
 * the value and redraws from it at once. A CheckBoxStateListener built with this view is installed
 * as its checked-change listener.
 */
package com.velnetia.talbevan.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velnetia.talbevan.R;

import app.otp.CheckBoxStateListener;

public class CheckBoxTriStates extends AppCompatCheckBox {

    public static final int STATE_UNCHECKED = 0;
    // 0 = unchecked, 1 = checked, anything else = indeterminate
    public int state = -1;

    public CheckBoxTriStates(Context context, AttributeSet attrs) {
        super(context, attrs);
        // state is still -1 here, so the indeterminate drawable shows until setState is called.
        updateButtonDrawable();
        setOnCheckedChangeListener(new CheckBoxStateListener(this));
    }

    public final void updateButtonDrawable() {
        int resId;
        switch (state) {
            case STATE_UNCHECKED:
                resId = R.drawable.ic_check_box_outline_blank;
                break;
            case 1:
                resId = R.drawable.ic_check_box;
                break;
            // Covers -1 and every value other than 0 and 1.
            default:
                resId = R.drawable.ic_check_box_indeterminate;
                break;
        }
        setButtonDrawable(resId);
    }

    public void setState(int state) {
        this.state = state;
        updateButtonDrawable();
    }

    public int getState() {
        return state;
    }
}
