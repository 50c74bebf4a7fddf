/*
 * Retrofit interfaces for the SDK's server, split into five: tracking tokens, public chat settings
 * and schedules, the public knowledge base, the PubNub grant, and the customer's chat calls. Every
 * call is a suspend function. Retrofit resolves each relative path against the base URL and throws
 * on a non-2xx reply. The exception is uploadAttachmentOnS3, which takes an absolute URL and
 * returns the raw Response. Results marked @KusJsonApi, such as KusConversation, pass through the
 * JSON:API factory before they reach their fields.
 */
package com.dranebex.core.network.api

import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusIdentityPostBody
import com.dranebex.core.models.KusObjectBaseModel
import com.dranebex.core.models.KusSchedule
import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.models.chat.KusAssistant
import com.dranebex.core.models.chat.KusAssistantInitNetworkPostBody
import com.dranebex.core.models.chat.KusAssistantMessageNetworkPostBody
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusChatAttachmentNetworkPostBody
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageNetworkPostBody
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusSatisfactionNetworkPostBody
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/** Tracking tokens: the anonymous customer session. */
interface KusPublicTTApi {
    @GET("c/v1/tracking/tokens/current")
    suspend fun refreshTrackingToken(@Header("x-dranebex-tracking-token") oldToken: String): KusTrackingToken
}

interface KusPublicChatApi {
    @GET("c/v1/chat/settings")
    suspend fun getChatSettings(): KusChatSetting

    @GET("c/v1/chat/settings/brands/{brandId}")
    suspend fun getChatSettingsForBrandId(@Path("brandId") brandId: String): KusChatSetting

    @GET("c/v1/schedules/{scheduleId}?include=holidays")
    suspend fun getScheduleWithHoliday(@Path("scheduleId") scheduleId: String): KusSchedule
}

interface KusPublicKbApi {
    // Retrofit takes no @Path after a @Query, so the knowledge base comes first.
    @GET("kb/v1/{knowledgeBaseId}/categories/root")
    suspend fun getRootCategory(
        @Path("knowledgeBaseId") knowledgeBaseId: String,
        @Query("locale") locale: String,
    ): KusKbCategory

    @GET("kb/v1/{knowledgeBaseId}/categories/{categoryId}")
    suspend fun getCategory(
        @Path("knowledgeBaseId") knowledgeBaseId: String,
        @Path("categoryId") categoryId: String,
        @Query("offset") offset: Int,
        @Query("locale") locale: String,
    ): KusKbCategory

    @GET("kb/v1/{knowledgeBaseId}/articles/{articleId}")
    suspend fun getArticle(
        @Path("knowledgeBaseId") knowledgeBaseId: String,
        @Path("articleId") articleId: String,
        @Query("locale") locale: String,
    ): KusKbArticle

    /**
     * page and pageSize are nullable, and Retrofit leaves a null query parameter out of the URL,
     * so passing null omits them.
     */
    @GET("kb/v1/{knowledgeBaseId}/articles/search")
    suspend fun searchArticles(
        @Path("knowledgeBaseId") knowledgeBaseId: String,
        @Query("term") term: String,
        @Query("locale") locale: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
    ): List<KusKbArticle>
}

/**
 * The enabled flag is the only field sent, and the reply is taken as a loose map.
 */
data class KusPubNubAuthBody(val enabled: Boolean)

interface KusPubnubDranebexApi {
    /** Grants the tracking token (the PubNub auth key) access to the customer's channels. */
    @POST("c/v1/pubnub/auth")
    suspend fun postPubnubAuth(@Body body: KusPubNubAuthBody): Map<String, Any?>
}

data class KusConversationNetworkPostBody(val subject: String?, val body: String?)
data class KusDescribeConversationBody(val custom: Map<String, Any?>)

interface KusClientChatApi {
    @POST("c/v1/chat/assistants")
    suspend fun getAssistant(@Body body: KusAssistantInitNetworkPostBody): KusAssistant

    @POST("c/v1/chat/assistants/messages")
    suspend fun postAssistantMessage(@Body body: KusAssistantMessageNetworkPostBody): KusChatMessage

    @GET("c/v1/users/{userId}")
    suspend fun getUser(@Path("userId") userId: String): KusUser

    /**
     * Moshi leaves null properties out by default when it writes, so only the attributes that are
     * set are sent.
     */
    @POST("c/v1/customers/current/describe")
    suspend fun describeCustomer(@Body attributes: KusCustomerDescribeAttributes): Map<String, Any?>

    /**
     * Exchanges a JWT for the customer's id, plus a name and email when present.
     */
    @POST("c/v1/identity")
    suspend fun identity(@Body postBody: KusIdentityPostBody): KusIdentifiedCustomer

    /**
     * messages is sent as one query string, and the reply body is not modeled; it comes back as a
     * map.
     */
    @PUT("c/v1/chat/conversations/{conversationId}/messages/delivered")
    suspend fun markAsDelivered(
        @Path("conversationId") conversationId: String,
        @Query("messages") messages: String,
    ): Map<String, Any?>

    @POST("c/v1/chat/attachments")
    suspend fun postChatAttachment(@Body body: KusChatAttachmentNetworkPostBody): KusChatAttachment

    @Multipart
    @POST
    suspend fun uploadAttachmentOnS3(
        @Url url: String,
        @PartMap formFields: MutableMap<String, RequestBody>,
        @Part file: MultipartBody.Part,
    ): retrofit2.Response<Unit>

    @GET("c/v1/chat/messages/{messageId}/attachments/{attachmentId}")
    suspend fun getAttachmentDetails(
        @Path("messageId") messageId: String,
        @Path("attachmentId") attachmentId: String,
    ): KusChatAttachment

    @POST("c/v1/chat/messages")
    suspend fun postChatMessage(@Body body: KusChatMessageNetworkPostBody): KusChatMessage

    /**
     * direction is passed as text. Each element of the reply goes through the factory, which reads
     * a plain object as it is.
     */
    @GET("c/v1/chat/conversations")
    suspend fun getConversations(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("direction") direction: String,
    ): List<KusConversation>

    @GET("c/v1/chat/conversations/{conversationId}")
    suspend fun getConversation(@Path("conversationId") conversationId: String): KusConversation

    @POST("c/v1/chat/conversations")
    suspend fun createConversation(@Body body: KusConversationNetworkPostBody): KusConversation

    @PUT("c/v1/chat/conversations/{conversationId}/end")
    suspend fun endConversation(@Path("conversationId") conversationId: String): KusConversation

    @PUT("c/v1/chat/conversations/{conversationId}/reopen")
    suspend fun reopenConversation(@Path("conversationId") conversationId: String): KusConversation

    @POST("c/v1/chat/conversations/{conversationId}/describe")
    suspend fun describeConversation(
        @Path("conversationId") conversationId: String,
        @Body body: KusDescribeConversationBody,
    ): KusObjectBaseModel

    @GET("c/v1/chat/conversations/{conversationId}/satisfaction")
    suspend fun getSatisfactionForm(@Path("conversationId") conversationId: String): KusSatisfaction

    /**
     * answers is optional, and Moshi's default leaves a null map out of the written body.
     */
    @PUT("c/v1/chat/conversations/{conversationId}/satisfaction/{formId}")
    suspend fun submitSatisfactionForm(
        @Path("conversationId") conversationId: String,
        @Path("formId") formId: String,
        @Body body: KusSatisfactionNetworkPostBody,
    ): KusSatisfaction
}
