/*
 * Declares the Retrofit endpoints of a feedback service: fetch categories, create a token, and
 * submit feedback as multipart with or without files. Every method is suspend and must be called
 * from a coroutine. createToken is the only call without Authorization and Accept-Language
 * headers.
 */
package sms.app.messages.app.message.box.message.me.feedback4

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryResponse
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackResponse
import com.selrabex.common.utilities.feedback.presentation.feedback.model.LibTokenResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Part
import retrofit2.http.Body

/**
 * Retrofit builds the implementation at runtime, and each path is resolved against the base URL of
 * the Retrofit instance that creates it. Both submit methods post to the same path, and they
 * differ only in whether file parts are attached.
 */
interface FeedbackApi {

    // Get Feedback Categories
    @GET("v1/feedback/categories")
    suspend fun getFeedbackCategories(
        @Header("Authorization") authToken: String,
        @Header("Accept-Language") language: String
    ): FeedbackCategoryResponse

    // Request LIBtoken Api call
    @POST("v1/token/createToken")
    suspend fun createToken(
        @Body body: HashMap<String, String>
    ): LibTokenResponse

    // Add Feedback with files
    @POST("v2/feedback/addFeedback")
    @Multipart
    suspend fun addFeedbackWithFiles(
        @Header("Authorization") authToken: String,
        @Header("Accept-Language") language: String,
        @PartMap data: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part postFile: ArrayList<MultipartBody.Part>
    ): FeedbackResponse

    // Add Feedback without file
    @POST("v2/feedback/addFeedback")
    @Multipart
    suspend fun addFeedback(
        @Header("Authorization") authToken: String,
        @Header("Accept-Language") language: String,
        @PartMap data: Map<String, @JvmSuppressWildcards RequestBody>,
    ): FeedbackResponse
}
