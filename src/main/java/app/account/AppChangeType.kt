/*
 * Two constants that tell a fresh install apart from an update.
 */
package app.account

enum class AppChangeType
{
    INSTALL, UPDATE
}
