/*
 * Holds string keys and small integer codes as compile-time constants, grouped into nested
 * interfaces whose fields are implicitly public, static and final. Matching is by the string
 * values, so renaming a field keeps behaviour, while editing its text changes what it matches.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

public class ThemeConstants {

    public static final String PACKAGE_NAME_KEY = "PACKAGE_NAME";

    /**
     * The field name and the stored text are spelled differently; matching uses the text
     * "DONOT_SHOW_LAUNCHER".
     */
    public static final String DONT_SHOW_LAUNCHER_KEY = "DONOT_SHOW_LAUNCHER";

    public static final String FROM_DIY_THEME_KEY = "FROM_DIY_THEME";

    public static final String NO_ICON_GROUP_KEY = "NO_ICON_GROUP";

    public static final String EXIT_AFTER_APPLY_KEY = "EXIT_AFTER_APPLY_THEME";

    /**
     * Differs from DiyConfigKeys.IS_USING_ONLINE_WALLPAPER, whose text is camel-cased, so the two
     * values never equal each other.
     */
    public static final String IS_USING_ONLINE_WALLPAPER_KEY = "IS_USING_ONLINE_WALLPAPER";

    public static final String THEME_BASE_PACKAGE = "com.telbenex.launcher.theme.base";

    /**
     * CONFIG_FILE holds a file name rather than a key, kept beside the two keys.
     */
    public interface DiyConfigKeys {
        String IS_LOCAL_DIY = "isLocalDiy";
        String IS_USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";
        String CONFIG_FILE = "diy.config";
    }

    /**
     * BACKGROUND here has the same text as BackgroundKeys.BACKGROUND, so once reduced to strings
     * the two cannot be told apart.
     */
    public interface WeatherUpgradeKeys {
        String QING_NIGHT_UPGRADE = "qing_night_upgrade";
        String QING_UPGRADE = "qing_upgrade";
        String DUOYUN_NIGHT_UPGRADE = "duoyun_night_upgrade";
        String DUOYUN_UPGRADE = "duoyun_upgrade";
        String YU_UPGRADE = "yu_upgrade";
        String LEIYU_UPGRADE = "leiyu_upgrade";
        String YUJIAXUE_UPGRADE = "yujiaxue_upgrade";
        String XUE_UPGRADE = "xue_upgrade";
        String WU_NIGHT_UPGRADE = "wu_night_upgrade";
        String WU_UPGRADE = "wu_upgrade";
        String JUFENG = "jufeng";
        String YIN_UPGRADE = "yin_upgrade";
        String FENG_UPGRADE = "feng_upgrade";

        String BACKGROUND = "background";
    }

    public interface ThemeResourceKeys {
        /**
         * String equality in Java is case-sensitive, so the exact case of each value matters, as
         * with this upper-case value and the mixed-case SOUNDS_3D below.
         */
        String THEME_VERSION_KEY = "CMLAUNCHER_THEME_VERSION";

        String LIVE_IMAGES = "live_images";
        String OVERLAY_COLOR_NEW = "overlay_color_new";
        String TEXTURE_CHARTLET_NEW = "texture_chartlet_new";
        String WEATHER = "weather";
        String WALLPAPER = "wallpaper";
        String WIDGET_SKIN = "widgetskin";
        String ALERT_WIDGET_WEATHER = "alert_widget_weather";
        String SOUNDS_3D = "3DSounds";
        String SINGLE_BG = "single_bg";
        String CLEAN_BG = "clean_bg";
        String ICON_BG_LIST = "iconbg_list";
        String MENU = "menu";
        String FOLDER_BG = "folder_bg";
        String SEARCH = "search";
        String CHANGEWP_BG = "changewp_bg";
        String CHANGEWP_COLOR = "changewp_color";
        String CHANGEWP_ARROW = "changewp_arrow";

        String SINGLE_WALLPAPER = "single_wallpaper";
        String ICON_BG = "iconbg";
        String ICON_MASK = "iconmask";
        String ICON_HIGHLIGHT = "iconhighlight";
        String PAGE_INDICATOR = "pageindicator";
        String FOLDER = "folder";
        String FOLDER_MIDDLE = "folder_middle";
        String FOLDER_PADDING = "folder_padding";
        String FOLDER_SECOND_TOP = "folder_secondtop";
        String FOLDER_OFFSET_Y = "folder_offsety";
        String SHORTCUT_BAR = "shortcutbar";
        String SOUNDS = "sounds";
        String ICON_CROP_PADDING = "icon_crop_padding";
        String MODEL_3D = "3d_model";
        String SCREEN_EFFECT = "screen_effect";
        String CLEAN_SCALE = "clean_scale";
    }

    public interface MenuActionKeys {
        String ADD_WIDGET = "add_widget";
        String SET_WALLPAPER = "set_wallpaper";
        String DESKTOP_SETTING = "desktop_setting";
        String NEW_FOLDER = "new_folder";
        String SYS_SETTING = "sys_setting";
        String SCORE = "score";
        String FEEDBACK = "feedback";
    }

    public interface ColorOptionKeys {
        String DEFAULT = "default";
        String DEFAULT_INVERSE = "default_inverse";
        String CURRENT = "current";
        String ADD = "add";
        String CURRENT_INVERSE = "current_inverse";
        String ADD_BLACK = "add_black";
        String ADD_INVERSE = "add_inverse";
        String ADD_WHITE = "add_white";
    }

    public interface ToolbarKeys {
        String TORCH = "torch";
        String DATA = "data";
        String MORE = "more";
        String WIFI = "wifi";
        String ALL = "all";
    }

    public interface BackgroundKeys {
        String BACKGROUND = "background";
        String BALLOON_BACKGROUND = "balloon_background";
        String BUTTON = "button";
    }

    public interface AlertClockKeys {
        String LIGHTHOUSE_DAY = "alert_clock_widget_lighthouse_day";
        String LIGHTHOUSE_NIGHT = "alert_clock_widget_lighthouse_night";
        String SHIP = "alert_clock_widget_ship";
        String WATER_0 = "alert_clock_widget_water_0";
        String WATER_1 = "alert_clock_widget_water_1";
        String WATER_2 = "alert_clock_widget_water_2";
    }

    /**
     * Texture keys end in _texture and model keys begin with model_, and both kinds share this one
     * interface.
     */
    public interface ModelTextureKeys {
        String DOCK_BOTTOM_TEXTURE = "dock_bottom_texture";
        String DOCK_TEXTURE = "dock_texture";
        String INNER_TEXTURE = "inner_texture";
        String EARTH_TEXTURE = "earth_texture";
        String LIGHT_BG_TEXTURE = "light_bg_texture";
        String LIGHT_TAIL_TEXTURE = "light_tail_texture";
        String LIGHT_RAY_TEXTURE = "light_ray_texture";
        String OUTER_BALL_TEXTURE = "outer_ball_texture";
        String WALL_TEXTURE = "wall_texture";
        String MODEL_DOCK = "model_dock";
        String MODEL_LIGHT_RAY = "model_light_ray";
        String MODEL_WALL = "model_wall";
    }

    /**
     * Interface int fields are constant expressions, so code using them, for example as switch
     * labels, has the values inlined and must be rebuilt if a value changes here. The same holds
     * for ActionCodes.
     */
    public interface ModeCodes {
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
    }

    public interface ActionCodes {
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
        int FIVE = 5;
    }

}
