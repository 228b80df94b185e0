package app.ui.bridge;

import bc.l_2;

/**
 * Passes each received value on to the wrapped function.
 */
public final class InvokeCallback implements com.google.android.material.datepicker.n_2 {

  public final int mode;
  public final l_2 action;

  /**
   * Every mode, including any value outside 0 to 3, forwards the value unchanged to action, so
   * mode never changes the outcome here.
   */
  @Override
  public final void a(Object obj) {
    switch (this.mode) {
      case 0: {
        l_2 function1 = this.action;
        function1.invoke(obj);
        return;
      }
      case 1: {
        l_2 function12 = this.action;
        function12.invoke(obj);
        return;
      }
      case 2: {
        l_2 function13 = this.action;
        function13.invoke(obj);
        return;
      }
      case 3: {
        l_2 function14 = this.action;
        function14.invoke(obj);
        return;
      }
      default: {
        l_2 function15 = this.action;
        function15.invoke(obj);
        return;
      }
    }
  }

  /**
   * Parameters come action first, then mode, which is the reverse of the field order.
   */
  public InvokeCallback(l_2 action, int mode) {
    this.mode = mode;
    this.action = action;
  }
}
