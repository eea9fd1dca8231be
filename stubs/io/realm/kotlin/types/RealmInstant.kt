// Stand-in for Realm Kotlin (io.realm.kotlin, Maven Central): a point in time stored by Realm,
// seconds since the epoch plus nanoseconds.
package io.realm.kotlin.types

class RealmInstant private constructor(val epochSeconds: Long, val nanosecondsOfSecond: Int) : Comparable<RealmInstant> {

    override fun compareTo(other: RealmInstant): Int =
        compareValuesBy(this, other, RealmInstant::epochSeconds, RealmInstant::nanosecondsOfSecond)

    override fun equals(other: Any?): Boolean =
        other is RealmInstant && other.epochSeconds == epochSeconds && other.nanosecondsOfSecond == nanosecondsOfSecond

    override fun hashCode(): Int = epochSeconds.hashCode() * 31 + nanosecondsOfSecond

    override fun toString(): String = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"

    companion object {
        val MIN: RealmInstant = RealmInstant(Long.MIN_VALUE, -999_999_999)
        val MAX: RealmInstant = RealmInstant(Long.MAX_VALUE, 999_999_999)

        /** Normalises the nanoseconds into (-1 s, 1 s) with the same sign as the seconds, as Realm does. */
        fun from(epochSeconds: Long, nanosecondAdjustment: Int): RealmInstant {
            var seconds = epochSeconds + nanosecondAdjustment / 1_000_000_000
            var nanos = nanosecondAdjustment % 1_000_000_000
            if (seconds > 0 && nanos < 0) { seconds--; nanos += 1_000_000_000 }
            if (seconds < 0 && nanos > 0) { seconds++; nanos -= 1_000_000_000 }
            return RealmInstant(seconds, nanos)
        }

        fun now(): RealmInstant {
            val now = java.time.Instant.now()
            return from(now.epochSecond, now.nano)
        }
    }
}
