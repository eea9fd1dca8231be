/*
 * An abstract visitor base whose subclasses receive values, names, descriptor pairs and members,
 * plus a companion of stateless static helpers that callers use directly. The helpers cover
 * argument and state checks, array growth and binary search over sorted int or long prefixes, and
 * conversion of Kotlin values into Realm's native realm_value_t through a caller-supplied
 * RealmValueConverter. They also load images and GIFs into byte arrays through Glide, format dates
 * and date ranges per locale and API level, resolve theme attributes, map split APK file names to
 * config names, and compare integer type codes for conflicts. The only shared state is the three
 * zero-length array constants.
 */
package sms.app.messages.app.message.box.message.me.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.TypedValue
import com.bumptech.glide.Glide
import io.realm.kotlin.internal.interop.realm_value_t
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import sms.app.messages.app.message.box.message.me.range.DateRange
import sms.app.messages.app.message.box.message.me.focus.DateUtils
import sms.app.messages.app.message.box.message.me.cursor.CursorCloser
import sms.app.messages.app.message.box.message.me.managed.RealmObjectConverter
import io.realm.kotlin.types.RealmInstant
import sms.app.messages.app.message.box.message.me.managed.RealmAnyHolder
import sms.app.messages.app.message.box.message.me.managed.RealmAnyConverter
import sms.app.messages.app.message.box.message.me.managed.ConverterRegistry
import sms.app.messages.app.message.box.message.me.managed.RealmUuidHolder
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import sms.app.messages.app.message.box.message.me.types.RealmAnyType
import sms.app.messages.app.message.box.message.me.types.RealmInstantValue
import sms.app.messages.app.message.box.message.me.types.RealmUuidValue
import sms.app.messages.app.message.box.message.me.runtime.ClassRef
import sms.app.messages.app.message.box.message.me.descriptor.FunctionDescriptor
import sms.app.messages.app.message.box.message.me.interop.RealmValueConverter
import sms.app.messages.app.message.box.message.me.bson.BsonDecimal128
import sms.app.messages.app.message.box.message.me.bson.BsonObjectId
import sms.app.messages.app.message.box.message.me.wrapper.SimpleNameWrapper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable

/**
 * Subclasses implement the four visit callbacks; visitValue returns a MemberVisitor that the
 * caller continues with, while attach is concrete and shared by all subclasses.
 */
public abstract class MemberVisitor {
    public abstract fun visitValue(value: Any?): MemberVisitor

    public abstract fun visitName(name: String)

    public abstract fun visitPair(key: FunctionDescriptor, value: FunctionDescriptor)

    public abstract fun visitMember(member: FunctionDescriptor)

    /**
     * Forwards values, including null, to the descriptor unchanged; what happens to them is
     * decided by FunctionDescriptor.attach.
     */
    public fun attach(member: FunctionDescriptor, values: Collection<*>?) {
        member.attach(values)
    }

