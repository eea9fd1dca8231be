/*
 * Binds the paywall screen: a ConstraintLayout root holding a pager with its page indicator, a
 * plan list, action buttons, terms text and three state blocks for loading, no connection and
 * content. inflate() inflates the layout, optionally adds it to a parent, and hands the root to
 * bind(). bind() looks up ten children by id and passes them to the constructor in one fixed
 * order. Several children are typed as plain View, so their widget type in the layout can change
 * freely. The text views, list, pager and indicator must keep their declared types.
 */
package sms.app.messages.app.message.box.message.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.PageIndicatorView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/**
 * Views of activity_pay_wall.xml.
 * The plan list, buttons and the loading / no-internet / content blocks are the ones PayWallActivity drives.
 */
public final class PayWallBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PageIndicatorView indicator;
    public final ViewPager2 viewPager;
    public final View contentLayout;
    public final RecyclerView planList;
    public final View backButton;
    public final TextView purchaseButton;
    public final TextView termsText;
    public final View loadingLayout;
    public final View noInternetLayout;
    public final View retryButton;

    /**
     * Parameters are positional and several share the View type. Swapping two View arguments here
     * or in bind() still compiles but wires the wrong widget to a field.
     */
    public PayWallBinding(ConstraintLayout rootView, PageIndicatorView indicator, ViewPager2 viewPager, View contentLayout,
            RecyclerView planList, View backButton, TextView purchaseButton, TextView termsText, View loadingLayout,
            View noInternetLayout, View retryButton) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.planList = planList;
        this.backButton = backButton;
        this.purchaseButton = purchaseButton;
        this.termsText = termsText;
        this.loadingLayout = loadingLayout;
        this.noInternetLayout = noInternetLayout;
        this.retryButton = retryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PayWallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PayWallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PayWallBinding bind(View rootView) {
        // Each lookup is by id, in the same order as the constructor's parameters. An id renamed
        // in the layout must be renamed here too.
        return new PayWallBinding((ConstraintLayout) rootView,
                (PageIndicatorView) ViewFinder.requireChildViewById(rootView, R.id.indicator),
                (ViewPager2) ViewFinder.requireChildViewById(rootView, R.id.viewPager),
                (View) ViewFinder.requireChildViewById(rootView, R.id.contentLayout),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.planList),
                (View) ViewFinder.requireChildViewById(rootView, R.id.backButton),
                (TextView) ViewFinder.requireChildViewById(rootView, R.id.purchaseButton),
                (TextView) ViewFinder.requireChildViewById(rootView, R.id.termsText),
                (View) ViewFinder.requireChildViewById(rootView, R.id.loadingLayout),
                (View) ViewFinder.requireChildViewById(rootView, R.id.noInternetLayout),
                (View) ViewFinder.requireChildViewById(rootView, R.id.retryButton));
    }
}
