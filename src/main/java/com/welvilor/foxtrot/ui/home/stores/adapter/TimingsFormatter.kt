/*
 * Turns a list of day schedules into lines of text, one per run of consecutive days with the same
 * hours. Each line comes from the group's describeOpeningSchedule and ends with a newline.
 */
package com.welvilor.foxtrot.ui.home.stores.adapter

import com.welvilor.foxtrot.model.StoresModel

fun formatTimings(schedules: List<StoresModel.OperatingHour>?): String {
    val sortedSchedules = schedules?.sortedBy { it.dayOfWeek }?.filterNotNull()?.toMutableList()
    // A null or empty list gives an empty string.
    if (sortedSchedules.isNullOrEmpty()) return ""
    // The first day of the sorted week is shown last
    sortedSchedules.add(sortedSchedules.removeAt(0))
    val groupedSchedule = ArrayList<StoresModel.OperatingHours>()
    var previousSchedule = ""

    // Consecutive days with the same hours share one group
    for (schedule in sortedSchedules) {
        val currentSchedule = schedule.getOpeningHoursRaw()
        // The hours are compared case-insensitively. For days with hours A, A, B this makes two
        // groups, [day1, day2] and [day3].
        if (previousSchedule.equals(currentSchedule, ignoreCase = true)) {
            (groupedSchedule.last().operatingHours as MutableList).add(schedule)
        } else {
            val group = StoresModel.OperatingHours()
            group.operatingHours = ArrayList()
            (group.operatingHours as MutableList).add(schedule)
            groupedSchedule.add(group)
        }
        previousSchedule = currentSchedule
    }

    val schedWeekDays = StringBuilder()
    for (schedule in groupedSchedule) {
        schedWeekDays.append(schedule.describeOpeningSchedule()).append("\n")
    }
    return schedWeekDays.toString()
}
