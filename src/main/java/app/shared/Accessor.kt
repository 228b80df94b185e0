/*
 * Marker interface joining the reflection declaration-container and annotated-element contracts.
 */
package app.shared

import kotlin.reflect.KAnnotatedElement as Accessor2
import kotlin.reflect.KDeclarationContainer as Observable

interface Accessor<T> : Observable, Accessor2
