package com.selrabex.common.utilities.ads

import android.app.Application
import com.selrabex.common.utilities.ads.all_ads.app_open.AppOpenAdManager

/**
 * The application base of the ad module: it holds the app-open ad manager that
 * AdModuleController loads and checks (makeAppOpenManagerNull drops it).
 */
open class AdModuleApplication : Application() {
    var appOpenAdManager: AppOpenAdManager? = AppOpenAdManager()
}
