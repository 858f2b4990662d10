/*
 * Contract for a log sink: a level filter plus the write itself.
 */
package logging

interface LogAdapter {

    fun isLoggable(level: Int): Boolean

    fun log(level: Int, tag: String, subTag: String, message: String, e: Throwable?)
}
