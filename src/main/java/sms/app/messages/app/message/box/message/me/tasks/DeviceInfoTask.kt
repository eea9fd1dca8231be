package sms.app.messages.app.message.box.message.me.tasks

import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by FeedbackViewModel.postDeviceInfo: sends the device info to the createToken call and
 * hands the token it returns to [onToken]. A response without a token, or a failed call, posts its
 * message to feedbackCategoryErrorResponse instead.
 */
class DeviceInfoTask(
    private val viewModel: FeedbackViewModel,
    private val deviceInfo: HashMap<String, String>,
    private val onToken: (String) -> Any?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.feedbackApis.createToken(deviceInfo)
            val token = response.token
            if (response.status == true && !token.isNullOrEmpty()) {
                onToken(token)
            } else {
                viewModel.feedbackCategoryErrorResponse.postValue(response.message ?: "")
            }
        } catch (e: Exception) {
            viewModel.feedbackCategoryErrorResponse.postValue(e.message ?: "")
        }
    }
}
