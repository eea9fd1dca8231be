package sms.app.messages.app.message.box.message.me.selection

/**
 * Holds the latest selection published by a list adapter.
 */
class SelectionChangeNotifier : SelectionListener {

    var selection: List<Long> = emptyList()
        private set

    override fun onSelectionChanged(selection: List<Long>) {
        this.selection = ArrayList(selection)
    }

    override fun publish(selection: List<Long>) = onSelectionChanged(selection)
}
