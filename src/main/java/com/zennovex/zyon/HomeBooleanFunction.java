package com.zennovex.zyon;

import aj.l_2;

public final class HomeBooleanFunction implements l_2 {

    public HomeBooleanFunction() {}

    @Override
    public Object e(Object o) {
        return HomeActivity.onBooleanResult((Boolean) o);
    }

    public HomeBooleanFunction(int i) {}

}
