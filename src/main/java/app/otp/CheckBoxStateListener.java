/*
 * Keeps a tri-state checkbox's drawable in step with the box by redrawing it on every checked
 * change.
 */
package app.otp;

import android.widget.CompoundButton;

import com.velnetia.talbevan.utils.widget.CheckBoxTriStates;

public final class CheckBoxStateListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxTriStates states;

    public CheckBoxStateListener(CheckBoxTriStates states) {
        this.states = states;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Runs on both check and uncheck, because isChecked is never examined.
        states.updateButtonDrawable();
    }
}
