package com.dranebex.core.repository.chat

import com.dranebex.core.exception.KusApplicationException
import com.dranebex.core.models.KusIdentifiedCustomer
import com.dranebex.core.models.KusIdentityPostBody
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusCustomerDescribeAttributes
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.network.api.KusClientChatApi
import com.dranebex.core.utils.helpers.ControlledRunner
import com.dranebex.core.utils.log.KusLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * [KusUserRepository] that defers to the dranebex chat API to get users.
 * @param service A [KusClientChatApi] for making network calls.
 * @param assistantRepository to get the necessary details for the assistant users
 * @param ioDispatcher [CoroutineDispatcher] used to perform all network requests off the main thread. Defaults to [Dispatchers.IO]
 * @param userCache [MutableMap] used default to `ConcurrentHashMap()` for holding memory cached responses from users.
 * @param controlledRunner [MutableMap] used default `ConcurrentHashMap()` for controlling network requests to avoid repeated calls while the same request is in action
 */
class KusUserRepositoryImpl(
    private val service: KusClientChatApi,
    private val assistantRepository: KusAssistantRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private var userCache: MutableMap<String, KusResult<KusUser>> = ConcurrentHashMap(),
    private var controlledRunner: MutableMap<String, ControlledRunner<KusResult<KusUser>>> = ConcurrentHashMap(),
) : KusUserRepository {

    override suspend fun getUser(userId: String): KusResult<KusUser> {
        return withContext(ioDispatcher) {
            //Check that we don't have a cached response for the required user
            //Return it if exists
            userCache[userId]?.let { return@withContext it }

            try {
                // One runner per userId is created on first use and kept until clear(), so
                // concurrent calls for the same user go through the same runner instead of each
                // starting its own fetch.
                val runner = synchronized(controlledRunner) { controlledRunner.getOrPut(userId) { ControlledRunner() } }
                    return@withContext runner.joinPreviousOrRun {
                        KusLog.kusLogDebug("Fetching user $userId from runner")
                        val response = KusResult.Success(service.getUser(userId))
                        // Only successful fetches are stored. A thrown exception skips this line
                        // and is returned as Error below, so the next call for that user tries the
                        // network again.
                        userCache[userId] = response
                        response
                    }
            } catch (t : Exception){
                KusLog.kusLogError("Error while fetching users", t)
                return@withContext KusResult.Error(t)
            }
        }
    }

    override suspend fun getAssistantUser(assistantId: String): KusResult<KusUser> {
        return withContext(ioDispatcher) {
            // Assistant users share userCache with plain users, so the prefix keeps their keys
            // apart, e.g. assistantId "42" is stored under "Assistant_42".
            val cacheKey = "Assistant_$assistantId"
            userCache[cacheKey]?.let { return@withContext it }

            try {
                val assistantResult = assistantRepository.getAssistant(assistantId)
                // Only the assistant's public name and avatar carry over into the user; any
                // non-success result is neither cached nor logged.
                if (assistantResult is KusResult.Success) {
                    val user = KusUser(name = assistantResult.data.publicName, avatarUrl = assistantResult.data.avatarUrl)
                    val response = KusResult.Success(user)
                    userCache[cacheKey] = response

                    return@withContext response
                }
                return@withContext KusResult.Error(KusApplicationException("Error while calling getAssistantUser. Couldn't get assistant with id $assistantId"))
            } catch (t: Exception) {
                KusLog.kusLogError("Error while calling getAssistantUser", t)
                return@withContext KusResult.Error(t)
            }
        }
    }

    override suspend fun describeCustomer(describeAttributes: KusCustomerDescribeAttributes): KusResult<Boolean> {
        return withContext(ioDispatcher) {
            try {
                // The call's return value is ignored; success only means the request did not
                // throw.
                service.describeCustomer(attributes = describeAttributes)
                return@withContext KusResult.Success(true)
            } catch (t: Exception) {
                KusLog.kusLogError("Error while calling describeCustomer", t)
                return@withContext KusResult.Error(t)
            }
        }
    }

    override suspend fun login(jwtToken: String): KusResult<KusIdentifiedCustomer> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val customer = service.identity(postBody = KusIdentityPostBody(jwtToken))
                KusResult.Success(customer)
            } catch (t: Exception) {
                KusLog.kusLogError("Error while calling identify", t)
                KusResult.Error(t)
            }
        }
    }

    override fun clear() {
        // Dropping both maps means the next getUser or getAssistantUser call fetches again.
        controlledRunner.clear()
        userCache.clear()
    }
}
