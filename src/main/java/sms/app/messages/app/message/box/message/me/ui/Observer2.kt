package sms.app.messages.app.message.box.message.me.ui

import androidx.lifecycle.Observer

/** Hands each LiveData value to a function, so a function object can observe. */
class Observer2<T>(private val onChange: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        onChange(value)
    }
}
