package sms.app.messages.app.message.box.message.base_module.model

/**
 * A row of the language list: viewType 1 is a language ([countryName] in English, [countryTitle]
 * in the language itself, [countryCode] the locale code), viewType 0 a section header whose title
 * is [countryTitle].
 */
data class Language(
    val id: String,
    val countryName: String?,
    val countryTitle: String?,
    val countryCode: String?,
    val selected: Boolean,
    val viewType: Int = 1,
)
