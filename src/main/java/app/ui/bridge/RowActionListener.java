/*
 * One click listener serves four row kinds: approving a canteen request, clicking a navigation
 * group, clicking an unknown recognition and clicking a visitor recognition. The untyped target
 * and owner are cast in each branch to the types that branch needs. Except in mode 1, the holder's
 * position is read at click time, so the item used is the one the row shows now. Each action is
 * handed to the listener that the adapter exposes.
 */
package app.ui.bridge;

import android.view.View;

import com.velnetia.talbevan.model.recognition.RecognitionUnknown;
import com.velnetia.talbevan.model.recognition.RecognitionVisitor;

import java.util.Objects;

import holder.ViewHolder;

/**
 * Click listener shared by the canteen request (approve), navigation (parent item),
 * unknown recognition and visitor recognition adapters; the mode selects the action.
 */
public final class RowActionListener implements View.OnClickListener {

    /**
     * 0 approves a canteen request, 1 is a navigation group click and 2 an unknown recognition
     * click; any other value is a visitor recognition click.
     */
    public final int mode;
    /**
     * For mode 1, target is the NavigationAdapter and owner the DrawerModel. For every other mode,
     * target is the row holder and owner its adapter, which is the reverse order. A mismatch
     * throws on the casts.
     */
    public final Object target;
    public final Object owner;

    public RowActionListener(Object target, Object owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ViewHolder holder = (ViewHolder) this.target;
                com.velnetia.talbevan.view.canteen.CanteenRequestAdapter canteenAdapter = (com.velnetia.talbevan.view.canteen.CanteenRequestAdapter) this.owner;
                // A negative position cannot index the items, so the click is dropped.
                int bindingAdapterPosition = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition < 0) {
                    return;
                }
                com.velnetia.talbevan.model.canteen.CanteenRequest canteenRequest = (com.velnetia.talbevan.model.canteen.CanteenRequest) canteenAdapter.items.get(bindingAdapterPosition);
                // The request is sent with the APPROVED status code; the adapter's listener
                // decides what approval does.
                canteenAdapter.listener.onRequestAction(canteenRequest, com.velnetia.talbevan.model.canteen.CanteenRequestStatus.APPROVED.getStatus());
                return;
            }
            case 1: {
                com.velnetia.talbevan.view.dashboard.NavigationAdapter navigationAdapter = (com.velnetia.talbevan.view.dashboard.NavigationAdapter) this.target;
                com.velnetia.talbevan.view.dashboard.DrawerModel drawerModel = (com.velnetia.talbevan.view.dashboard.DrawerModel) this.owner;
                // There is no position check here, because the group model was fixed when the
                // listener was created.
                navigationAdapter.getListener().onGroupClicked(drawerModel);
                return;
            }
            case 2: {
                ViewHolder holder = (ViewHolder) this.target;
                com.velnetia.talbevan.view.recognitions.UnknownRecognitionAdapter unknownAdapter = (com.velnetia.talbevan.view.recognitions.UnknownRecognitionAdapter) this.owner;

                int bindingAdapterPosition2 = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition2 < 0) {
                    return;
                }

                // Only a flag that equals Boolean.FALSE lets the click through; a TRUE or null
                // flag skips the callback, and so does a null transaction id.
                if (Objects.equals(((RecognitionUnknown) unknownAdapter.getItems().get(bindingAdapterPosition2)).getUnknownUpdateFlag(), Boolean.FALSE)) {
                    Number unknownTransactionId = ((RecognitionUnknown) unknownAdapter.getItems().get(bindingAdapterPosition2)).getUnknownTransactionId();
                    if (unknownTransactionId != null) {
                        // intValue narrows the id, so a Long above Integer.MAX_VALUE wraps; for
                        // example, 4294967297 becomes 1.
                        int intValue = unknownTransactionId.intValue();
                        unknownAdapter.getListener().onUnknownClick(intValue);
                    }
                }
                return;
            }
            default: {
                ViewHolder holder = (ViewHolder) this.target;
                com.velnetia.talbevan.view.recognitions.VisitorRecognitionAdapter visitorAdapter = (com.velnetia.talbevan.view.recognitions.VisitorRecognitionAdapter) this.owner;
                int bindingAdapterPosition3 = holder.getBindingAdapterPosition();
                if (bindingAdapterPosition3 < 0) {
                    return;
                }
                // The visitor object itself, not an id, is passed to the listener.
                RecognitionVisitor recognitionVisitor = (RecognitionVisitor) visitorAdapter.getItems().get(bindingAdapterPosition3);
                visitorAdapter.getListener().onVisitorClick(recognitionVisitor);
                return;
            }
        }
    }
}
