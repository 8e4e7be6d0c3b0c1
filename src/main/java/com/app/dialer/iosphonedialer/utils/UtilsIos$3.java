package com.app.dialer.iosphonedialer.utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

class UtilsIos$3 implements Function<Object, Object> {
    UtilsIos$3() {
    }

    @Override
    public Object apply(Object objects) {
        String value = (String) objects;
        new ArrayList<>();
        throw null;
    }
}
