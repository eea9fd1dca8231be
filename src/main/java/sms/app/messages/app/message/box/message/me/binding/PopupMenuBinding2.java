/*
 * Holds a CardView popup menu with two dividers and rows for call, delete and open conversation.
 * Unlike most bindings here it offers neither inflate nor bind, so whoever inflates the layout
 * must find each view and pass them all to the constructor.
 */
package sms.app.messages.app.message.box.message.me.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of quick_reply_popup_menu.xml, the overflow menu of the quick-reply window. */
public final class PopupMenuBinding2 implements ViewBinding {
    private final CardView rootView;
    public final View dvd1;
    public final View dvd2;
    public final LinearLayout menuCall;
    public final LinearLayout menuDelete;
    public final LinearLayout menuOpenConv;

    public PopupMenuBinding2(CardView rootView, View dvd1, View dvd2, LinearLayout menuCall, LinearLayout menuDelete, LinearLayout menuOpenConv) {
        this.rootView = rootView;
        this.dvd1 = dvd1;
        this.dvd2 = dvd2;
        this.menuCall = menuCall;
        this.menuDelete = menuDelete;
        this.menuOpenConv = menuOpenConv;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
