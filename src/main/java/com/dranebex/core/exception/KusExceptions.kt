/*
 * Open base exception with a message; the conversation-closed exception extends it.
 */
package com.dranebex.core.exception

open class KusApplicationException(message: String) : Exception(message)

class KusConversationClosedException(message: String) : KusApplicationException(message)
