package com.zennovex.zyon

/** One tile of the settings screen. */
data class SettingsActionItem(
    val id: SettingsActionType,
    val title: String,
    val subtitle: String? = null
)
