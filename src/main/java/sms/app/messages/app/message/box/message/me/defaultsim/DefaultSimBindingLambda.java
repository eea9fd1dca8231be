/*
 * Builds the default-SIM screen binding and toggles its ad container, with the behaviour chosen by
 * the type passed in. invoke with type 0 inflates activity_default_sim, checks that each required
 * child exists and returns an ActivityDefaultSimBinding. Any other type delegates to
 * setAdVisibility and returns Unit.
 */
package sms.app.messages.app.message.box.message.me.defaultsim;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.ActivityDefaultSimBinding;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.presenter.setting.defaultsim.DefaultSimActivity;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

// Type 0 inflates the screen binding, 1 hides the ad container, 2 shows it, any other finishes the activity.
public final class DefaultSimBindingLambda extends Lambda implements Function0 {
    public final int type;
    public final DefaultSimActivity activity;

    /**
     * super(0) declares the function as taking no arguments, matching Function0.
     */
    public DefaultSimBindingLambda(DefaultSimActivity defaultSimActivity, int i) {
        super(0);
        this.type = i;
        this.activity = defaultSimActivity;
    }

    /**
     * Only types 1 and 2 change visibility. With type 0 or any other value it finishes the
     * activity, though invoke never calls it for type 0.
     */
    public final void setAdVisibility() {
        int i = this.type;
        DefaultSimActivity defaultSimActivity = this.activity;
        switch (i) {
            case 1:
                View view = defaultSimActivity.getBinding().adsLay;
                Intrinsics.checkNotNullExpressionValue(view, "binding.adsLay");
                // 8 is View.GONE, and the check skips a redundant set when the container is
                // already hidden.
                if (view.getVisibility() != 8) {
                    view.setVisibility(8);
                    return;
                }
                return;
            case 2:
                View view2 = defaultSimActivity.getBinding().adsLay;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.adsLay");
                // 0 is View.VISIBLE, set only if the container is not already shown.
                if (view2.getVisibility() != 0) {
                    view2.setVisibility(0);
                    return;
                }
                return;
            default:
                defaultSimActivity.finish();
                return;
        }
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        DefaultSimActivity defaultSimActivity = this.activity;
        switch (i) {
            case 0:
                // Inflated with no parent, so the root carries no parent layout params.
                View inflate = defaultSimActivity.getLayoutInflater().inflate(R.layout.activity_default_sim, null, false);
                // i2 tracks the ID under test so that the exception names the first required view
                // that is missing.
                int i2 = R.id.adsLay;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(inflate, R.id.adsLay);
                if (frameLayout != null) {
                    i2 = R.id.cl_sim_change;
                    // cl_sim_change and contentView are only checked for presence, and the binding
                    // keeps neither.
                    if (((ConstraintLayout) ViewFinder.findChild(inflate, R.id.cl_sim_change)) != null) {
                        i2 = R.id.contentView;
                        if (((ScrollView) ViewFinder.findChild(inflate, R.id.contentView)) != null) {
                            i2 = R.id.rv_defaultSim;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChild(inflate, R.id.rv_defaultSim);
                            if (recyclerView != null) {
                                i2 = R.id.toolbar_container;
                                View toolbarContainer = ViewFinder.findChild(inflate, R.id.toolbar_container);
                                if (toolbarContainer != null) {
                                    // The root is cast to ConstraintLayout, and the toolbar
                                    // container is wrapped through ToolbarBinding.
                                    return new ActivityDefaultSimBinding((ConstraintLayout) inflate, frameLayout, recyclerView, ToolbarBinding.withValue(toolbarContainer));
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            case 1:
                setAdVisibility();
                return Unit.INSTANCE;
            // Types other than 0 and 1 also end here. setAdVisibility then shows the ads for 2 and
            // finishes the activity for, say, 3 or -1.
            default:
                setAdVisibility();
                return Unit.INSTANCE;
        }
    }
}
