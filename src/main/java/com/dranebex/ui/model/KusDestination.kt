package com.dranebex.ui.model

import com.dranebex.ui.R

/** The SDK's graphs: the graph resource (res/xml: aapt 1 has no navigation type), and the bottom-navigation item (the graph's id) that shows it. */
internal enum class KusDestination(val navigationId: Int, val bottomViewId: Int) {
    DISABLED(R.xml.kus_nav_disabled, R.id.kus_nav_disabled),
    KB(R.xml.kus_nav_kb, R.id.kus_nav_kb),
    CHAT(R.xml.kus_nav_chat, R.id.kus_nav_chat),
}
