/*
 * handleEvent only enqueues. A single coroutine on the given scope takes the events out and
 * replaces the state value, so reductions never overlap.
 */
package com.beltevex.sbrowser.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Queues events and reduces them one at a time, in the order they came, on the given scope.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class StateReducerFlowImpl<STATE : Any, EVENT : Any>(
    initialState: STATE,
    reduceState: STATE.(event: EVENT) -> STATE,
    scope: CoroutineScope,
    private val stateFlow: MutableStateFlow<STATE> = MutableStateFlow(initialState),
) : StateReducerFlow<STATE, EVENT>, StateFlow<STATE> by stateFlow {

    /**
     * Unlimited capacity, so trySend never fails for lack of room and callers never wait.
     */
    private val events = Channel<EVENT>(Channel.UNLIMITED)

    init {
        scope.launch {
            // The loop ends only when scope is cancelled; events sent after that are never
            // reduced.
            for (event in events) stateFlow.value = stateFlow.value.reduceState(event)
        }
    }

    override fun handleEvent(event: EVENT) {
        events.trySend(event)
    }
}
