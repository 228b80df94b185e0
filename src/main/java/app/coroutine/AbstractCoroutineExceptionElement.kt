/*
 * Abstract type that is both a main coroutine dispatcher and a Delay; both constructors only call
 * the superclass's no-argument constructor.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.coroutine

import kotlinx.coroutines.MainCoroutineDispatcher as u0_2
import kotlinx.coroutines.Delay as y_2

public abstract class AbstractCoroutineExceptionElement: u0_2, y_2 {
  public constructor() : super()

  public constructor(marker: kotlin.jvm.internal.DefaultConstructorMarker?) : super()
}
