package sms.app.messages.app.message.box.message.me.feedback5

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the [FeedbackApi] of the rate-us and deep-link feedback calls for a base URL; every call
 * of that API takes its own endpoint URL and JSON body, and the replies are read with Gson.
 */
object ApiService {

    @JvmStatic
    fun create(baseUrl: String): FeedbackApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FeedbackApi::class.java)
}
