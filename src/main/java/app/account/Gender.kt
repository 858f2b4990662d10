/*
 * Fixed set of three gender values: male, female and other.
 */
package app.account

enum class Gender
{
    MALE, FEMALE, OTHER
}
