/*
 * Declares Retrofit POST calls to caller-supplied full URLs with JSON bodies: one fetches a user
 * token, the other sends feedback.
 */
package sms.app.messages.app.message.box.message.me.feedback5

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Url
import retrofit2.http.POST
import retrofit2.http.Body
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.AddFeedback
import sms.app.messages.app.message.box.message.rate_us_feedback_exit_dialog_module.model.GetUserToken

interface FeedbackApi {

    @POST
    fun fetchUserToken(
        @Url url: String,
        @Body body: JsonObject
    ): Call<GetUserToken>

    /**
     * Retrofit omits the Authorization header when the token is null.
     */
    @POST
    fun postFeedback(
        @Header("Authorization") token: String?,
        @Url url: String,
        @Body body: JsonObject
    ): Call<AddFeedback>
}
