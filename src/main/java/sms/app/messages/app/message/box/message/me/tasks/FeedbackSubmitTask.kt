package sms.app.messages.app.message.box.message.me.tasks

import android.app.Activity
import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import sms.app.messages.app.message.box.message.me.feedback3.TokenFeedbackTask

/**
 * Launched by FeedbackViewModel.submitFeedback: posts the feedback form [data], with the image
 * parts when there are any, and reports the server's status and message to [onSuccess]. A rejected
 * token (HTTP 401) is renewed through postDeviceInfo, and TokenFeedbackTask hands the new token to
 * [onTokenChange] before submitting the same feedback again; any other failure is reported as
 * (false, message).
 */
class FeedbackSubmitTask(
    private val paths: ArrayList<String>,
    private val viewModel: FeedbackViewModel,
    private val token: String,
    private val data: HashMap<String, RequestBody>,
    private val imageParts: ArrayList<MultipartBody.Part>?,
    private val onSuccess: (Boolean, String) -> Unit,
    private val activity: Activity,
    private val onTokenChange: (String) -> Unit,
    private val cat: String,
    private val subCat: String,
    private val feedback: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = if (imageParts != null) {
                viewModel.feedbackApis.addFeedbackWithFiles(token, viewModel.locale, data, imageParts)
            } else {
                viewModel.feedbackApis.addFeedback(token, viewModel.locale, data)
            }
            onSuccess(response.status == true, response.message ?: "")
        } catch (e: HttpException) {
            if (e.code() == 401) {
                viewModel.postDeviceInfo(
                    activity,
                    TokenFeedbackTask(onTokenChange, viewModel, activity, cat, subCat, feedback, paths, onSuccess)
                )
            } else {
                onSuccess(false, e.message())
            }
        } catch (e: Exception) {
            onSuccess(false, e.message ?: "")
        }
    }
}