    public companion object {
        /**
         * A zero-length array has no slots to change, so one instance can be handed to every
         * caller instead of allocating a new empty array each time.
         */
        @JvmField
        public val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

        @JvmField
        public val EMPTY_INTS: IntArray = IntArray(0)

        @JvmField
        public val EMPTY_LONGS: LongArray = LongArray(0)

        @JvmStatic
        public fun checkArgument(
            expression: Boolean,
            errorMessage: String?,
        ) {
            if (!expression) {
                // A null errorMessage becomes the text "null" through Kotlin's nullable toString,
                // so the exception always carries some message.
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        public fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        public fun requireState(reference: Any?) {
            // Unlike checkArgument, a null reference is reported as IllegalStateException, and it
            // carries no message.
            if (reference == null) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        public fun checkState(expression: Boolean) {
            if (!expression) {
                throw IllegalStateException()
            }
        }

        @JvmStatic
        public fun newCapacity(
            oldCapacity: Int,
            minCapacity: Int,
        ): Int {
            // A negative minCapacity is what an Int overflow in the caller's size arithmetic
            // produces, so it is rejected before any growth is computed.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Grows by about one and a half times plus one, so even a capacity of 0 becomes 1; for
            // example, old 10 gives 10 + 5 + 1 = 16.
            var newCapacity: Int = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                // When the usual growth is still too small, minCapacity is rounded up to a power
                // of two: min 20 gives highestOneBit(19) = 16, shifted to 32, while min 16 gives
                // highestOneBit(15) = 8, shifted to exactly 16.
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // Both sums above can overflow past Int.MAX_VALUE into a negative number, for example
            // highestOneBit of a value near 2^31 shifted left, and that case is clamped to
            // MAX_VALUE.
            return if (newCapacity < 0) Int.Companion.MAX_VALUE else newCapacity
        }

        @JvmStatic
        public fun checkIndex(
            index: Int,
            length: Int,
        ) {
            if (index < 0 || index >= length) {
                throw IndexOutOfBoundsException()
            }
        }

        /**
         * Returns less than 0 if not found. Also returns result by calling ~insertPosition. You can then do
         * `val index = ~binarySearch(...)` to get insert position
         */
        @JvmStatic
        public fun binarySearchLong(
            arr: LongArray,
            size: Int,
            value: Long,
        ): Int {
            // Only arr[0, size) is searched and it must be sorted ascending; with duplicates, any
            // one matching index may be returned.
            var lo = 0
            var hi = size - 1

            while (lo <= hi) {
                // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
                val mid = (lo + hi) ushr 1
                val midVal = arr[mid]

                if (midVal < value) {
                    lo = mid + 1
                } else if (midVal > value) {
                    hi = mid - 1
                } else {
                    return mid
                }
            }
            // inv() gives -(lo + 1), so a miss is negative even when the insert position is 0; for
            // [10, 20, 30] and value 25, lo ends at 2 and the result is -3.
            return lo.inv()
        }

        /**
         * Same contract as binarySearchLong, but the parameters come in the order length, key,
         * array, and only array[0, length) is searched.
         */
        @JvmStatic
        public fun binarySearchInt(
            length: Int,
            key: Int,
            array: IntArray,
        ): Int {
            var lo = 0
            var hi = length - 1

            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val midVal = array[mid]

                if (midVal < key) {
                    lo = mid + 1
                } else if (midVal > key) {
                    hi = mid - 1
                } else {
                    return mid
                }
            }

            return lo.inv()
        }

        /**
         * Dispatches on the runtime value: null, a managed RealmObject, a RealmAny by its type
         * tag, and otherwise a converter looked up in ConverterRegistry by class.
         */
        @JvmStatic
        public fun toRealmValue(
            platform: RealmValueConverter<Any?, Any?, Any?>,
            value: Any?,
        ): realm_value_t =
            when (value) {
                null -> platform.nullValue()

                is RealmObject -> {
                    // A null result from CursorCloser.findObject means the object has no realm
                    // reference, and that is rejected with IllegalArgumentException.
                    val reference =
                        CursorCloser
                            .findObject(value as BaseRealmObject)
                            ?: throw IllegalArgumentException("Cannot lookup unmanaged objects in realm")
                    platform.objectValue(reference)
                }

                is RealmAny -> {
                    // The smart cast assumes every RealmAny reaching here is a RealmAnyHolder; any
                    // other implementation fails with ClassCastException.
                    value as RealmAnyHolder
                    val type = value.type()
                    // OBJECT is handled first because it needs the same reference lookup as a
                    // plain RealmObject, viewing the content as BaseRealmObject.
                    if (type == RealmAnyType.OBJECT) {
                        val reference =
                            CursorCloser
                                .findObject(value.asObject(ClassRef.of(BaseRealmObject::class.java)))
                                ?: throw IllegalArgumentException("Cannot lookup unmanaged objects in realm")
                        platform.objectValue(reference)
                    } else {
                        // Each remaining tag maps to the matching platform call. ObjectId is
                        // passed as its hex string, UUID is unwrapped through RealmUuidHolder, and
                        // the timestamp is cast to RealmInstant. An unmatched tag throws
                        // UnsupportedOperationException.
                        when (value.type()) {
                            RealmAnyType.BOOLEAN -> platform.boolValue(value.asBoolean())
                            RealmAnyType.INTEGER -> platform.longValue(value.asLong())
                            RealmAnyType.STRING ->
                                platform.stringValue(
                                    value.value(RealmAnyType.STRING) as String,
                                )
                            RealmAnyType.BINARY -> platform.binaryValue(value.value(RealmAnyType.BINARY) as ByteArray)
                            RealmAnyType.TIMESTAMP ->
                                platform.instantValue(
                                    (value.value(RealmAnyType.TIMESTAMP) as RealmInstantValue) as RealmInstant,
                                )
                            RealmAnyType.FLOAT -> platform.floatValue(value.asFloat())
                            RealmAnyType.DOUBLE -> platform.doubleValue(value.asDouble())
                            RealmAnyType.OBJECT_ID ->
                                platform.objectIdValue(
                                    (value.value(RealmAnyType.OBJECT_ID) as BsonObjectId).toHex(),
                                )
                            RealmAnyType.UUID ->
                                platform.uuidValue(
                                    ((value.value(RealmAnyType.UUID) as RealmUuidValue) as RealmUuidHolder).uuid(),
                                )
                            RealmAnyType.DECIMAL128 ->
                                platform.decimalValue(
                                    value.value(RealmAnyType.DECIMAL128) as BsonDecimal128,
                                )
                            else ->
                                throw UnsupportedOperationException(
                                    "If you want to convert a 'RealmAny' instance containing an object to a 'RealmValue' use 'realmAnyToRealmValue' (when working with 'RealmQuery') or 'realmAnyToRealmValueWithObjectImport' (when using an accessor).",
                                )
                        }
                    }
                }

                else -> {
                    // The lookup keys on the value's runtime class, so a type with no registered
                    // converter makes the whole query argument fail with a message naming that
                    // type.
                    @Suppress("UNCHECKED_CAST")
                    val converter =
                        ConverterRegistry.registry()[ClassRef.of(value::class.java)] as RealmObjectConverter<Any?, Any?, Any?>?
                            ?: throw IllegalArgumentException(
                                "Cannot use object '$value' of type '${ClassRef.of(value::class.java).name()}' as query argument",
                            )
                    @Suppress("UNCHECKED_CAST")
                    val valueConverter = converter as RealmAnyConverter<Any?, Any?, Any?, Any?>
                    // The value is first unwrapped by the converter, and only that unwrapped form
                    // is turned into a native value with the caller's platform.
                    valueConverter.toValue(platform, valueConverter.unwrap(value))
                }
            }

        /**
         * Blocks the calling thread on Glide's future until the bitmap is ready, sized to the
         * requested width and height. Disk caching is off, so every call decodes the source again.
         */
        @JvmStatic
        public fun loadImageBytes(
            context: Context,
            uri: Uri?,
            width: Int,
            height: Int,
            quality: Int,
        ): ByteArray =
            try {
                val bitmap: Bitmap =
                    Glide
                        .with(context)
                        .asBitmap()
                        .load(uri)
                        .encodeQuality(quality)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(width, height)
                        .get()
                val byteArrayOutputStream = ByteArrayOutputStream()
                // quality is used twice: once for Glide's encodeQuality and again as the JPEG
                // compression level, which Android expects in the range 0 to 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
                byteArrayOutputStream.toByteArray()
            } catch (e: Exception) {
                Log.e("GlideError", "Error loading and encoding image: ${e.message}")
                // Any failure, including a null or unreadable uri, ends here, so an empty array is
                // the only failure signal; callers must check its size.
                ByteArray(0)
            }

        @JvmStatic
        public fun loadGifBytes(
            context: Context,
            uri: Uri?,
            width: Int,
            height: Int,
            quality: Int,
        ): ByteArray =
            try {
                // The result of get() is cast to GifDrawable, so a request that yields anything
                // else throws ClassCastException and is caught below.
                val gifDrawable =
                    Glide
                        .with(context)
                        .asGif()
                        .load(uri)
                        .encodeQuality(quality)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit(width, height)
                        .get() as GifDrawable
                // Only the first frame is kept, so the returned bytes are a still image. PNG is
                // lossless, so Android ignores the quality argument to compress here.
                val bitmap: Bitmap = gifDrawable.firstFrame
                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, byteArrayOutputStream)
                byteArrayOutputStream.toByteArray()
            } catch (e: Exception) {
                Log.e("GlideError", "Error loading and encoding GIF: ${e.message}")
                ByteArray(0)
            }

        /**
         * With one side missing, the present side is formatted by formatDate alone. With both
         * present, two dates in the current year are both short, two dates in the same past or
         * future year show the year only on the end, and dates in different years show the year on
         * both sides.
         */
        @JvmStatic
        public fun formatDateRange(
            start: Long?,
            end: Long?,
        ): DateRange =
            when {
                start == null && end == null -> DateRange(null, null)
                // end cannot be null here because the both-null case matched first.
                start == null -> DateRange(null, formatDate(end!!))
                end == null -> DateRange(formatDate(start), null)
                else -> {
                    val today = DateUtils.nowCalendar()
                    val startCal = DateUtils.calendarFor(null).apply { timeInMillis = start }
                    val endCal = DateUtils.calendarFor(null).apply { timeInMillis = end }

                    when {
                        // Only calendar years are compared; month and day never affect which
                        // format is chosen.
                        startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR) -> {
                            when {
                                startCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) ->
                                    DateRange(
                                        formatDateShort(start, Locale.getDefault()),
                                        formatDateShort(end, Locale.getDefault()),
                                    )
                                else ->
                                    DateRange(
                                        formatDateShort(start, Locale.getDefault()),
                                        formatDateWithYear(end, Locale.getDefault()),
                                    )
                            }
                        }
                        else ->
                            DateRange(
                                formatDateWithYear(start, Locale.getDefault()),
                                formatDateWithYear(end, Locale.getDefault()),
                            )
                    }
                }
            }

