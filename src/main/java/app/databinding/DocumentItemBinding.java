/*
 * Binds a document list row that has no variables. It maps the root layout, a preview image, name
 * and size texts and a remove button into the base class, and its rebind pass only clears the
 * dirty flag. No value is pushed into these views here, so they show whatever other code writes to
 * the exposed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;

public final  class DocumentItemBinding extends DocumentItemBaseBinding  {
      /**
       * Maps each view id to its slot in the binding array, while slot 0, the root, is reached
       * without an id.
       */
      public static final SparseIntArray viewIdMap = new SparseIntArray();
      public long dirtyFlags = -1L;

    static {
    viewIdMap.put(R.id.iv_preview_type, 1);
    viewIdMap.put(R.id.tv_document_name, 2);
    viewIdMap.put(R.id.tv_document_size, 3);
    viewIdMap.put(R.id.iv_remove, 4);
  }

    public DocumentItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots are needed: the root plus the four ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // views are mapped once and handed on to the base constructor
    private DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the remove button (slot 4) before the name text (slot 2) and the
    // size text (slot 3), so the order differs from the slot numbers.
    super(bindingComponent, root,
  (ConstraintLayout) bindings[0]
, (ImageView) bindings[1]
, (ImageButton) bindings[4]
, (TextView) bindings[2]
, (TextView) bindings[3]
);
            this.rootLayout.setTag(null);
              root.setTag(R.id.dataBinding, this);
          invalidateAll();
    }

    @Override
  public final void invalidateAll() {
          synchronized(this) {
                  dirtyFlags = 0x1L;
          }
                    requestRebind();
      }

    @Override
  public final boolean hasPendingBindings() {
          synchronized(this) {
              if (dirtyFlags != 0) {
                  return true;
              }
              return false;
          }
      }

      @Override
      public boolean setVariable(int variableId, Object variable) {
          // The binding has no variables, so every variable id is rejected.
          boolean variableSet = false;
          return variableSet;
      }

      @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
      }

      @Override
  public final void executeBindings() {
          synchronized(this) {
              // Clearing the flags is the whole pass, and it ends the pending state reported by
              // hasPendingBindings.
              dirtyFlags = 0;
          }
      }

  }
