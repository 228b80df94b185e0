package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a document preview row (item_document_preview): the row's root, the file-type
 * icon, the remove button and the file's name and size. The row has no variables.
 */
public abstract class DocumentItemBaseBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final ImageView fileTypeIcon;
    public final ImageButton removeButton;
    public final TextView fileName;
    public final TextView fileSize;

    public DocumentItemBaseBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            ImageView fileTypeIcon, ImageButton removeButton, TextView fileName, TextView fileSize) {
        // No observable slots: nothing in the row is bound to data.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.fileTypeIcon = fileTypeIcon;
        this.removeButton = removeButton;
        this.fileName = fileName;
        this.fileSize = fileSize;
    }
}
