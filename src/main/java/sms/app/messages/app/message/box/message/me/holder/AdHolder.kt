package sms.app.messages.app.message.box.message.me.holder

/**
 * A mutable box that a lambda can fill and its caller read afterwards (the premium dialog, the
 * banner placeholder container, the loaded auto-delete rows). Each caller uses one field.
 */
class AdHolder {
    @JvmField
    var dialog: Any? = null

    @JvmField
    var container: Any? = null

    @JvmField
    var items: Any? = null

    /** The native ad a loader's listeners share (a NativeAd once loaded). */
    @JvmField
    var nativeAd: Any? = null
}
