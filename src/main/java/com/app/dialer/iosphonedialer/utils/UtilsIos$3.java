package com.app.dialer.iosphonedialer.utils;

import java.util.ArrayList;

class UtilsIos$3 implements bc.a_2 {
    UtilsIos$3() {
    }

    @Override
    public Object apply(Object objects) {
        String value = (String) objects;
        new ArrayList<>();
        throw null;
    }
}
