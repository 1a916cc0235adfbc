/*
 * Base ViewModel that builds its reducer state from subclass hooks and exposes one-shot actions
 * sent through a channel.
 */
package com.beltevex.sbrowser.util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class StateReducerViewModel<STATE : Any, EVENT : Any, ACTION : Any> : ViewModel() {

    private val initialState: STATE by lazy { initState() }

    /**
     * Reading initialState here calls initState() during base construction, before subclass
     * properties are initialized.
     */
    val state: StateReducerFlow<STATE, EVENT> = StateReducerFlow(initialState, ::reduceState)

    protected abstract fun initState(): STATE
    protected abstract fun reduceState(currentState: STATE, event: EVENT): STATE

    protected val actionChannel = Channel<ACTION>()
    val action: Flow<ACTION> = actionChannel.receiveAsFlow()
}
