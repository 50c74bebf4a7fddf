// Stand-in for firebase-iid's FirebaseInstanceId (not served here): the members the chat SDK
// calls. There is no Firebase project on this machine, so the token lookup fails as it does on a
// device without Google services; the SDK then registers nothing.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface InstanceIdResult {
    val id: String
    val token: String
}

class FirebaseInstanceId private constructor() {
    val instanceId: Task<InstanceIdResult>
        get() = Tasks.forException(IllegalStateException("No Firebase project on this machine"))

    companion object {
        private val INSTANCE = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = INSTANCE
    }
}
