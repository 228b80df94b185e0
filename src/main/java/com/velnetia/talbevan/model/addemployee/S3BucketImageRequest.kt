/*
 * Describes one employee image by its URL, face id, type and paths.
 */
package com.velnetia.talbevan.model.addemployee

data class S3BucketImageRequest(
    val baseFilePath: String,
    val faceId: String,
    val imageType: String,
    val imageUrl: String,
    val relativeFilePath: String
)
