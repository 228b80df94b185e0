package app.coroutine

import kc.u0_2
import kc.y_2

public abstract class AbstractCoroutineExceptionElement: u0_2, y_2 {
  public constructor() : super()

  /**
   * The marker is ignored; both constructors behave alike.
   */
  public constructor(marker: cc.d_2?) : super()
}
