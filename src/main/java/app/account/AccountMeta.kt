/*
 * Wraps an app id string that stays private and shows only through toString's text.
 */
package app.account

class AccountMeta(private val appId: String)
{
    override fun toString(): String
    {
        return "AccountMeta(appId='$appId')"
    }
}
