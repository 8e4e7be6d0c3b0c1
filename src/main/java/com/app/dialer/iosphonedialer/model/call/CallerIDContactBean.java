/*
 * Serializable type whose equals never returns normally. A null argument fails in requireNonNull,
 * another type fails the cast, and any other argument reaches the throw.
 */
package com.app.dialer.iosphonedialer.model.call;

import java.io.Serializable;
import java.util.Objects;

public class CallerIDContactBean implements Serializable {

    @Override
    public boolean equals(Object obj) {

        CallerIDContactBean other = (CallerIDContactBean)obj;
        Objects.requireNonNull(other);
        // Comparison is not supported; always throws
        throw null;
    }
}
