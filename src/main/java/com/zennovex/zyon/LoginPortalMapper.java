/*
 * Adapts LoginActivity.mapPortal as a Kotlin one-argument function; an argument that is not a
 * Portal throws ClassCastException at the cast.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

import com.zennovex.zyon.models.Portal;

public final class LoginPortalMapper implements Function1 {

    public LoginPortalMapper() {}

    @Override
    public Object invoke(Object o) {
        return LoginActivity.mapPortal((Portal) o);
    }

    public LoginPortalMapper(int i) {}

}
