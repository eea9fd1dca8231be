package sms.app.messages.app.message.box.message.me.feedback4

import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackCategoryResponse
import com.selrabex.common.utilities.feedback.presentation.feedback.model.FeedbackResponse
import com.selrabex.common.utilities.feedback.presentation.feedback.model.LibTokenResponse
import sms.app.messages.app.message.box.message.me.o0Oooo0.o00O00OO
import kotlinx.coroutines.CoroutineScope
import sms.app.messages.app.message.box.message.me.annotations.OooO
import sms.app.messages.app.message.box.message.me.annotations.OooO0O0
import sms.app.messages.app.message.box.message.me.annotations.OooOOO0
import sms.app.messages.app.message.box.message.me.annotations.OooOo00
import sms.app.messages.app.message.box.message.me.annotations.Oooo0
import sms.app.messages.app.message.box.message.me.annotations.Oooo000
import sms.app.messages.app.message.box.message.me.annotations.R7N8DF4OVS

/**
 * Both addFeedback methods post to the same path with the same annotations and differ only in the
 * postFile list, so calls without attachments go through addFeedback. Unlike the other calls,
 * createToken takes no authToken or language and sends only its body map.
 */
interface FeedbackApi {

    // Get Feedback Categories
    @OooO0O0("v1/feedback/categories")
    suspend fun getFeedbackCategories(
        @OooO("Authorization") authToken: String,
        @OooO("Accept-Language") language: String
    ): FeedbackCategoryResponse

    // Request LIBtoken Api call
    @OooOo00("v1/token/createToken")
    suspend fun createToken(
        @R7N8DF4OVS body: HashMap<String, String>
    ): LibTokenResponse

    // Add Feedback with files
    @OooOo00("v2/feedback/addFeedback")
    @OooOOO0
    suspend fun addFeedbackWithFiles(
        @OooO("Authorization") authToken: String,
        @OooO("Accept-Language") language: String,
        @Oooo0 data: Map<String, @JvmSuppressWildcards CoroutineScope>,
        @Oooo000 postFile: ArrayList<o00O00OO>
    ): FeedbackResponse

    // Add Feedback without file
    @OooOo00("v2/feedback/addFeedback")
    @OooOOO0
    suspend fun addFeedback(
        @OooO("Authorization") authToken: String,
        @OooO("Accept-Language") language: String,
        @Oooo0 data: Map<String, @JvmSuppressWildcards CoroutineScope>,
    ): FeedbackResponse
}
