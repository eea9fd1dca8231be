package sms.app.messages.app.message.box.message.me.classes

import kotlin.reflect.KMutableProperty1

/** A property of a model class, as its companion lists it. */
typealias RealmProperty = KMutableProperty1<*, *>
