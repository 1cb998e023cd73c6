/*
 * Shared constants for the launcher: catalog list endpoints and PNG image URL templates for
 * themes, lock screens, games, new apps, promotional apps and launcher apps, plus integer request
 * codes and string keys. The list endpoints and image templates are split across two hosts, and
 * each template embeds a placeholder token where an item name goes.
 */
package com.calroro.w10launcher.util;

public class Constants {

    //--------Global Theme URL's---------------------
    public static final String APPS_THEME_URL
            = "http://catalog.example/api/AppThemes/getAppsThemes.php";

    /**
     * These token strings are concatenated into the image templates at compile time, so each
     * template holds the token literally; swapping the token for a name such as foo turns the
     * template into a URL ending in images/foo.png.
     */
    public static final String APPEND_IMAGE_NAME = "append_image_name_here";
    public static final String APPEND_APP_NAME = "append_app_name_here";

    public static final String APP_THEME_IMAGE_URL
            = "http://catalog.example/api/AppThemes/images/" + APPEND_IMAGE_NAME + ".png";

    //--------Global Lock URL's---------------------
    public static final String APPS_LOCK_SCREEN_URL
            = "http://catalog-mirror.example/api/AppLockScreens/getLockScreens.php";

    public static final String APP_LOCK_SCREEN_IMAGE_URL
            = "http://catalog-mirror.example/api/AppLockScreens/images/" + APPEND_IMAGE_NAME + ".png";

    //-------Games URL's---------------------------
    public static final String GAMES_URL = "http://catalog-mirror.example/api/AppNewGames/getNewGames.php";

    public static final String GAMES_IMAGE_URL
            = "http://catalog-mirror.example/api/AppNewGames/images/" + APPEND_IMAGE_NAME + ".png";

    //--------New Apps URL's---------------------
    public static final String NEW_APPS_URL = "http://catalog-mirror.example/api/AppNewApps/getNewApps.php";

    public static final String NEW_APPS_IMAGE_URL
            = "http://catalog-mirror.example/api/AppNewApps/images/" + APPEND_IMAGE_NAME + ".png";

    //-------- Promotional Apps ---------------------
    public static final String PROMOTIONAL_APPS_URL = "http://catalog-mirror.example/api/AppIcons/getApps.php";

    /**
     * This template embeds APPEND_APP_NAME rather than APPEND_IMAGE_NAME, so any substitution for
     * promotional icons has to target that token.
     */
    public static final String PROMOTIONAL_APP_ICON_URL
            = "http://catalog-mirror.example/api/AppIcons/images/" + APPEND_APP_NAME + ".png";

    //-------- Computer Launcher Apps ---------------------
    public static final String COMPUTER_LAUNCHER_APPS_URL = "http://catalog-mirror.example/api/AppCSApps/getCSApps.php";
    public static final String COMPUTER_LAUNCHER_APPS_ACTIVITY = "computer.launcher_apps_activity";

    /**
     * Images for this group come from a different host than COMPUTER_LAUNCHER_APPS_URL, which
     * points at the mirror host.
     */
    public static final String COMPUTER_LAUNCHER_APPS_IMAGE_URL
            = "http://catalog.example/api/AppCSApps/images/" + APPEND_IMAGE_NAME + ".png";

    //-----------Home Screen Request Codes---------------------
    public static final int FULL_SCREEN_VIEW_ACTIVITY = 10;
    /**
     * The integer values from 10 through 20 are all distinct, so none of them can be mistaken for
     * another when compared; a new code should keep that property.
     */
    public static final int ACTION_DATE_SETTINGS = 11;
    public static final int APPS_LIST_ACTIVITY = 12;
    public static final int LAUNCHER_SETTINGS_ACTIVITY = 13;
    public static final int HIDE_APP_PIN_ACTIVITY = 14;

    public static final int APPWIDGET_HOST_ID = 15;
    public static final int SELECT_APPWIDGET = 16;
    public static final int REQUEST_CREATE_APPWIDGET = 17;
    public static final int REQUEST_ALARM = 18;
    public static final int COLORS_ACTIVITY = 19;
    public static final int THEME_ACTIVITY_CODE = 20;

    //-----------------------------------------------------------
    public static final String THEME_ACTIVITY = "theme_activity";
    /**
     * These are string tags, separate from the integer codes above, so they cannot collide with
     * them.
     */
    public static final String LOCK_SCREEN_ACTIVITY = "lock_screen_activity";

    /**
     * Unlike the catalog templates, which all end in .png, this default name carries a .jpg
     * extension.
     */
    public static final String DEFAULT_IMAGE_NAME = "background.jpg";
    public static final String BACKGROUND_KEY = "BACKGROUND_WALLPAPER_KEY";


}
