package sms.app.messages.app.message.box.message.me.binding;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

/**
 * The views of activity_home: the drawer (passed twice, as the root and as the drawer layout),
 * the main content, the drawer header, the drawer menu list and the navigation view.
 */
public final class HomeBinding implements ViewBinding {
    private final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;
    public final ContentHomeBinding main;
    public final NavHeaderBinding navHeader;
    public final ContentListBinding navigation;
    public final NavigationView navView;

    public HomeBinding(DrawerLayout rootView, DrawerLayout drawerLayout, ContentHomeBinding main,
            NavHeaderBinding navHeader, ContentListBinding navigation, NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.main = main;
        this.navHeader = navHeader;
        this.navigation = navigation;
        this.navView = navView;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }
}
