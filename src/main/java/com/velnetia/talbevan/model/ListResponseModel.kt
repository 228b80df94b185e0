/*
 * Carries one page of a paged list result for Gson to fill, with the items of type T under the
 * list key.
 */
package com.velnetia.talbevan.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The paging counters and the last evaluated key sit beside the items, and every field is
 * read-only once built.
 */
data class ListResponseModel<T>(

    @SerializedName("lastEvaluatedKey")
    @Expose
    val lastEvaluatedKey: String,

    @SerializedName("list")
    @Expose
    val list: List<T>,

    @SerializedName("numberOfElements")
    @Expose
    val numberOfElements: Int,

    @SerializedName("page")
    @Expose
    val page: Int,

    @SerializedName("size")
    @Expose
    val size: Int,

    @SerializedName("totalElements")
    @Expose
    val totalElements: Int,

    @SerializedName("totalPages")
    @Expose
    val totalPages: Int


)
