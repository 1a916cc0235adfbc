package com.beltevex.sbrowser.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BackgroundStatus {

    private val _status by lazy { MutableStateFlow(false) }
    val status: StateFlow<Boolean> = _status.asStateFlow()

    // One task at a time, in call order, so the last value set is the one that stays.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /**
     * The update is asynchronous, so status may still hold the old value right after this returns.
     */
    fun setValue(value: Boolean) {
        scope.launch {
            _status.emit(value)
        }
    }
}
