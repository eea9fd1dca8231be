/*
 * Stores an address-book contact as a Realm object, holding the same fields as the Room `Contact`
 * entity but with its phone numbers in a `RealmList`.
 */
package sms.app.messages.app.message.box.message.base_module.realmmodels

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public class Contact : RealmObject {
    /**
     * Realm keeps at most one stored Contact for each lookup key.
     */
    @PrimaryKey
    public var lookupKey: String = ""

    public var numbers: RealmList<PhoneNumber> = realmListOf()

    public var name: String = ""

    public var photoUri: String? = null

    public var starred: Boolean = false

    public var lastUpdate: Long = 0
}
