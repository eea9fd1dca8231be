package sms.app.messages.app.message.box.message.me.managed

/** What the elements of a collection property are: values, RealmAny, or (embedded) objects. */
enum class RealmPropertyKind {
    PRIMITIVE,
    REALM_ANY,
    REALM_OBJECT,
    EMBEDDED_OBJECT,
}
