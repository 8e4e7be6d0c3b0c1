/*
 * Song entry holding title, artist and file path. The constructor drops the id, and uri stays
 * null.
 */
package com.app.dialer.iosphonedialer.model;

public class SongList {

    public String title;
    public String artist;
    public String path;
    public String uri;

    public SongList(long id, String title, String artist, String path) {
        this.title = title;
        this.artist = artist;
        this.path = path;
    }
}
