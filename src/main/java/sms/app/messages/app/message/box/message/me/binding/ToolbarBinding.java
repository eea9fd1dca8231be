/*
 * Holds the toolbar and its title inside an included toolbar view. There is no inflate, only bind,
 * so callers pass in a root inflated elsewhere, as SwipeSettingsBinding does. The root is kept as
 * a plain View and is not cast.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of toolbar.xml, the toolbar that screens include. */
public final class ToolbarBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar;
    public final MessagesTextView toolbarTitle;

    public ToolbarBinding(View rootView, Toolbar toolbar, MessagesTextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** The title view; some screens call it title or titleText. */
    public MessagesTextView getTitle() {
        // getTitle and getTitleText both return toolbarTitle, the same instance as the public
        // field.
        return this.toolbarTitle;
    }

    public MessagesTextView getTitleText() {
        return this.toolbarTitle;
    }

    public static ToolbarBinding bind(View rootView) {
        return new ToolbarBinding(rootView, (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle));
    }

    /**
     * Same as bind; each call builds a new binding over the same views.
     */
    public static ToolbarBinding withValue(View rootView) {
        return bind(rootView);
    }
}
