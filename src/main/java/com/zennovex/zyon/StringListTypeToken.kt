package com.zennovex.zyon

import nh.a_2

// Type token for a list of strings
object StringListTypeToken : a_2<List<String>>()
