package com.beltevex.sbrowser.util

import kotlinx.coroutines.flow.StateFlow

/**
 * Each event is reduced into a new state, which becomes this flow's value.
 */
interface StateReducerFlow<STATE : Any, EVENT : Any> : StateFlow<STATE> {
    fun handleEvent(event: EVENT)
}
