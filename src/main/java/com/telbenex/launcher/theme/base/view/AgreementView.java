/*
 * Inflates the agreement layout into itself as a vertical column and turns clicks on its two
 * buttons into calls on one listener. With no listener set, clicks are ignored; setting another
 * listener replaces the old one, so only the last one set hears either button.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import bat.black.panther.theme.robot.R;

/**
 * The privacy agreement's text with its Agree and Disagree buttons.
 */
public class AgreementView extends LinearLayout {

    /**
     * Gets one call per click: onAgree for the agree button, onDisagree for the disagree button.
     */
    public interface AgreeListener {
        void onAgree();

        void onDisagree();
    }

    private AgreeListener agreeListener;

    public AgreementView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.agreement_view, this, true);
        findViewById(R.id.agreement_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
            }
        });
        findViewById(R.id.agreement_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeListener != null) {
                    agreeListener.onDisagree();
                }
            }
        });
    }

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }
}
