/*
 * Binds a meal row whose name and quantity views are only located, not filled. The binding has no
 * variables and no observables, so executeBindings merely clears the dirty flag that invalidateAll
 * sets. Text must be set directly on tvMealName and tvMealQuantity by whoever holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.velnetia.talbevan.R;

public final class MealItemBinding extends MealSummaryBinding {
    /**
     * Bit 1 is the only flag used, set by invalidateAll; the constructor overwrites the initial -1
     * with it.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_meal_name, 1);
        sViewsWithIds.put(R.id.tv_meal_qnty, 2);
    }

    public MealItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private MealItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the tagged root LinearLayout; 1 and 2 are the name and quantity views found
        // by id.
        super(bindingComponent, root, ((LinearLayout) bindings[0]), ((TextView) bindings[1]), ((TextView) bindings[2]));
        this.mealRoot.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        // Clearing the flag is all a pass does, which lets hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so setVariable always returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
