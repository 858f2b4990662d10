/*
 * Function type that reports its parameter count through arity.
 */
package kotlin.jvm.internal

interface i_2<R> : Function<R> {
    val arity: Int
}
