/*
 * Adds nothing to BaseData, so it inherits BaseData's toString, which prints "BaseData(...)".
 */
package app.account

class LoginData(accountMeta: AccountMeta) : BaseData(accountMeta)
