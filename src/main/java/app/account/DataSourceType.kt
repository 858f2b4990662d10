/*
 * Data source kinds, of which SEGMENT is the single constant.
 */
package app.account

enum class DataSourceType
{
    SEGMENT
}
