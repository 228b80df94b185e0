/*
 * Abstract base for the recognition employee card; it reserves three observable slots and declares
 * no views or variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecognitionItemBinding extends ViewDataBinding {

    public RecognitionItemBinding(Object obj, View view) {
        super(obj, view, 3);
    }
}
