/*
 * Supplies the fixed error text returned when code finds itself off the main thread.
 */
package com.gardenor.util.thread

object CheckMainThreadMessage : () -> String {
    override fun invoke() = "Current thread is not the main thread"
}
