/*
 * Enumerates seven settings actions and exposes them as a Kotlin EnumEntries list.
 */
package com.zennovex.zyon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum SettingsActionType {

    CLEAR_CHANNEL_HISTORY,

    CLEAR_MOVIE_HISTORY,

    CLEAR_SERIES_HISTORY,

    CHANGE_PARENTAL_PASSWORD,

    ORDER_CHANNELS,

    ORDER_MOVIES,

    ORDER_SERIES;

    @NotNull
    public static EnumEntries<SettingsActionType> getEntries() {

        return ENTRIES;

    }

    /**
     * Built once from values() in declaration order; getEntries returns this shared list instead
     * of copying an array on each call.
     */
    private static final EnumEntries<SettingsActionType> ENTRIES = EnumEntriesKt.enumEntries(values());

}
