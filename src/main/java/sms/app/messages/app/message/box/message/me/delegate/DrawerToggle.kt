package sms.app.messages.app.message.box.message.me.delegate

import android.app.Activity
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import sms.app.messages.app.message.box.message.me.R

/**
 * The home screen's drawer toggle: the toolbar's navigation icon opens and closes the drawer.
 */
class DrawerToggle(activity: Activity, drawerLayout: DrawerLayout, toolbar: Toolbar) :
    ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close)
