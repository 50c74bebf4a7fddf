/*
 * Checks which forms BooleanDeserializer accepts, and how ErrorMessageParser picks between
 * errorText, the raw body and a fixed message.
 */
package com.welvilor.foxtrot.api

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ParsingTest {
    private fun parse(json: String) = BooleanDeserializer().deserialize(JsonParser.parseString(json), null, null)

    @Test
    fun booleanDeserializerTakesBooleansWordsAndZeroOrOne() {
        assertEquals(true, parse("true"))
        assertEquals(false, parse("\"FALSE\""))
        assertEquals(true, parse("\"True\""))
        assertEquals(null, parse("\"yes\""))
        assertEquals(true, parse("1"))
        assertEquals(false, parse("0"))
        // Numbers other than 0 and 1, like unrecognised words, give null.
        assertEquals(null, parse("2"))
    }

    @Test
    fun errorMessageParserReadsErrorTextOrFallsBack() {
        assertEquals("Card declined", ErrorMessageParser("""{"status":0,"errorText":"Card declined"}""").getErrorText())
        // JSON without errorText yields the body itself, while text that is not JSON yields the
        // fixed server message.
        assertEquals("""{"status":0}""", ErrorMessageParser("""{"status":0}""").getErrorText())
        assertEquals("Something went wrong on server side. Please try again.", ErrorMessageParser("<html>").getErrorText())
    }
}
