package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A message to send at [sendTime], as the legacy realm kept it: [recipients] holds the addresses,
 * [attachments] the attachments' uris.
 */
class ScheduledMessage : RealmObject {

    @PrimaryKey
    var id: Long = 0

    var sendTime: Long = 0

    var subId: Int = -1

    var recipients: RealmList<String> = realmListOf()

    var sendAsGroup: Boolean = true

    var body: String = ""

    var attachments: RealmList<String> = realmListOf()
}
