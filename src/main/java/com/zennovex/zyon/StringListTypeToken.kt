package com.zennovex.zyon

import com.google.gson.reflect.TypeToken

// Type token for a list of strings
object StringListTypeToken : TypeToken<List<String>>()
