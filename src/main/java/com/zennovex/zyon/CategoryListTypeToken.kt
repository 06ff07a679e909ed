package com.zennovex.zyon

import com.zennovex.zyon.models.Category
import nh.a_2

/**
 * A named subclass fixes List<Category> as the supertype's type argument.
 */
class CategoryListTypeToken : a_2<List<Category>>()
