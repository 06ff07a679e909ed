/*
 * Wraps HomeActivity.onBooleanResult as a stateless Kotlin one-argument function; both
 * constructors build identical instances.
 */
package com.zennovex.zyon;

import kotlin.jvm.functions.Function1;

public final class HomeBooleanFunction implements Function1 {

    public HomeBooleanFunction() {}

    @Override
    public Object invoke(Object o) {
        return HomeActivity.onBooleanResult((Boolean) o);
    }

    public HomeBooleanFunction(int i) {}

}
