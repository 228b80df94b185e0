/*
 * Holds the views of a leave-detail screen and the ViewLeaveDetailVM they show. The views are
 * approve-style primary and secondary buttons, an avatar, an included header, a remark input, a
 * container, and a list with its empty-state text. A subclass supplies the mapped views and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.utils.widget.CircleImageView;
import com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM;

public abstract class ViewLeaveDetailBinding extends ViewDataBinding {
    public final AppCompatButton secondaryButton;
    public final RecyclerView recyclerView;
    public final AppCompatButton primaryButton;
    public final LayoutHeaderBinding headerLayout;
    public final LinearLayout container;
    public final TextView emptyText;
    public final CircleImageView avatarImage;
    public final TextInputEditText remarkInput;
    public ViewLeaveDetailVM viewModel;

    public ViewLeaveDetailBinding(Object bindingComponent, View root, AppCompatButton secondaryButton,
                                     AppCompatButton primaryButton, CircleImageView avatarImage, LayoutHeaderBinding headerLayout,
                                     TextInputEditText remarkInput, LinearLayout container, RecyclerView recyclerView, TextView emptyText) {
        // Three observable-field slots are reserved for the subclass's registrations.
        super(bindingComponent, root, 3);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.remarkInput = remarkInput;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(ViewLeaveDetailVM viewModel);

}
