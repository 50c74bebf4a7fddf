package com.welvilor.foxtrot.util

/**
 * Checks on the card form's fields before the card goes to the payment service: the card type from
 * the number's prefix, the number by length and Luhn checksum, the CVC length for that type and a
 * five-digit (or ZIP+4) zip code. Spaces and dashes in the number are ignored.
 */
object CardValidator {

    enum class CardType(val lengths: IntRange) {
        VISA(13..19),
        MASTERCARD(16..16),
        AMEX(15..15),
        DISCOVER(16..19),
        UNKNOWN(12..19)
    }

    private fun digits(number: String) = number.filter { it.isDigit() }

    fun getCardType(number: String): CardType {
        val n = digits(number)
        val two = n.take(2).toIntOrNull() ?: 0
        val four = n.take(4).toIntOrNull() ?: 0
        return when {
            n.startsWith("4") -> CardType.VISA
            n.startsWith("34") || n.startsWith("37") -> CardType.AMEX
            n.startsWith("6011") || n.startsWith("65") -> CardType.DISCOVER
            two in 51..55 || four in 2221..2720 -> CardType.MASTERCARD
            else -> CardType.UNKNOWN
        }
    }

    fun isCardNumberValid(number: String): Boolean {
        val n = digits(number)
        if (n.length != number.count { !it.isWhitespace() && it != '-' }) return false
        if (n.length !in getCardType(n).lengths) return false
        var sum = 0
        n.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    fun isCvcValid(cvc: String, type: CardType): Boolean {
        val length = if (type == CardType.AMEX) 4 else 3
        return cvc.length == length && cvc.all { it.isDigit() }
    }

    fun isZipValid(zip: String): Boolean = Regex("\\d{5}(-\\d{4})?").matches(zip.trim())
}
