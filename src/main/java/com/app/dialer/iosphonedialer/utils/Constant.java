/*
 * Holds app-wide mutable state in public static fields: data lists, selection indices and on/off
 * flags that any class can read or reassign for the life of the process. Nothing here synchronizes
 * access, so code on different threads must coordinate its own reads and writes.
 */
package com.app.dialer.iosphonedialer.utils;

import com.app.dialer.iosphonedialer.model.CallBtnList;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.model.LanguageList;
import com.app.dialer.iosphonedialer.model.RecentCalls;
import com.app.dialer.iosphonedialer.model.SongList;
import com.app.dialer.iosphonedialer.model.WallpaperList;

import java.util.ArrayList;
import java.util.List;

public class Constant {


    public static List<ContactsList> contactsList = new ArrayList<ContactsList>();
    public static List<ContactsList> filteredContacts = new ArrayList<ContactsList>();
    public static List<RecentCalls> recentCalls = new ArrayList<RecentCalls>();
    public static List<WallpaperList> wallpapers = new ArrayList<WallpaperList>();
    public static List<WallpaperList> wallpaperCache = new ArrayList<WallpaperList>();
    public static List<CallBtnList> callButtons = new ArrayList<CallBtnList>();
    public static List<LanguageList> languages = new ArrayList<LanguageList>();
    public static List<SongList> songs = new ArrayList<SongList>();
    /**
     * Indices start at 0 and the boolean flags start false until other code assigns them.
     */
    public static int selectedWallpaperIndex = 0;
    public static boolean wallpaperEnabled = false;
    public static int selectedLanguageIndex = 0;
    public static boolean songEnabled = false;
    public static String selectedSong = "";
    public static boolean vibrationEnabled = false;
    /**
     * Holds the same ContactHistoryBean type that the call log loader produces.
     */
    public static List<com.app.dialer.iosphonedialer.model.call.ContactHistoryBean> recentCallList = new ArrayList<>();
    public static int fakeCallPosition = 0;
    public static boolean isFakeCallSelected = false;
    // Имена пакетов сторонних приложений для звонков
    public static final String[] whatsappPackages = {"com.whatsapp", "com.whatsapp.w4b", "com.google.android.apps.tachyon"};
    /**
     * The colour names are plain strings and not final, so other code can reassign them.
     */
    public static String greenColorName = "CallGreen";
    public static String redColorName = "CallRed";
}
