/*
 * Abstract base holding a meal row's root layout and its name and quantity text views; passing 0
 * to the superclass reserves no observable slots, since nothing in the row is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MealSummaryBinding extends ViewDataBinding {
    public final LinearLayout mealRoot;
    public final TextView tvMealName;
    public final TextView tvMealQuantity;

    public MealSummaryBinding(Object bindingComponent, View root, LinearLayout mealRoot, TextView tvMealName, TextView tvMealQuantity) {
        super(bindingComponent, root, 0);
        this.mealRoot = mealRoot;
        this.tvMealName = tvMealName;
        this.tvMealQuantity = tvMealQuantity;
    }
}
