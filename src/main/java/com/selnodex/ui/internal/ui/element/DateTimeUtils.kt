package com.selnodex.ui.internal.ui.element

import java.util.Calendar
import java.util.TimeZone

/**
 * The instant on the day [dateMs] (a date picker's UTC midnight) at [currentMs]'s local time of day.
 */
internal fun combineDateAndTime(dateMs: Long, currentMs: Long): Long {
    val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = dateMs }
    return Calendar.getInstance().apply {
        timeInMillis = currentMs
        set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}

/** The instant on [currentMs]'s local day at [hour]:[minute]:00.000. */
internal fun replaceTime(currentMs: Long, hour: Int, minute: Int): Long =
    Calendar.getInstance().apply {
        timeInMillis = currentMs
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

/** [epochMs]'s local day as a date picker holds it: that day's midnight in UTC. */
internal fun pickerDate(epochMs: Long): Long {
    val local = Calendar.getInstance().apply { timeInMillis = epochMs }
    return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}
