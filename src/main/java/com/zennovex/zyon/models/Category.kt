/*
 * Gson fills these fields from the category_id, category_name and parent_id keys, and a missing
 * key leaves null.
 */
package com.zennovex.zyon.models

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("parent_id") val parentId: Int?
)
