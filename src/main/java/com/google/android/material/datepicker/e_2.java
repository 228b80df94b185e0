/*
 * Hides the soft keyboard when a field loses focus, using the window token of the view that lost
 * it. kind selects how target is read.
 */
package com.google.android.material.datepicker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Focus listener of the app's text fields. Kind 0 (EditText[]): when none of the chained fields
 * keeps the focus, the keyboard hides. Kind 1 (Context): the keyboard hides when the field loses
 * focus.
 */
public final class e_2 implements View.OnFocusChangeListener {
    private final Object target;
    private final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus never hides the keyboard.
        if (hasFocus) {
            return;
        }
        // Kind 0 keeps the keyboard up while any field in the array still reports focus. Every
        // other kind casts target to Context instead.
        if (kind == 0) {
            for (EditText editText : (EditText[]) target) {
                if (editText.hasFocus()) {
                    return;
                }
            }
        }
        Context context = kind == 0 ? view.getContext() : (Context) target;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
