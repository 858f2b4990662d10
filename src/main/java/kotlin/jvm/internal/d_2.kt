/*
 * Declaration container that also exposes its backing Java class through a().
 */
package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

interface d_2 : KDeclarationContainer {
    fun a(): Class<*>
}
