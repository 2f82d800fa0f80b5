/*
 * Connects the theme screen to its ProtocolView. It builds the view once and records whether the
 * user answered. On an answer it hides the protocol on the theme detail, cancels the business
 * manager on a refusal, and reports the result. The activity sets protocolState up front and can
 * update it later. isFinished and isBlocking combine that state with the answer to decide whether
 * the agreement still holds the user.
 */
package com.telbenex.launcher.theme;

import com.telbenex.base.theme.BeautifyKeys;
import com.telbenex.launcher.theme.base.BaseThemeActivity;
import com.telbenex.launcher.theme.base.stats.StatsReporter;
import com.telbenex.launcher.theme.base.view.AgreementView;
import com.telbenex.launcher.theme.business.BusinessManager;

/**
 * Keeps the state of the privacy agreement shown on the theme screen and acts on its answer.
 */
class AgreementHelper {

    private final ThemeIntroActivity activity;
    private final String themeKey;
    private int protocolState;
    private boolean answered;
    private ProtocolView protocolView;

    AgreementHelper(ThemeIntroActivity activity, int protocolState, String themeKey) {
        this.activity = activity;
        this.protocolState = protocolState;
        this.themeKey = themeKey;
    }

    ProtocolView getProtocolView() {
        if (protocolView == null) {
            // Built on the first call and reused, so every caller shares one view and its answer
            // reaches onAnswer.
            protocolView = new ProtocolView(activity, new AgreementView.AgreeListener() {
                @Override
                public void onAgree() {
                    onAnswer(true);
                }

                @Override
                public void onDisagree() {
                    onAnswer(false);
                }
            });
        }
        return protocolView;
    }

    void setCallback(BusinessManager.Callback callback) {
        BusinessManager.INSTANCE.setCallback(callback);
    }

    void updateState(int protocolState) {
        this.protocolState = protocolState;
    }

    boolean isFinished() {
        // Done when the stored state says agreed or the user answered either way while this helper
        // was alive, so a refusal also finishes it.
        return protocolState == BaseThemeActivity.PROTOCOL_AGREED || answered;
    }

    boolean isBlocking(int protocolMode) {
        // Only blocking mode holds the user, and only until isFinished is true.
        return protocolMode == BaseThemeActivity.PROTOCOL_MODE_BLOCKING && !isFinished();
    }

    private void onAnswer(boolean agreed) {
        // Set first, so isFinished is already true while the listeners and the report below run.
        answered = true;
        activity.getThemeDetail().setProtocolShown(false);
        if (!agreed) {
            // Only a refusal cancels the business work; an agreement leaves it as it was.
            BusinessManager.INSTANCE.cancel();
        }
        StatsReporter.report(false, BeautifyKeys.BEAUTIFY_PRIVACY_REQUEST,
                BeautifyKeys.THEME_ID_KEY, themeKey,
                BeautifyKeys.RESULT_KEY, agreed ? "1" : "0");
    }
}
