/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.app.dialer.iosphonedialer.model;

public class RecentCalls {
}
