package com.zennovex.zyon;

import aj.l_2;

import com.zennovex.zyon.models.Portal;

public final class LoginPortalMapper implements l_2 {

    public LoginPortalMapper() {}

    @Override
    public Object e(Object o) {
        return LoginActivity.mapPortal((Portal) o);
    }

    public LoginPortalMapper(int i) {}

}
