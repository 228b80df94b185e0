/*
 * Contract for turning an image file into a result file, plus a per-file boolean check.
 */
package ca

import java.io.File

interface b_2 {
    fun a(imageFile: File): File
    fun b(imageFile: File): Boolean
}
