package kotlin.jvm.internal

class r_2(private val jClass: Class<*>, private val moduleName: String): d_2 {

    override fun a(): Class<*> = jClass

    override fun equals(other: Any?): Boolean =
        other is r_2 && a() == other.a()

    override fun hashCode(): Int =
        a().hashCode()

    override fun toString(): String =
        "${a()} (Kotlin reflection is not available)"
}
