/*
 * Gson type token capturing List<ChangeStore.ItemsRemoved>, so a JSON list is deserialized with
 * its element type.
 */
package com.welvilor.foxtrot.ui.basket.cart

import com.welvilor.foxtrot.model.ChangeStore

internal class ProductListTypeToken : com.google.gson.reflect.TypeToken<List<ChangeStore.ItemsRemoved>>()
