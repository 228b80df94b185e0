package app.leave.ui;

/**
 * Adapts a Kotlin Function1 to a Material date picker's positive-button listener. When the user
 * confirms, the picker's selection object is forwarded unchanged to the function.
 */
public final class LeaveRequestsDateCallback implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Object> {
    public final kotlin.jvm.functions.Function1 callback;

    public LeaveRequestsDateCallback(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onPositiveButtonClick(Object date) {
        callback.invoke(date);
    }
}
