/*
 * Open base class holding an AccountMeta; its toString embeds the meta's own toString text.
 */
package app.account

open class BaseData(val accountMeta: AccountMeta)
{
    override fun toString(): String
    {
        return "BaseData(accountMeta=$accountMeta)"
    }
}
