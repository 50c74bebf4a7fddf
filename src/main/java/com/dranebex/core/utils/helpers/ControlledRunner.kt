package com.dranebex.core.utils.helpers

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Runs a block once at a time: a caller that comes while it runs waits for the same result. */
class ControlledRunner<T> {
    private val active = AtomicReference<Deferred<T>?>(null)

    suspend fun joinPreviousOrRun(block: suspend () -> T): T {
        active.get()?.let { return it.await() }
        return coroutineScope {
            val task = async(start = CoroutineStart.LAZY) { block() }
            task.invokeOnCompletion { active.compareAndSet(task, null) }
            val other = if (active.compareAndSet(null, task)) null else active.get()
            if (other != null) {
                task.cancel()
                other.await()
            } else {
                task.await()
            }
        }
    }
}
