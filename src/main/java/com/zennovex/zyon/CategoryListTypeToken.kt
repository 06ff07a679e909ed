/*
 * Captures the generic List<Category> type so Gson can deserialize category lists.
 */
package com.zennovex.zyon

import com.zennovex.zyon.models.Category
import com.google.gson.reflect.TypeToken

class CategoryListTypeToken : TypeToken<List<Category>>()
