/*
 * Groups a ConstraintLayout root with a content layout and a RecyclerView. The constructor stores
 * them, and getRoot returns the root as a View.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ContentListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout content;

    public final RecyclerView list;

    /**
     * Arguments are taken by position: the second becomes content and the third becomes list.
     */
    public ContentListBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout2, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.content = constraintLayout2;
        this.list = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
