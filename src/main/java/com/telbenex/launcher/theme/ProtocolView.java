/*
 * Shows the agreement view full width at the bottom of a backdrop that covers the screen. The
 * owner's answer listener is given at construction. The extra agree listener and the complete
 * listener are optional and can be set later; each fires only if it is set when the user answers.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.telbenex.launcher.cmbase.utils.PrivacyUtils;
import com.telbenex.launcher.theme.base.view.AgreementView;

/**
 * Lays the agreement over the screen. An answer is stored (Agree), handed to the owner's answer
 * listener, then to the agree listener, then to the complete listener.
 */
public class ProtocolView extends FrameLayout {

    public interface OnCompleteListener {
        void onComplete();
    }

    private AgreementView.AgreeListener agreeListener;
    private OnCompleteListener onCompleteListener;

    ProtocolView(Context context, final AgreementView.AgreeListener answerListener) {
        super(context);
        setBackgroundColor(0x99000000);
        // Being clickable, the backdrop takes the touches, so the views under the overlay do not
        // get them.
        setClickable(true);
        AgreementView agreementView = new AgreementView(context);
        agreementView.setAgreeListener(new AgreementView.AgreeListener() {
            @Override
            public void onAgree() {
                // Only agreeing is saved here, and it is saved before any listener runs, so
                // listeners already read it as agreed; a refusal saves nothing.
                PrivacyUtils.setAgreedProtocol(getContext(), true);
                answerListener.onAgree();
                if (agreeListener != null) {
                    agreeListener.onAgree();
                }
                // Runs after both answer listeners, so the complete listener sees their effects.
                complete();
            }

            @Override
            public void onDisagree() {
                answerListener.onDisagree();
                if (agreeListener != null) {
                    agreeListener.onDisagree();
                }
                complete();
            }
        });
        addView(agreementView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void complete() {
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    public void setAgreeListener(AgreementView.AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }
}
