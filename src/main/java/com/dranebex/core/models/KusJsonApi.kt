package com.dranebex.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** Marks a model that arrives as a JSON:API document ({data: {type, id, attributes, relationships}}). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class KusJsonApi

/**
 * Reads a [KusJsonApi] model from its document: the attributes, the id, and each relationship as
 * `<name>Id`, plus `rawJson` (the document, as a string or as a value, after the field's type).
 * A plain object is read as it is. Writing is plain.
 */
object KusJsonApiAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || !raw.isAnnotationPresent(KusJsonApi::class.java)) return null
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        val rawJsonIsString = raw.declaredFields.firstOrNull { it.name == "rawJson" }?.type == String::class.java
        val valueAdapter = moshi.adapter(Any::class.java)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                val document = reader.readJsonValue() as? Map<*, *> ?: return null
                val data = document["data"] as? Map<*, *>
                val flat = LinkedHashMap<String, Any?>()
                if (data != null && data["attributes"] is Map<*, *>) {
                    (data["attributes"] as Map<*, *>).forEach { (k, v) -> flat[k.toString()] = v }
                    flat["id"] = data["id"]
                    (data["relationships"] as? Map<*, *>)?.forEach { (name, rel) ->
                        flat["${name}Id"] = ((rel as? Map<*, *>)?.get("data") as? Map<*, *>)?.get("id")
                    }
                } else {
                    document.forEach { (k, v) -> flat[k.toString()] = v }
                }
                flat["rawJson"] = if (rawJsonIsString) valueAdapter.toJson(document) else document
                return delegate.fromJsonValue(flat)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
