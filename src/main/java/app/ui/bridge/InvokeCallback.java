/*
 * Adapts a Kotlin one-argument function to a Material date picker's positive-button listener. The
 * picked selection is passed to the function unchanged.
 */
package app.ui.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Passes each received value on to the wrapped function.
 */
public final class InvokeCallback implements com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener<Object> {

  /**
   * Each branch of onPositiveButtonClick makes the same call, so the stored mode does not change
   * what happens.
   */
  public final int mode;
  public final Function1 action;

  @Override
  public final void onPositiveButtonClick(Object obj) {
    switch (this.mode) {
      case 0: {
        Function1 function1 = this.action;
        // The function's return value is discarded, and a null action throws NullPointerException
        // here.
        function1.invoke(obj);
        return;
      }
      case 1: {
        Function1 function12 = this.action;
        function12.invoke(obj);
        return;
      }
      case 2: {
        Function1 function13 = this.action;
        function13.invoke(obj);
        return;
      }
      case 3: {
        Function1 function14 = this.action;
        function14.invoke(obj);
        return;
      }
      default: {
        Function1 function15 = this.action;
        function15.invoke(obj);
        return;
      }
    }
  }

  /**
   * Arguments are the function first and then the mode.
   */
  public InvokeCallback(Function1 action, int mode) {
    this.mode = mode;
    this.action = action;
  }
}
