package com.zennovex.zyon.services

import com.zennovex.zyon.models.Category
import nh.a_2

/**
 * The supertype keeps List<Category> in this class's generic signature despite erasure.
 */
class CategoryListType : a_2<List<Category>>()
