package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One part of an MMS as the legacy realm kept it (text, image, video, vCard...); Message.parts
 * lists them.
 */
class MmsPartRealm : RealmObject {

    @PrimaryKey
    var id: Long = 0

    @Index
    var messageId: Long = 0

    var type: String = ""

    var seq: Int = -1

    var name: String? = null

    var text: String? = null
}
