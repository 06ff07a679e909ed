/*
 * Gives Gson the runtime type List<Category> for deserializing category lists.
 */
package com.zennovex.zyon.services

import com.zennovex.zyon.models.Category
import com.google.gson.reflect.TypeToken

class CategoryListType : TypeToken<List<Category>>()
