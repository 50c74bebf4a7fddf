/*
 * Gson-mapped response holding a nullable list of feedback tags, each with an integer id and
 * optional text.
 */
package com.welvilor.foxtrot.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FeedbackTagsModel(
    @SerializedName("tags") var tags: List<Tag>?
) : BaseResponse(), Serializable {
    data class Tag(
        @SerializedName("id") var id: Int,
        @SerializedName("tag") var tag: String?

    ) : Serializable
}
