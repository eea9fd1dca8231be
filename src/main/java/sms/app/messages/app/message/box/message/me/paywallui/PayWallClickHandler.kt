/*
 * Routes paywall screen events to the owning PayWallActivity, one handler instance per event kind,
 * chosen by the integer given at construction. As a one-argument function, its entry point is
 * invoke: codes 0 to 3 cast the argument to a View and run onClick, and any other code casts it to
 * an EasyCountDownTextview for the activity's setupCountDown. In onClick, 0 goes back, 1 buys the
 * selected product, 2 rechecks the network and then loads or shows products, and 3 logs and opens
 * the activity's link. Apart from the code, all data is read from the activity.
 */
package sms.app.messages.app.message.box.message.me.paywallui

import android.content.ActivityNotFoundException
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.selrabex.common.utilities.subscription.activity.PayWallActivity
import com.selrabex.common.utilities.subscription.easycountdowntimer.EasyCountDownTextview

import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.subscription.BillingManager
import kotlin.jvm.internal.Lambda
import sms.app.messages.app.message.box.message.me.utils.loadDataIfInternetWasGoneFromStart
import sms.app.messages.app.message.box.message.me.utils.trackEvent

// One handler class serves several paywall callbacks; clickType selects which one.
class PayWallClickHandler(private val activity: PayWallActivity,PayWallClick: Int) : Lambda<Unit>(1),
    Function1<Any?, Unit> {

    /**
     * Set once in init and never reassigned, so an instance always takes the same branch.
     */
    private var clickType:Int

    fun onClick(v: View) {
        when (clickType) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                activity.setPurchasePlan(activity.getSelectedPlan())
                activity.getSelectedProduct()?.let {
                    // The key joins id and base plan id with an underscore, so id pro with base
                    // plan yearly gives pro_yearly; the key and the tracking event happen only
                    // when a product is selected.
                    activity.setSelectedProductKey("${it.id}_${it.basePlanId}")
                    activity.getAnalyticsContext().trackEvent(activity.getPurchaseEventName(),activity.getPurchaseEventParam(), null)
                }
                activity.purchaseProduct(activity.getSelectedProduct()!!)
            }
            2 -> {
                val connectivityManager = activity.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                // Only a network that Android has validated as reaching the internet passes; null
                // capabilities, as with no active network, fail the == true test and lead to the
                // offline toast.
                if (networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
                ) {
                    // When both visible lists are empty, the loader is invoked and the loading
                    // view is shown; otherwise showProducts runs.
                    if (BillingManager.getVisibleSubscriptions().isEmpty() && BillingManager.getVisibleInAppProducts().isEmpty())
                    {
                        loadDataIfInternetWasGoneFromStart.invoke()
                        activity.binding.loadingLayout.visibility = View.VISIBLE
                        activity.binding.contentLayout.visibility = View.VISIBLE
                        activity.binding.noInternetLayout.visibility = View.GONE
                    } else {
                        activity.showProducts()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.sub_network_error),
                        Toast.LENGTH_SHORT
                    ).show()
                    activity.showNoNetwork(true)
                }
            }
            else -> {
                activity.getAnalyticsContext().trackEvent(activity.getLinkEventName(),activity.getLinkEventParam(),null)
                try {
                    activity.openUri(activity, Uri.parse(activity.getLinkUrl()))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity, R.string.sub_No_application_request_install_web_browser,
                        Toast.LENGTH_LONG
                    ).show()
                }catch (_: Exception){
                    Toast.makeText(activity,R.string.sub_error_try_again_later, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun invoke(p1: Any?) {
        when (clickType) {
            0 -> onClick(p1 as View)
            1 -> onClick(p1 as View)
            2 -> onClick(p1 as View)
            3 -> onClick(p1 as View)
            else -> {
                activity.setupCountDown(p1 as EasyCountDownTextview)
            }
        }
    }

    init {
        clickType = PayWallClick
    }
}
