package sms.app.messages.app.message.box.message.me.selection

/**
 * Receives the ids selected in a list each time the selection changes.
 */
interface SelectionListener {

    fun onSelectionChanged(selection: List<Long>)

    /** Java callers publish a new selection through this name. */
    fun publish(selection: List<Long>)
}
