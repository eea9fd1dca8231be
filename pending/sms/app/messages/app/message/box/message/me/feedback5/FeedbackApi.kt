package sms.app.messages.app.message.box.message.me.feedback5

import com.google.gson.JsonObject
import sms.app.messages.app.message.box.message.me.network.ApiCall
import sms.app.messages.app.message.box.message.me.annotations.Label
import sms.app.messages.app.message.box.message.me.annotations.Legacy
import sms.app.messages.app.message.box.message.me.annotations.Summary
import sms.app.messages.app.message.box.message.me.annotations.Tagged
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.AddFeedback
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.GetUserToken

/**
 * Each call takes its full URL and a JSON body per call.
 */
interface FeedbackApi {

    @Summary
    fun fetchUserToken(
        @Legacy url: String,
        @Tagged body: JsonObject
    ): ApiCall<GetUserToken>

    /**
     * The token may be null and is sent under the "Authorization" label.
     */
    @Summary
    fun postFeedback(
        @Label("Authorization") token: String?,
        @Legacy url: String,
        @Tagged body: JsonObject
    ): ApiCall<AddFeedback>
}
