/*
 * Abstract base for the canteen request card binding. It holds the approve and reject buttons, the
 * request layout, the meals text and the title text that a subclass passes in, plus the
 * CanteenRequestVM2 that the subclass's setViewModel stores and reads on each rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import canteen.CanteenRequestVM2;

public abstract class CanteenRequestBinding extends ViewDataBinding {
    public final AppCompatImageButton approveButton;
    public final ConstraintLayout canteenRequestLayout;
    public final TextView mealsItem;
    public final AppCompatImageButton rejectButton;
    public final TextView titleText;
    public CanteenRequestVM2 viewModel;

    public CanteenRequestBinding(Object _bindingComponent, View root, AppCompatImageButton approveButton,
                                    ConstraintLayout canteenRequestLayout, TextView mealsItem, AppCompatImageButton rejectButton,
                                    TextView titleText) {
        // The 4 reserves four observable listener slots; CanteenRequestItemBinding registers its
        // observables into slots 0 to 3 with updateRegistration, so the count must cover the
        // highest slot used plus one.
        super(_bindingComponent, root, 4);
        this.approveButton = approveButton;
        this.canteenRequestLayout = canteenRequestLayout;
        this.mealsItem = mealsItem;
        this.rejectButton = rejectButton;
        this.titleText = titleText;
    }
    public abstract void setViewModel(CanteenRequestVM2 vm);

}
