package sms.app.messages.app.message.box.message.me.schedule3

import androidx.lifecycle.Observer

/** Hands each value that the observed LiveData emits on to the given function. */
class LiveDataObserver(private val function: (Any) -> Any?) : Observer<Any> {

    override fun onChanged(value: Any) {
        function(value)
    }
}
