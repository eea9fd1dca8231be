/*
 * Stores a conversation thread as a Realm object keyed by id, with its recipients, last message,
 * draft, block reason and name.
 */
package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

class Conversation : RealmObject {

    @PrimaryKey
    var id: Long = 0

    /**
     * These three flags are indexed, so Realm queries that filter on them can use an index.
     */
    @Index
    var archived: Boolean = false

    @Index
    var blocked: Boolean = false

    @Index
    var pinned: Boolean = false

    var recipients: RealmList<Recipient> = realmListOf()

    var lastMessage: Message? = null

    var draft: String = ""

    var blockReason: String? = null

    var name: String = ""
}
