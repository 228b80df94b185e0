// Stand-in for the R8-merged data-binding adapters under their minified name: a = TextViewBindingAdapter.getTextString,
// b = ViewBindingAdapter.setBackground, c = TextViewBindingAdapter.setText, d = TextViewBindingAdapter.setTextWatcher
// with only the after-change listener.
package v0;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class c {
    private c() {
    }

    public static String a(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static void b(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }

    public static void c(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void d(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, null, null, textAttrChanged);
    }
}
