/*
 * Abstract binding for a document row that keeps direct references to its five views, so callers
 * reach them without looking them up. The constructor only stores the views it is given; binding
 * variables and logic belong to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one document row (item_document_preview): type icon, name, size and remove button.
 */
public abstract class DocumentItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView fileTypeIcon;
    public final ImageButton removeButton;
    public final TextView fileName;
    public final TextView fileSize;

    public DocumentItemBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
                                   ImageView fileTypeIcon, ImageButton removeButton,
                                   TextView fileName, TextView fileSize) {
        // The trailing 0 is the local field count, telling ViewDataBinding that this binding
        // tracks no observable fields of its own.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.fileTypeIcon = fileTypeIcon;
        this.removeButton = removeButton;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }
}
