/*
 * Gives the language-selection screen typed access to its views. Its toolbar's icon, search field
 * and title are held as direct fields rather than through a nested ToolbarBinding, which is how
 * the starred and backup screens hold theirs. inflate builds the tree from activity_app_language
 * and always ends in bind, which finds each child below the root and hands them to the
 * constructor. Fields are final, so a binding stays tied to the one tree it was built from.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_app_language.xml. */
public final class AppLanguageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adsLay;
    public final AppCompatTextView btnContinue;
    public final View dividerEnd;
    public final MessagesTextView empty;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final AppCompatImageView toolbarIvSearch;
    public final MessagesEditText toolbarSearch;
    public final MessagesTextView toolbarTitle;

    /**
     * Parameters are matched by position, and empty and toolbarTitle are both MessagesTextView, so
     * the argument order in bind must match this list exactly; a swap would compile and bind the
     * wrong views.
     */
    public AppLanguageBinding(ConstraintLayout rootView, FrameLayout adsLay, AppCompatTextView btnContinue, View dividerEnd, MessagesTextView empty, RecyclerView recyclerView, Toolbar toolbar, AppCompatImageView toolbarIvSearch, MessagesEditText toolbarSearch, MessagesTextView toolbarTitle) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.btnContinue = btnContinue;
        this.dividerEnd = dividerEnd;
        this.empty = empty;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarIvSearch = toolbarIvSearch;
        this.toolbarSearch = toolbarSearch;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AppLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than the parent; the
        // parent still shapes the layout params.
        View root = inflater.inflate(R.layout.activity_app_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppLanguageBinding bind(View rootView) {
        // Each lookup is cast to the field's type; a view of another class under that id fails
        // with ClassCastException at bind time rather than later at use.
        return new AppLanguageBinding((ConstraintLayout) rootView,
                (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay),
                (AppCompatTextView) ViewFinder.requireChildViewById(rootView, R.id.btnContinue),
                (View) ViewFinder.requireChildViewById(rootView, R.id.dividerEnd),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.empty),
                (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.recyclerView),
                (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar),
                (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.toolbarIvSearch),
                (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.toolbarSearch),
                (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.toolbarTitle));
    }
}
