/*
 * Shared key strings and integer codes for the theme code, grouped into nested interfaces whose
 * fields are implicitly public, static and final. The string keys name config entries, menu
 * actions, color schemes, weather backgrounds, theme resources and shortcut types. The integer
 * groups hold the pager scroll states that ThemePreviewLayout compares against, plus a separate
 * pair of scroll modes. Nothing here holds state or needs any call order; callers only read the
 * constants.
 */
package com.telbenex.launcher.theme.base;

public class ThemeConstants {

    public static final String NO_ICON_GROUP_KEY = "NO_ICON_GROUP";

    /**
     * Its value differs from DiyConfigKeys.IS_USING_ONLINE_WALLPAPER ("isUsingOnLineWallpaper"),
     * so the two keys name different entries and can't be swapped for each other.
     */
    public static final String IS_USING_ONLINE_WALLPAPER_KEY = "IS_USING_ONLINE_WALLPAPER";

    public static final String PACKAGE_NAME_KEY = "PACKAGE_NAME";

    public static final String THEME_TAG_KEY = "THEME_TAG";

    public static interface DiyConfigKeys {
        String IS_LOCAL_DIY = "isLocalDiy";
        String IS_USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";
        /**
         * A file name, unlike the two entry keys above it.
         */
        String DIY_CONFIG_FILE = "diy.config";
    }
    
    public interface MenuActionKeys {
        String DESKTOP_SETTING = "desktop_setting";
        String SCORE = "score";
        String SET_WALLPAPER = "set_wallpaper";
        String SYS_SETTING = "sys_setting";
        String NEW_FOLDER = "new_folder";
        String ADD_WIDGET = "add_widget";
        String FEEDBACK = "feedback";

    }
    public static interface ColorSchemeKeys {
        String DEFAULT = "default";
        String DEFAULT_INVERSE = "default_inverse";
        String CURRENT = "current";
        String CURRENT_INVERSE = "current_inverse";
        String ADD_WHITE = "add_white";
        String ADD_BLACK = "add_black";
        String ADD = "add";
        String ADD_INVERSE = "add_inverse";
    }
    
    public interface WeatherBgKeys {
        String BACKGROUND = "background";
        String QING_UPGRADE = "qing_upgrade";
        String QING_NIGHT_UPGRADE = "qing_night_upgrade";
        String YIN_UPGRADE = "yin_upgrade";
        String XUE_UPGRADE = "xue_upgrade";
        String YU_UPGRADE = "yu_upgrade";
        String DUOYUN_UPGRADE = "duoyun_upgrade";
        String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";
        String WU_UPGRADE = "wu_upgrade";
        String WU_NIGHT_UPGRADE = "wu_night_upgrade";
        String FENG_UPGRADE = "feng_upgrade";
        String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";
        String LEIYU_UPGRADE = "leiyu_upgrade";
        String JUFENG = "jufeng";
    }
    
    public interface ThemeResKeys {
        String MENU = "menu";
        String ICONMASK = "iconmask";
        String WEATHER = "weather";
        String ICONBG = "iconbg";
        String FOLDER_BG = "folder_bg";
        String FOLDER_MIDDLE = "folder_middle";
        String PAGEINDICATOR = "pageindicator";
        String ICONBG_LIST = "iconbg_list";
        String WALLPAPER = "wallpaper";
        String CLEAN_BG = "clean_bg";
        String CLEAN_SCALE = "clean_scale";
        String FOLDER_OFFSETY = "folder_offsety";
        String FOLDER_PADDING = "folder_padding";
        String FOLDER_SECONDTOP = "folder_secondtop";
        String CHANGEWP_ARROW = "changewp_arrow";
        String CHANGEWP_BG = "changewp_bg";
        String CHANGEWP_COLOR = "changewp_color";
        String FOLDER = "folder";
        String ICON_CROP_PADDING = "icon_crop_padding";
        String SHORTCUTBAR = "shortcutbar";
        String SINGLE_BG = "single_bg";
        /**
         * Unlike the other values in this group, this one is upper case.
         */
        String CMLAUNCHER_THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";
        String ICONHIGHLIGHT = "iconhighlight";
    }
    
    /**
     * The pager's scroll states, as ThemePreviewLayout compares them.
     */
    public interface ScrollStates {
        /**
         * ThemePreviewLayout's drag check works only while these equal the state ints its pager
         * passes to onPageScrollStateChanged. If they don't match, the drag report would never
         * fire or never reset.
         */
        int SCROLL_IDLE = 0;
        int SCROLL_DRAGGING = 1;
        int SCROLL_SETTLING = 2;
    }

    /**
     * These reuse the numbers 1 and 2 from ScrollStates, so an int alone doesn't tell a mode from
     * a state; compare it only against the group it came from.
     */
    public interface ScrollModes {
        int MODE_DRAG = 1;
        int MODE_SETTLE = 2;
    }

    public interface ShortcutTypes {
        String TORCH_TYPE = "torch";
        String DATA_TYPE = "data";
        String MORE_TYPE = "more";
        String WIFI_TYPE = "wifi";
        String ALL_TYPE = "all";
    }
}
