package com.zennovex.zyon;

import kl.l_2;

public enum SettingsActionType {

    CLEAR_CHANNEL_HISTORY,

    CLEAR_MOVIE_HISTORY,

    CLEAR_SERIES_HISTORY,

    CHANGE_PARENTAL_PASSWORD,

    ORDER_CHANNELS,

    ORDER_MOVIES,

    ORDER_SERIES;

    @l_2
    public static pi.a_2<SettingsActionType> getEntries() {

        return ENTRIES;

    }

    /**
     * Computed once at class initialization, after the constants exist, so values() here is
     * complete.
     */
    private static final pi.a_2<SettingsActionType> ENTRIES = pi.c_2.c(values());

}
