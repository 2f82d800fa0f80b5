/*
 * Shows a consent agreement over the theme intro screen when needed, wires its listeners to
 * BusinessManager, fills the theme detail panel and decides whether back may leave the screen. The
 * activity supplies network, file, asset and protocol state, and subclasses supply the preview
 * drawables. detail must be set, normally by initDetail, before showProtocolDialog runs, because
 * that method ends by writing to it.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.view.AgreementView;
import com.telbenex.launcher.theme.base.view.ThemeDetail;
import com.telbenex.launcher.theme.business.BusinessManager;

import java.util.List;

abstract class BaseThemeHelper {

    /**
     * Null unless showProtocolDialog displayed the agreement; canExit treats null as nothing
     * blocking.
     */
    protected AgreementHelper agreementHelper;
    protected ThemeDetail detail;
    protected ThemeIntroActivity activity;
    private final static String noAdFlagPath = "/sdcard/cml_theme.noad";
    private final SharedPreferences prefs;

    BaseThemeHelper(ThemeIntroActivity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE);
    }

    /**
     * All four conditions must hold; for example, a first launch while offline returns false even
     * with ad_new.json bundled.
     */
    private boolean shouldShowAgreement() {
        boolean isFirstTimeUse = activity.isFirstLaunch();
        boolean isOnline = activity.isNetworkConnected();
        boolean hasNoAdFile = activity.fileExists(noAdFlagPath);
        boolean containAd = activity.hasAsset("ad_new.json");
        return isFirstTimeUse && isOnline && !hasNoAdFile && containAd;
    }

    public abstract List<Drawable> getPreviewDrawables();

    public void onPreviewStart() {

    }

    protected void showProtocolDialog() {
        boolean needShowProtocol = shouldShowAgreement();
        if (needShowProtocol) {
            // The content container is cast to FrameLayout, so a container of any other type
            // throws ClassCastException.
            agreementHelper = new AgreementHelper(activity, activity.getProtocolState(), activity.getThemeKey());
            final FrameLayout container = (FrameLayout) activity.getContentContainer();
            final ProtocolView protocolView = agreementHelper.getProtocolView();
            container.addView(protocolView);
            protocolView.setOnCompleteListener(new ProtocolView.OnCompleteListener() {
                @Override
                public void onComplete() {
                    container.removeView(agreementHelper.getProtocolView());
                }
            });
            protocolView.setAgreeListener(new AgreementView.AgreeListener() {
                @Override
                public void onAgree() {
                    BusinessManager.INSTANCE.enable();
                }

                @Override
                public void onDisagree() {

                }
            });
            agreementHelper.setCallback(new BusinessManager.Callback() {
                @Override
                public void onCancel() {
                    // post defers the removal to a later pass of the main message loop, outside
                    // this callback.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(agreementHelper.getProtocolView());
                        }
                    });

                }

                @Override
                public void onDone() {
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(agreementHelper.getProtocolView());
                        }
                    }, 300);
                }
            });
            // If consent was already given, or the device is outside the EU, BusinessManager is
            // enabled at once; otherwise only onAgree enables it.
            if (PrivacyUtils.hasAgreedProtocol(activity)
                    || !PrivacyUtils.isEuropeanUnion(activity)) {
                BusinessManager.INSTANCE.enable();
            }
        } else {
            // With no agreement shown, BusinessManager is initialised here but not enabled.
            BusinessManager.INSTANCE.init(activity);
        }
        detail.setProtocolShown(needShowProtocol);
    }

    /**
     * Refreshes agreementHelper first so that the checks below use the current protocol state.
     * Because && binds tighter than ||, the first part is true when no EU consent is pending, or
     * when the agreement is finished or absent and detail allows back. The result also needs the
     * exit confirmed, no agreement, or an agreement that is not blocking in protocolMode. Example:
     * an EU user without stored consent, a finished helper and back allowed, but a blocking helper
     * and an unconfirmed exit, gives false.
     */
    public boolean canExit() {
        if (agreementHelper != null) {
            agreementHelper.updateState(activity.getProtocolState());
        }
        boolean isUnionEurope = PrivacyUtils.isEuropeanUnion(activity);
        boolean show = isUnionEurope && !prefs.getBoolean("isAgreeEuropeUnionProtocol", false);

        boolean canExit = !show
                || (agreementHelper != null ? agreementHelper.isFinished() : true)
                && (!show ? true : detail.isBackAllowed());

        return canExit
                && (activity.isExitConfirmed()
                        || agreementHelper == null
                        || (agreementHelper != null && !agreementHelper
                                .isBlocking(activity.protocolMode)));
    }

    /**
     * Runs only while detail is null. Resources are looked up by name in the app's own package; a
     * missing name yields id 0, and getString(0) then throws Resources.NotFoundException.
     */
    public void initDetail() {
        if (detail == null) {
            detail = activity.getThemeDetail();
            Resources res = activity.getResources();
            int iconResId = res.getIdentifier("ic_launcher", "drawable",
                    activity.getPackageName());
            int appNameResId = res.getIdentifier("app_name", "string",
                    activity.getPackageName());
            int appVersionResId = res.getIdentifier("app_version_name", "string",
                    activity.getPackageName());
            int appAuthorResId = res.getIdentifier("theme_author", "string",
                    activity.getPackageName());

            String themeName = res.getString(appNameResId);
            String themeVersion = res.getString(appVersionResId);
            String themeAuthor = res.getString(appAuthorResId);

            detail.setThemeInfo(iconResId, themeName, themeVersion,
                    themeAuthor, getPreviewDrawables(), activity.isPreviewEnabled());
        }
    }

}
