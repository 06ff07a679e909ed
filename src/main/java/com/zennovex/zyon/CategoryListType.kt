/*
 * Captures the generic List<Category> type so Gson can deserialize it.
 */
package com.zennovex.zyon

import com.google.gson.reflect.TypeToken
import com.zennovex.zyon.models.Category

class CategoryListType : TypeToken<List<Category>>() {}
