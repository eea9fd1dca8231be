package sms.app.messages.app.message.box.message.me.callbacks

import android.view.View

import sms.app.messages.app.message.box.message.me.binding.AppLanguageBinding
import sms.app.messages.app.message.box.message.me.presenter.locale.activity.AppLanguageActivity

/**
 * Lambdas of the language screen. kind 0 inflates its binding (the lazy delegate), 1 hides the
 * banner container when the ad fails, 2 shows it when the ad has loaded.
 */
class QueryBuilders(private val activity: AppLanguageActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return AppLanguageBinding.inflate(activity.layoutInflater)
            1 -> activity.binding.adsLay.visibility = View.GONE
            else -> activity.binding.adsLay.visibility = View.VISIBLE
        }
        return Unit
    }
}
