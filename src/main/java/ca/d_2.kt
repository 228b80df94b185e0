package ca

import java.io.File

internal class d_2(destination: File) : b_2 {
    private val a = destination

    /**
     * copyTo does not overwrite by default and throws if the destination exists.
     */
    override fun a(imageFile: File): File {
        imageFile.copyTo(a)
        return a
    }

    /**
     * Done once the image already sits at the destination path.
     */
    override fun b(imageFile: File): Boolean {
        return imageFile.absolutePath == a.absolutePath
    }
}
