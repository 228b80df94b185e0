package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CopyrightBindingBase extends ViewDataBinding {
    public final LinearLayout mRootLayout;
    public final TextView mTvCopyRight;
    public final TextView mTvTitle;

    public CopyrightBindingBase(Object bindingComponent, View view, LinearLayout linearLayout, TextView textView, TextView textView2) {
        // Zero local observer slots are reserved, because nothing in this layout is bound to
        // observable data.
        super(bindingComponent, view, 0);
        this.mRootLayout = linearLayout;
        this.mTvTitle = textView;
        this.mTvCopyRight = textView2;
    }
}
