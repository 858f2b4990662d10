/*
 * Adds no fields to BaseData, only a toString that names LogoutData instead of BaseData.
 */
package app.account

class LogoutData(accountMeta: AccountMeta) : BaseData(accountMeta)
{
    override fun toString(): String
    {
        return "LogoutData(accountMeta=$accountMeta)"
    }
}
