/*
 * The outcome of an operation: either Success holding data or Error holding a message.
 */
package com.beltevex.sbrowser.util

sealed interface Resource<T> {
    class Success<T>(val data: T) : Resource<T>

    class Error<T>(val message: String) : Resource<T>
}
