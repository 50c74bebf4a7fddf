// Stand-in for firebase-iid's FirebaseInstanceId (not served here): the members the chat SDK
// calls. It answers with this install's id and the messaging stand-in's device token, as a device
// with Google services does.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID

interface InstanceIdResult {
    val id: String
    val token: String
}

class FirebaseInstanceId private constructor() {
    private val installId = UUID.randomUUID().toString()

    val instanceId: Task<InstanceIdResult>
        get() = Tasks.forResult(object : InstanceIdResult {
            override val id = installId
            override val token: String = FirebaseMessaging.getInstance().token.result
        })

    companion object {
        private val INSTANCE = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = INSTANCE
    }
}
