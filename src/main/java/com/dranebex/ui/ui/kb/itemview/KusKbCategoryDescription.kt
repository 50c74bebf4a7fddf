/*
 * Wraps a category description so it can be shown as a list row.
 */
package com.dranebex.ui.ui.kb.itemview

internal data class KusKbCategoryDescription(val description: String)
