package com.elronor.wego_setting.activity.func

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Emits [event] into the event flow of the view model.
 */
fun FeedbackViewModel.eventFlowEmit(event:String) {
    // emit can suspend, so it runs in viewModelScope and stops when the view model is cleared.
    viewModelScope.launch {
        _eventFlow.emit(event)
    }
}
