/*
 * Binds the search screen: a toolbar with a search edit field and a cancel icon, a recent list in
 * a NonScrollRecyclerView with its label, a main RecyclerView, an empty-state text and an ads
 * container. The root is held as a plain View, so the layout may use any root type. bind finds the
 * eight children by id through ViewFinder and casts each one. Both inflate overloads feed bind
 * with the freshly inflated root.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesEditText;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.common.customviews.NonScrollRecyclerView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/** Views of activity_search.xml. */
public final class SearchActivityBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adsLay;
    public final MessagesTextView empty;
    public final AppCompatImageView ivCancel;
    /**
     * The layout must declare this id with the NonScrollRecyclerView class, otherwise bind throws
     * ClassCastException.
     */
    public final NonScrollRecyclerView recentView;
    public final RecyclerView recyclerView1;
    public final Toolbar toolbar;
    public final MessagesEditText toolbarSearch;
    public final MessagesTextView txtRecent;

    public SearchActivityBinding(View rootView, FrameLayout adsLay, MessagesTextView empty, AppCompatImageView ivCancel, NonScrollRecyclerView recentView, RecyclerView recyclerView1, Toolbar toolbar, MessagesEditText toolbarSearch, MessagesTextView txtRecent) {
        this.rootView = rootView;
        this.adsLay = adsLay;
        this.empty = empty;
        this.ivCancel = ivCancel;
        this.recentView = recentView;
        this.recyclerView1 = recyclerView1;
        this.toolbar = toolbar;
        this.toolbarSearch = toolbarSearch;
        this.txtRecent = txtRecent;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static SearchActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result as the search layout's own root. The addView
        // afterwards is skipped when attachToParent is false.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchActivityBinding bind(View rootView) {
        // Argument order follows the constructor exactly. Swapping two lookups of the same type,
        // such as empty and txtRecent, would still compile but bind the wrong views.
        return new SearchActivityBinding((View) rootView, (FrameLayout) ViewFinder.requireChildViewById(rootView, R.id.adsLay), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.empty), (AppCompatImageView) ViewFinder.requireChildViewById(rootView, R.id.ivCancel), (NonScrollRecyclerView) ViewFinder.requireChildViewById(rootView, R.id.recentView), (RecyclerView) ViewFinder.requireChildViewById(rootView, R.id.recyclerView1), (Toolbar) ViewFinder.requireChildViewById(rootView, R.id.toolbar), (MessagesEditText) ViewFinder.requireChildViewById(rootView, R.id.toolbarSearch), (MessagesTextView) ViewFinder.requireChildViewById(rootView, R.id.txt_recent));
    }
}
