/*
 * Holds no fields or methods; it declares only an empty public class.
 */
package com.app.dialer.iosphonedialer.utils;

public class DimenUtil {
}
