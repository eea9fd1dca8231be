/*
 * Holds typed references to the onboarding screen's ConstraintLayout root, its page indicator and
 * its ViewPager2, built either by inflating the layout or by binding a view that is already
 * inflated. Both inflate overloads end in bind, which casts the root and looks up each child by id
 * through ViewFinder. The layout's root type and child ids must therefore match these casts.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.PageIndicatorView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_on_boarding.xml. */
public final class OnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PageIndicatorView indicator;
    public final ViewPager2 viewPager;

    public OnboardingBinding(ConstraintLayout rootView, PageIndicatorView indicator, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and inflate returns this layout's own root. The view is added by hand below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingBinding bind(View rootView) {
        return new OnboardingBinding((ConstraintLayout) rootView,
                (PageIndicatorView) ViewFinder.requireChildViewById(rootView, R.id.indicator),
                (ViewPager2) ViewFinder.requireChildViewById(rootView, R.id.viewPager));
    }
}
