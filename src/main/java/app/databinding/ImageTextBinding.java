/*
 * Holds an icon and a label, the pair used as calendarHeader and as a canteen headerLayout, and
 * the CalendarViewModel info they show. A subclass fills the views and implements setInfo, with
 * one observable-field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import retrofit.rxjava.CalendarViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final TextView label;
    public final ImageView icon;
    public CalendarViewModel info;

    public ImageTextBinding(Object bindingComponent, View root, ImageView icon, TextView label) {
        super(bindingComponent, root, 1);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setInfo(CalendarViewModel info);

}
