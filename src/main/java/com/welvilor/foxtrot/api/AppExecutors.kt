/*
 * Holds shared executors for disk work and for the main thread. The injected constructor builds a
 * single-thread disk executor, a three-thread pool and a main-looper executor.
 */
package com.welvilor.foxtrot.api

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Executors for disk work and for the main thread.
 */
@Singleton
class AppExecutors(val diskIO: Executor, networkIO: Executor, val mainThread: Executor)
{
	@Inject constructor() : this(
		Executors.newSingleThreadExecutor(),
		Executors.newFixedThreadPool(3),
		MainThreadExecutor())
}

private class MainThreadExecutor : Executor
{
	private val mainThreadHandler = Handler(Looper.getMainLooper())

	override fun execute(command: Runnable)
	{
		// The command is posted rather than run inline, so it runs later even when execute is
		// called on the main thread.
		mainThreadHandler.post(command)
	}
}
