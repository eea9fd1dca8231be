package sms.app.messages.app.message.box.message.me.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The drawer header of the home screen (R.id.nav_header): the trial button and the two premium
 * containers. The root is passed twice, as the root and as the header layout.
 */
public final class NavHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final AppCompatButton btnStartTrial;
    public final ConstraintLayout nowPremium;
    public final RelativeLayout rtlHeader;
    public final ConstraintLayout tryPremium;

    public NavHeaderBinding(RelativeLayout rootView, AppCompatButton btnStartTrial, ConstraintLayout nowPremium,
            RelativeLayout rtlHeader, ConstraintLayout tryPremium) {
        this.rootView = rootView;
        this.btnStartTrial = btnStartTrial;
        this.nowPremium = nowPremium;
        this.rtlHeader = rtlHeader;
        this.tryPremium = tryPremium;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
