/*
 * Holds the URL of one image, which serves as a page in the large-image pager.
 */
package com.dranebex.ui.ui.imageviewer

internal data class KusLargeImage(
    val url: String
)
