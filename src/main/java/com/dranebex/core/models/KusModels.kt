package com.dranebex.core.models

import com.squareup.moshi.Json
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

enum class KusChatAvailability { KUS_ONLINE, KUS_OFFLINE, KUS_DISABLED }

enum class KusWidgetType { DEFAULT, CHAT_KB, CHAT_ONLY, KB_ONLY }

/** The public chat settings of the org. */
data class KusChatSetting(
    val enabled: Boolean = false,
    val widgetType: KusWidgetType = KusWidgetType.CHAT_KB,
    val teamName: String? = null,
    val teamIconUrl: String? = null,
    val greeting: String? = null,
    val showTypingIndicatorCustomerWeb: Boolean = false,
    val isPushNotificationEnabled: Boolean = false,
    val assistant: String? = null,
    val knowledgeBaseId: String? = null,
    val orgId: String? = null,
    val pubnub: PubNubKeySets? = null,
) {
    data class PubNubKeySet(val publishKey: String, val subscribeKey: String)
    data class PubNubKeySets(val shared: PubNubKeySet, val org: List<PubNubKeySet>? = null)

    fun assistantId(): String? = assistant

    fun getSharedPubNubKeySet(): PubNubKeySet = pubnub!!.shared

    fun getOrgPubNubKeysets(): List<PubNubKeySet>? = pubnub?.org

    /** Disabled settings win; otherwise the schedule decides, and no schedule means open. */
    fun isChatAvailable(schedule: KusSchedule?): KusChatAvailability = when {
        !enabled -> KusChatAvailability.KUS_DISABLED
        schedule == null || schedule.isOpen() -> KusChatAvailability.KUS_ONLINE
        else -> KusChatAvailability.KUS_OFFLINE
    }
}

/**
 * Business hours: for each day of the week (1 = Monday ... 7 = Sunday) the open spans in minutes
 * from midnight in the schedule's time zone, and the holidays (ISO dates) on which it is closed.
 */
data class KusSchedule(
    val id: String,
    val timezone: String = "UTC",
    val hours: Map<String, List<List<Int>>> = emptyMap(),
    val holidays: List<String> = emptyList(),
) {
    fun isOpen(now: ZonedDateTime = ZonedDateTime.now(ZoneId.of(timezone))): Boolean {
        if (holidays.any { LocalDate.parse(it) == now.toLocalDate() }) return false
        val minute = now.hour * 60 + now.minute
        return hours[now.dayOfWeek.value.toString()].orEmpty().any { minute >= it[0] && minute < it[1] }
    }
}

data class KusTrackingToken(
    val token: String?,
    var customerId: String? = null,
    @Transient val fromSharedPref: Boolean = false,
)

data class KusIdentityPostBody(val jwt: String)

data class KusIdentifiedCustomer(val id: String, val name: String? = null, val email: String? = null)

enum class KusModelType {
    @Json(name = "chat_message") CHAT_MESSAGE,
    @Json(name = "satisfaction_response") SATISFACTION_RESPONSE,
    @Json(name = "conversation") CONVERSATION,
    @Json(name = "customer") CUSTOMER,
    @Json(name = "user") USER,
}

data class KusRelationshipData(val id: String?, val type: String? = null)
data class KusRelationship(val data: KusRelationshipData?)
data class KusRelationships(val session: KusRelationship? = null, val sentBy: KusRelationship? = null)

/** A JSON:API resource object: the "data" member of the documents the server and PubNub send. */
data class KusModel(
    val type: KusModelType,
    val id: String? = null,
    val attributes: Any? = null,
    val relationships: KusRelationships? = null,
)

data class KusObjectBaseModel(val data: KusModel?)
