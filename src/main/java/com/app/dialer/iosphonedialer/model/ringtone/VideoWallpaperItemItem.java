/*
 * Empty type with no fields or methods.
 */
package com.app.dialer.iosphonedialer.model.ringtone;

public class VideoWallpaperItemItem {
}
