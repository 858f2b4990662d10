/*
 * Wraps a Java class as a declaration container for when Kotlin reflection is unavailable. Member
 * access throws, and equality and hashing depend only on the wrapped class.
 */
package kotlin.jvm.internal

import kotlin.jvm.KotlinReflectionNotSupportedError
import kotlin.reflect.KCallable

class r_2(private val jClass: Class<*>, private val moduleName: String): d_2 {

    override fun a(): Class<*> = jClass

    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean =
        other is r_2 && a() == other.a()

    override fun hashCode(): Int =
        a().hashCode()

    override fun toString(): String =
        "${a()} (Kotlin reflection is not available)"
}
