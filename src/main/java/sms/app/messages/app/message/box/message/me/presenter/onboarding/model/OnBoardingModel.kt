/*
 * Holds the editable title, subtitle, image resource id and indicator position for one onboarding
 * page.
 */
package sms.app.messages.app.message.box.message.me.presenter.onboarding.model

import androidx.annotation.Keep

@Keep
class OnBoardingModel(
    var title: String, var subtitle: String, var onBoardingImage: Int, var indicatorPos: Int
)
