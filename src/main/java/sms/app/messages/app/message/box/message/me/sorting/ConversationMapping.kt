package sms.app.messages.app.message.box.message.me.sorting

import sms.app.messages.app.message.box.message.base_module.model.BackupFile
import sms.app.messages.app.message.box.message.base_module.model.Conversation
import sms.app.messages.app.message.box.message.base_module.model.Language
import sms.app.messages.app.message.box.message.base_module.model.Recipient

/**
 * The list mappings and sort orders of several screens, chosen by [mode]:
 * - as a mapping: 16 copies a group avatar's recipients, 17 copies the backup files found, 18 the
 *   blocked conversations, so that later changes to the shown items do not reach the source list;
 * - as a comparator: 13 orders backup files newest first; 22, 23 and 24 are the home list's three
 *   sorts, run in that order (date, newest first; then drafts first; then pinned first), so the
 *   list ends up as pinned, then drafts, then by date; 25 orders languages by English name.
 */
class ConversationMapping<T>(private val mode: Int) : (T) -> T, Comparator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: T): T = when (mode) {
        16 -> (item as Recipient).copy()
        17 -> (item as BackupFile).copy()
        18 -> (item as Conversation).copy()
        else -> item
    } as T

    override fun compare(a: T, b: T): Int = when (mode) {
        13 -> compareValues((b as BackupFile).date, (a as BackupFile).date)
        22 -> compareValues((b as Conversation).date, (a as Conversation).date)
        23 -> compareValues((b as Conversation).draft.isNotEmpty(), (a as Conversation).draft.isNotEmpty())
        24 -> compareValues((b as Conversation).pinned, (a as Conversation).pinned)
        25 -> compareValues((a as Language).countryName, (b as Language).countryName)
        else -> 0
    }
}
