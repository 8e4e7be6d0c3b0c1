/*
 * Wallpaper entry with a name and a path; it has no logic.
 */
package com.app.dialer.iosphonedialer.model;

public class WallpaperList {

    public String name;
    public String path;
}
