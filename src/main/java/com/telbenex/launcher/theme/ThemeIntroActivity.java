/*
 * Theme intro screen that hands consent, exit and detail logic to a BaseThemeHelper chosen at
 * creation. It also provides the device checks that helper relies on: network state, file presence
 * and top-level asset lookup. Back presses, the primary action and theme start are all routed to
 * the helper.
 */
package com.telbenex.launcher.theme;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import bat.black.panther.theme.robot.R;

import com.cm.base.infoc.InfocManager;
import com.telbenex.base.util.StringCodec;
import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.BaseThemeActivity;
import com.telbenex.launcher.theme.base.stats.StatsReporter;
import com.telbenex.launcher.theme.base.view.ThemeDetail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeIntroActivity extends BaseThemeActivity {
    private static final String themePackage = "";
    private static final String themeKey = "";
    private static final String themeTag = "";

    private BaseThemeHelper helper;

    private BaseThemeHelper getHelper() {
        return helper;
    }

    /**
     * The back press is swallowed, not passed on, whenever the helper says exit is not allowed.
     */
    @Override
    public void onBackPressed() {
        if (getHelper().canExit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper is assigned before super.onCreate, so any base-class callback made during
        // creation finds it set.
        helper = useAlternateHelper() ? new AlternateThemeHelper(this)
                : new DefaultThemeHelper(this);
        super.onCreate(savedInstanceState);

        InfocManager.setChannelId(getApplicationContext(),
                StatsReporter.getChannelId(getApplicationContext()));
    }

    ThemeDetail getThemeDetail() {
        return themeDetail;
    }

    @Override
    protected String getThemeKey() {
        return themeKey;
    }

    /**
     * Only names in the root of the assets are listed and compared exactly, so a nested path such
     * as fonts/a.ttf never matches. Null or empty input, or an IOException while listing, returns
     * false.
     */
    public boolean hasAsset(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        AssetManager am = getAssets();
        try {
            String[] files = am.list("");
            for (int i = 0; i < files.length; i++) {
                if (path.equals(files[i])) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    protected String getAppPackage() {
        return getPackageName();
    }

    @Override
    protected boolean isPreviewEnabled() {
        return true;
    }

    @Override
    protected List<Drawable> getPreviewDrawables() {
        List<Drawable> resList = new ArrayList<Drawable>();
        resList.add(getResources().getDrawable(R.drawable.launcher_preview1));
        resList.add(getResources().getDrawable(R.drawable.launcher_preview2));

        return resList;
    }

    @Override
    protected void onThemeStart() {
        getHelper().onPreviewStart();
    }

    /**
     * A network that is still connecting counts as online; no active network gives false.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null
                && networkInfo.isConnectedOrConnecting();
    }

    @Override
    protected Drawable getThumbnail() {
        return getResources().getDrawable(R.drawable.launcher_preview3);
    }

    /**
     * initDetail fills the detail panel only on its first call, so repeated primary actions do not
     * reload it.
     */
    @Override
    protected void onPrimaryAction() {
        getHelper().initDetail();
    }

    public boolean fileExists(String path) {
        File f = new File(path);
        return f.exists();
    }

    @Override
    protected String getUniqueTag() {
        // Joins the decoded package, the decoded key and the privacy tag suffix, with no separator
        // between them.
        StringBuilder tag = new StringBuilder();
        tag.append(StringCodec.decode(themePackage)).append(
                StringCodec.decode(themeKey));
        tag.append(PrivacyUtils.getTagSuffix());
        return tag.toString();
    }

    @Override
    protected int getIconResId() {
        return R.drawable.ic_launcher;
    }
}
