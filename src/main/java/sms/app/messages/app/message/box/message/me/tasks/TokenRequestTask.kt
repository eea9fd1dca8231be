package sms.app.messages.app.message.box.message.me.tasks

import android.app.Activity
import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import sms.app.messages.app.message.box.message.me.feedback3.TokenFeedbackSubmitter

/**
 * Launched by FeedbackViewModel.fetchFeedbackData: loads the feedback categories with [token] into
 * feedbackCategoryResponse. A rejected token (HTTP 401) is renewed through postDeviceInfo, and
 * TokenFeedbackSubmitter hands the new token to [onTokenChange] before loading again; any other
 * failure posts its message to feedbackCategoryErrorResponse.
 */
class TokenRequestTask(
    private val viewModel: FeedbackViewModel,
    private val token: String,
    private val activity: Activity,
    private val onTokenChange: (String) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.feedbackCategoryResponse.postValue(
                viewModel.feedbackApis.getFeedbackCategories(token, viewModel.locale)
            )
        } catch (e: HttpException) {
            if (e.code() == 401) {
                viewModel.postDeviceInfo(activity, TokenFeedbackSubmitter(onTokenChange, viewModel, activity))
            } else {
                viewModel.feedbackCategoryErrorResponse.postValue(e.message())
            }
        } catch (e: Exception) {
            viewModel.feedbackCategoryErrorResponse.postValue(e.message ?: "")
        }
    }
}
