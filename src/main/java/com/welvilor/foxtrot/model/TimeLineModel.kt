/*
 * Plain holder of a title, a description, an integer status and a colour string, with no JSON key
 * mappings.
 */
package com.welvilor.foxtrot.model

data class TimeLineModel (
    val title: String,
    val description: String,
    val status: Int,
    val titleColor: String
)
