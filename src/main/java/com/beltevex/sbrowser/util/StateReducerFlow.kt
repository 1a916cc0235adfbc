/*
 * Declares a StateFlow of state that also takes events, plus factories that build it from an
 * initial state, a reducer that maps the current state and an event to the next state, and a
 * coroutine scope.
 */
package com.beltevex.sbrowser.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface StateReducerFlow<STATE : Any, EVENT : Any> : StateFlow<STATE> {
    fun handleEvent(event: EVENT)
}

/**
 * This variant supplies the ViewModel's viewModelScope. The function is named like a type so calls
 * read like a constructor, which is why the naming lint is suppressed.
 */
@Suppress("FunctionName")
fun <STATE : Any, EVENT : Any> ViewModel.StateReducerFlow(
    initialState: STATE,
    reduceState: STATE.(event: EVENT) -> STATE,
): StateReducerFlow<STATE, EVENT> = StateReducerFlow(initialState, reduceState, viewModelScope)

@Suppress("FunctionName")
fun <STATE : Any, EVENT : Any> StateReducerFlow(
    initialState: STATE,
    reduceState: STATE.(event: EVENT) -> STATE,
    scope: CoroutineScope,
): StateReducerFlow<STATE, EVENT> = StateReducerFlowImpl<STATE, EVENT>(initialState, reduceState, scope)
