package kotlin.jvm.internal

import declarations.DeclarationContainer

interface d_2 : DeclarationContainer {
    fun a(): Class<*>
}
