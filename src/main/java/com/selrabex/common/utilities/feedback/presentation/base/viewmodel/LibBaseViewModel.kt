package com.selrabex.common.utilities.feedback.presentation.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the feedback module's view models: the view model is itself the scope its requests are
 * launched in, so they are cancelled when it is cleared.
 */
abstract class LibBaseViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext
}
