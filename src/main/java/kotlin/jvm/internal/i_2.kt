package kotlin.jvm.internal

import functions.Invocable

interface i_2<R> : Invocable<R> {
    val arity: Int
}
