/*
 * Declares an empty class with no fields or methods.
 */
package com.app.dialer.iosphonedialer.utils;

public class ColorCallUtils {
}
