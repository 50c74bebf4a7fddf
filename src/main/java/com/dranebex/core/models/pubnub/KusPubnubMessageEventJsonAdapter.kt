/*
 * Reads and writes KusPubnubMessageEvent as a JSON object with the keys "name" and "eventType",
 * handing each value to an adapter for KusPubnubMessageEventType obtained from the Moshi instance.
 * fromJson walks the object once, matching keys through a prebuilt options table, and builds the
 * event only after the object closes. toJson always writes both keys and passes eventType to its
 * adapter even when it is null.
 */
package com.dranebex.core.models.pubnub

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KusPubnubMessageEventJsonAdapter(moshi: Moshi) : JsonAdapter<KusPubnubMessageEvent>() {
    /**
     * The order of these names sets the selectName results: 0 is name and 1 is eventType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "eventType")
    
    private val kusPubnubMessageEventTypeAdapter: JsonAdapter<KusPubnubMessageEventType> =
        moshi.adapter(KusPubnubMessageEventType::class.java, emptySet(), "name")
    
    /**
     * Built like the name adapter, with only the field label given to Moshi changed; fromJson
     * accepts a null from it.
     */
    private val nullableKusPubnubMessageEventTypeAdapter: JsonAdapter<KusPubnubMessageEventType> =
        moshi.adapter(KusPubnubMessageEventType::class.java, emptySet(), "eventType")
    
    override fun fromJson(reader: JsonReader): KusPubnubMessageEvent {
        var name: KusPubnubMessageEventType? = null
        var eventType: KusPubnubMessageEventType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name fails here at once, before the missing-property check.
                0 -> name = kusPubnubMessageEventTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> eventType = nullableKusPubnubMessageEventTypeAdapter.fromJson(reader)
                else -> {
                    // Unknown keys are consumed together with their values so that the loop stays
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name that is still null here means the key never appeared; an absent eventType stays
        // null.
        return KusPubnubMessageEvent(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            eventType = eventType
        )
    }
    
    override fun toJson(writer: JsonWriter, value: KusPubnubMessageEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        kusPubnubMessageEventTypeAdapter.toJson(writer, value.name)
        writer.name("eventType")
        nullableKusPubnubMessageEventTypeAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KusPubnubMessageEvent").append(')')
    }
}