        @JvmStatic
        public fun formatDate(millis: Long): String {
            // The year is left out only when millis falls in the same calendar year as the current
            // time from DateUtils.nowCalendar.
            val today = DateUtils.nowCalendar()
            val cal = DateUtils.calendarFor(null).apply { timeInMillis = millis }

            return when {
                today.get(Calendar.YEAR) == cal.get(Calendar.YEAR) -> {
                    formatDateShort(millis, Locale.getDefault())
                }
                else -> {
                    formatDateWithYear(millis, Locale.getDefault())
                }
            }
        }

        @JvmStatic
        public fun formatDateShort(
            millis: Long,
            locale: Locale,
        ): String {
            // From API 24 the "MMMd" skeleton lets the locale choose field order and separators.
            // Older releases derive a year-free pattern from the locale's MEDIUM style instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pattern = DateUtils.skeletonFormat("MMMd", locale)
                return pattern.format(Date(millis))
            } else {
                @Suppress("deprecation")
                val format = DateUtils.styleFormat(DateFormat.MEDIUM, locale) as SimpleDateFormat
                val originalPattern = format.toPattern()

                // A result at or past the pattern length is treated as "no year letter found", and
                // then the MEDIUM pattern is used unchanged.
                val approximateYearPosition = DateUtils.findIndexOfAny(1, 0, originalPattern, "yY")
                val pattern =
                    if (approximateYearPosition < originalPattern.length) {
                        // The weekday, month or day letter at or after the year position marks
                        // where the text to remove ends. If none is found, a comma is also
                        // accepted as the delimiter below.
                        val approximateDayPosition =
                            DateUtils.findIndexOfAny(
                                1,
                                approximateYearPosition,
                                originalPattern,
                                "EMd",
                            )
                        val removeBetweenDelimiters =
                            if (approximateDayPosition < originalPattern.length) {
                                "EMd,"
                            } else {
                                "EMd"
                            }
                        var removeAt = DateUtils.findIndexOfAny(-1, approximateYearPosition, originalPattern, removeBetweenDelimiters)
                        // removeAt is one past the index returned for the delimiter set, so that
                        // delimiter character itself is kept.
                        removeAt += 1
                        // Everything from removeAt up to the day position, the year included,
                        // becomes a single space. String.replace substitutes every occurrence of
                        // that substring, not only the one at removeAt.
                        originalPattern.replace(originalPattern.substring(removeAt, approximateDayPosition), " ").trim()
                    } else {
                        originalPattern
                    }
                // applyPattern changes the instance returned by DateUtils.styleFormat before it
                // formats the date.
                format.applyPattern(pattern)
                return format.format(Date(millis))
            }
        }

        @JvmStatic
        public fun formatDateWithYear(
            millis: Long,
            locale: Locale,
        ): String {
            // The "yMMMd" skeleton always includes the year; the pre-API 24 branch relies on the
            // locale's MEDIUM date style, used without changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val pattern = DateUtils.skeletonFormat("yMMMd", locale)
                return pattern.format(Date(millis))
            } else {
                @Suppress("deprecation")
                val format = DateUtils.styleFormat(DateFormat.MEDIUM, locale)
                return format.format(Date(millis))
            }
        }

        @JvmStatic
        public fun interleave(
            a: String,
            b: String,
        ): String {
            // a must be exactly as long as b or one character longer; any other pair throws
            // IllegalArgumentException.
            val diff = a.length - b.length
            if (diff < 0 || diff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val sb = StringBuilder(a.length + b.length)
            // Characters alternate starting with a, so "ace" and "bd" give "abcde".
            for (i in a.indices) {
                sb.append(a[i])
                // When a is one longer, its last character has no partner in b and is appended
                // alone.
                if (b.length > i) {
                    sb.append(b[i])
                }
            }
            return sb.toString()
        }

        @JvmStatic
        public fun resolveThemeAttr(
            attr: Int,
            context: Context,
        ): TypedValue? {
            val value: TypedValue = TypedValue()
            // With resolveRefs set to true, attribute references are followed to the final value.
            // An attribute missing from the theme yields null rather than an exception.
            return if (context.theme.resolveAttribute(attr, value, true)) {
                value
            } else {
                null
            }
        }

        /**
         * The message names the missing attribute through getResourceName, which itself throws if
         * attr is not a known resource id.
         */
        @JvmStatic
        public fun requireThemeAttr(
            context: Context,
            attr: Int,
            name: String,
        ): TypedValue =
            resolveThemeAttr(attr, context)
                ?: throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        name,
                        context.resources.getResourceName(attr),
                    ),
                )

        @JvmStatic
        public fun resolveBoolean(
            context: Context,
            attr: Int,
            fallbackValue: Boolean,
        ): Boolean {
            var retval: Boolean = fallbackValue
            val value: TypedValue? = resolveThemeAttr(attr, context)
            // The fallback is kept both when the attribute is unresolved and when it resolves to a
            // non-boolean type. Any non-zero data counts as true.
            if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
                retval = value.data != 0
            }
            return retval
        }

        @JvmStatic
        public fun simpleNameOf(value: Any?): SimpleNameWrapper = SimpleNameWrapper(value!!::class.java.simpleName)

        /**
         * Returns true for the type codes 2, 3 and 7.
         */
        @JvmStatic
        public fun isSpecialType(value: Int): Boolean =
            value == 2 ||
                value == 7 ||
                value == 3

        @JvmStatic
        public fun splitConfigName(file: File): String {
            // Any file in the directory not ending in ".apk" aborts with IllegalArgumentException
            // rather than being skipped.
            require(file.name.endsWith(".apk")) { "Non-apk found in splits directory." }
            // Strips ".apk" and an optional "_digits" suffix before it, so "base-master_2.apk"
            // becomes "base-master".
            val baseName = file.name.replaceFirst("(_\\d+)?\\.apk".toRegex(), "")
            return if (baseName == "base-master" || baseName == "base-main") {
                "" // Base APK, no suffix.
            } else if (baseName.startsWith("base-")) {
                // "base-xxhdpi" becomes "config.xxhdpi"; replace changes every "base-" occurrence,
                // not only the prefix.
                baseName.replace("base-", "config.")
            } else {
                // Each dash becomes ".config." and master or main markers are dropped:
                // "feature-en" gives "feature.config.en", and "feature-master" gives "feature".
                baseName.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
            }
        }

        /**
         * Traced per existing code: 5 conflicts with every code but 5, 6 accepts only 6 or 5, 4
         * accepts only 4, 3 rejects 1, 2, 7 and 8, 2 rejects 1 and 8, and any other existing code
         * never conflicts. For example, conflicts(6, 5) is false and conflicts(5, 6) is true.
         */
        @JvmStatic
        public fun conflicts(
            existingType: Int,
            propertyType: Int,
        ): Boolean {
            var existingType: Int = existingType
            // After this check passes, existingType is still 5, which none of the later checks
            // match, so the result is false.
            if (existingType == 5) {
                if (propertyType != 5) {
                    return true
                }
                existingType = 5
            }

            if (existingType == 6) {
                if (propertyType != 6 && propertyType != 5) {
                    return true
                }
                existingType = 6
            }

            if (existingType == 4 && propertyType != 4) {
                return true
            }

            // Code 3 conflicts with codes 2, 7, 1 and 8; every other incoming code, 3 included,
            // falls through to the last check and yields false.
            if (existingType == 3 &&
                (
                    propertyType == 2 ||
                        propertyType == 7 ||
                        propertyType == 1 ||
                        propertyType == 8
                )
            ) {
                return true
            }

            // Reached only when no earlier check returned; a true result here requires existing
            // code 2 with incoming code 1 or 8.
            return existingType == 2 && (propertyType == 1 || propertyType == 8)
        }
    }
}
