/*
 * Handles taps for three list adapters, chosen by mode: selecting a canteen request, opening a
 * navigation child entry and removing a document from a preview list. Each branch casts the stored
 * target and adapter and then either calls the adapter's listener or changes the adapter's data
 * directly. The position-based branches read the holder's position at click time.
 */
package app.ui.bridge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holder.ViewHolder;

/**
 * Click listener shared by the canteen request, navigation and document preview adapters;
 * the mode selects the action.
 */
public final class RowClickListener implements View.OnClickListener {

    /**
     * Any value other than 0 or 1 selects document removal; the two-argument constructor sets 2.
     */
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final Object target;

    /**
     * Mode 0 expects a ViewHolder target and a CanteenRequestAdapter, mode 1 a
     * DrawerModelSubItem (possibly null) and a NavigationAdapter, and any other mode a holder and
     * a DocumentPreviewAdapter. Any other pairing fails the casts.
     */
    public RowClickListener(Object target, RecyclerView.Adapter adapter, int mode) {
        this.mode = mode;
        this.target = target;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ViewHolder holder = (ViewHolder) this.target;
                com.velnetia.talbevan.view.canteen.CanteenRequestAdapter canteenAdapter = (com.velnetia.talbevan.view.canteen.CanteenRequestAdapter) this.adapter;
                // A negative position means there is no current row, so nothing is selected.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition < 0) {
                    return;
                }
                com.velnetia.talbevan.model.canteen.CanteenRequest canteenRequest = (com.velnetia.talbevan.model.canteen.CanteenRequest) canteenAdapter.items.get(bindingAdapterPosition);
                // Only the request is passed on, with no status, unlike the approve action in
                // RowActionListener.
                canteenAdapter.listener.onRequestSelected(canteenRequest);
                return;
            }
            case 1: {
                com.velnetia.talbevan.view.dashboard.DrawerModel.DrawerModelSubItem drawerModelSubItem = (com.velnetia.talbevan.view.dashboard.DrawerModel.DrawerModelSubItem) this.target;
                com.velnetia.talbevan.view.dashboard.NavigationAdapter navigationAdapter = (com.velnetia.talbevan.view.dashboard.NavigationAdapter) this.adapter;
                // A null sub-item is ignored instead of being passed to the listener.
                if (drawerModelSubItem == null) {
                    return;
                }
                navigationAdapter.getListener().onChildClicked(drawerModelSubItem);
                return;
            }
            default: {
                com.velnetia.talbevan.view.leave.DocumentPreviewAdapter documentAdapter = (com.velnetia.talbevan.view.leave.DocumentPreviewAdapter) this.adapter;
                ViewHolder holder = (ViewHolder) this.target;
                int bindingAdapterPosition2 = holder.getBindingAdapterPosition();
                // The position must also be below getItemCount, so a stale position at or past the
                // end is ignored instead of reaching remove.
                if (bindingAdapterPosition2 >= 0 && bindingAdapterPosition2 < documentAdapter.getItemCount()) {
                    // The list entry is removed first, and then the view is told that one row
                    // left. For example, removing position 2 of 5 documents moves the rows at 3
                    // and 4 up to 2 and 3.
                    documentAdapter.getDocuments().remove(bindingAdapterPosition2);
                    documentAdapter.notifyItemRangeRemoved(bindingAdapterPosition2, 1);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Shortcut for the document case: the adapter comes before the holder, the reverse of the
     * general constructor, and the mode is fixed at 2.
     */
    public RowClickListener(com.velnetia.talbevan.view.leave.DocumentPreviewAdapter adapter, ViewHolder target) {
        this.mode = 2;
        this.adapter = adapter;
        this.target = target;
    }
}
