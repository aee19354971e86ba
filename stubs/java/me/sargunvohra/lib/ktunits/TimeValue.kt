// Stand-in for the ktunits library (me.sargunvohra.lib.ktunits), which no registry serves:
// a time span with unit conversions, and the Int/Long extension properties that create one.
package me.sargunvohra.lib.ktunits

private const val MS_PER_SECOND = 1000L
private const val MS_PER_MINUTE = 60 * MS_PER_SECOND
private const val MS_PER_HOUR = 60 * MS_PER_MINUTE
private const val MS_PER_DAY = 24 * MS_PER_HOUR

/** A span of time, held in milliseconds. Conversions to coarser units truncate toward zero. */
class TimeValue(private val millis: Long) : Comparable<TimeValue> {

    val toMilliseconds: Long get() = millis
    val toSeconds: Long get() = millis / MS_PER_SECOND
    val toMinutes: Long get() = millis / MS_PER_MINUTE
    val toHours: Long get() = millis / MS_PER_HOUR
    val toDays: Long get() = millis / MS_PER_DAY

    operator fun plus(other: TimeValue) = TimeValue(millis + other.millis)
    operator fun minus(other: TimeValue) = TimeValue(millis - other.millis)
    operator fun unaryMinus() = TimeValue(-millis)

    override fun compareTo(other: TimeValue) = millis.compareTo(other.millis)
    override fun equals(other: Any?) = other is TimeValue && other.millis == millis
    override fun hashCode() = millis.hashCode()
    override fun toString() = "${millis}ms"
}

val Int.milliseconds: TimeValue get() = toLong().milliseconds
val Int.seconds: TimeValue get() = toLong().seconds
val Int.minutes: TimeValue get() = toLong().minutes
val Int.hours: TimeValue get() = toLong().hours
val Int.days: TimeValue get() = toLong().days

val Long.milliseconds: TimeValue get() = TimeValue(this)
val Long.seconds: TimeValue get() = TimeValue(this * MS_PER_SECOND)
val Long.minutes: TimeValue get() = TimeValue(this * MS_PER_MINUTE)
val Long.hours: TimeValue get() = TimeValue(this * MS_PER_HOUR)
val Long.days: TimeValue get() = TimeValue(this * MS_PER_DAY)

/** The same as [hours], in function form (callers write `count.getHours()`). */
@JvmName("hoursOf")
fun Long.getHours(): TimeValue = hours
