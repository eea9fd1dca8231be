package sms.app.messages.app.message.box.message.me.maps

/** Read-only maps built from pairs, in the order given (Kotlin's mapOf); createMap gives a HashMap. */
object MapFactory {
    fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    fun <K, V> create(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)

    fun <K, V> createMap(vararg pairs: Pair<K, V>): HashMap<K, V> = hashMapOf(*pairs)
}
