/*
 * Abstract base for the software-license screen that keeps the included header binding, the list
 * view and the view model. The 1 passed to the superclass reserves one observed-field slot, which
 * the subclass uses for the header.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.viewmodel.dashboard.SoftwareLicenseVM;

public abstract class SoftwareLicenseListBinding extends ViewDataBinding {
    public SoftwareLicenseVM mViewModel;

    public final LayoutHeaderBinding header;
    public final RecyclerView recyclerView;

    public SoftwareLicenseListBinding(Object _bindingComponent, View _root, LayoutHeaderBinding header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SoftwareLicenseVM viewModel);
}
