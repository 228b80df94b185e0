/*
 * On a click, flips the selected state of the clicked row's filter model in place and redraws only
 * that row.
 */
package app.ui.bridge;

import android.view.View;

import com.velnetia.talbevan.model.canteen.CanteenRequestFilterModel;

import holder.ViewHolder;

/**
 * Toggles the selection of the clicked filter and notifies the adapter of the changed position.
 */
public final class FilterToggleListener implements View.OnClickListener {

    public final ViewHolder holder;
    public final CanteenFilterAdapter filterAdapter;

    public FilterToggleListener(ViewHolder holder, CanteenFilterAdapter filterAdapter) {
        this.holder = holder;
        this.filterAdapter = filterAdapter;
    }

    @Override
    public final void onClick(View view) {
        CanteenFilterAdapter adapter = this.filterAdapter;
        // The position is read at click time so that it matches the current list; negative values
        // cannot index items and are ignored.
        int i = this.holder.getBindingAdapterPosition();
        if (i < 0) {
            return;
        }
        ((CanteenRequestFilterModel)adapter.items.get(i)).setSelected(((CanteenRequestFilterModel)adapter.items.get(i)).isSelected() ^ true);
        // notifyItemChanged rebinds only this row, so its look follows the toggled model.
        adapter.notifyItemChanged(i);
    }
}
