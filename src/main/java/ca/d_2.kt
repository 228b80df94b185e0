package ca

import java.io.File

internal class d_2(destination: File) : b_2 {
    private val a = destination

    /**
     * An image already at the destination path is written over.
     */
    override fun a(imageFile: File): File {
        imageFile.copyTo(a, true)
        return a
    }

    /**
     * Done once the image already sits at the destination path.
     */
    override fun b(imageFile: File): Boolean {
        return imageFile.absolutePath == a.absolutePath
    }
}
