/*
 * Turns a View click into ClickCallback.onViewClick carrying the fixed sourceId given at
 * construction, so one callback can serve several views and tell them apart by that id.
 */
package com.velnetia.talbevan.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final ClickCallback listener;
    public final int sourceId;

    @Override
    public void onClick(android.view.View view) {
        listener.onViewClick(sourceId);
    }

    public interface ClickCallback {

        void onViewClick(int sourceId);
    }

    public OnClickListener(ClickCallback listener, int sourceId) {

        this.listener = listener;
        this.sourceId = sourceId;
    }
}
