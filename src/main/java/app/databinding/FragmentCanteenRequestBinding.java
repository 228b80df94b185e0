/*
 * Holds the views of a canteen-request screen, together with the CanteenRequestVM they show. The
 * views are an included image-and-text header, the title and footer texts, a toolbar, the list and
 * its swipe-refresh container. A subclass maps the layout, passes the views into this constructor
 * and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM;

public abstract class FragmentCanteenRequestBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final ImageTextBinding headerLayout;
    public final TextView footerText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public CanteenRequestVM viewModel;

    static {
        DEFAULT_ID = 0;
    }

    public FragmentCanteenRequestBinding(Object bindingComponent, View root, ImageTextBinding headerLayout,
                                            TextView footerText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
                                            Toolbar toolbar, TextView titleText) {
        // The 3 is the number of observable-field slots that the subclass may register through
        // updateRegistration.
        super(bindingComponent, root, 3);
        this.headerLayout = headerLayout;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public abstract void setViewModel(CanteenRequestVM viewModel);

}
