/*
 * Wraps lifecycleScope.launch so that a failing block is logged instead of thrown. Three entry
 * points all reach CoroutineUtils.launch, and the imported launch is renamed to launchCoroutine so
 * it stays apart from them.
 */
package com.zennovex.zyon.utils

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchCoroutine

object CoroutineUtils {
    /**
     * Runs block in the activity's lifecycleScope on context; an exception is logged under tag
     * instead of reaching the caller.
     */
    fun launch(
        activity: AppCompatActivity,
        tag: String,
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = activity.lifecycleScope.launchCoroutine(context) {
        try {
            block()
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation, for example when the lifecycle scope ends with the activity, must
            // still propagate, because the Exception catch below would also match it.
            throw e
        } catch (e: Exception) {
            Log.e(tag, "Coroutine failed: ${e.message}", e)
        }
    }
}

fun launch(
    activity: AppCompatActivity,
    tag: String,
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineUtils.launch(activity, tag, context, block)

/**
 * JvmName is required because this extension and the top-level launch above compile to the same
 * JVM signature, with the receiver as the first parameter.
 */
@JvmName("launchOn")
fun AppCompatActivity.launch(
    logTag: String,
    dispatcher: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineUtils.launch(this, logTag, dispatcher, block)
