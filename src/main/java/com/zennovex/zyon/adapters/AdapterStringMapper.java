package com.zennovex.zyon.adapters;

import aj.l_2;

public final class AdapterStringMapper implements l_2 {

    public AdapterStringMapper() {}

    @Override
    public Object e(Object o) {
        return StringListAdapter.mapString((String) o);
    }

    public AdapterStringMapper(int i) {}

}
