/*
 * Copies a collection's elements into arrays by walking its iterator, and copes with a collection
 * whose size changes during the walk. The array grows by about half when more elements arrive than
 * the size promised, and it is trimmed when fewer arrive. a returns a new Object array. b fills
 * the caller's typed array when it is large enough, otherwise a new array of the same component
 * type.
 */
@file:JvmName("f_2")

package kotlin.jvm.internal

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

@PublishedApi
internal fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val it = collection.iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var i = 0
    var result = arrayOfNulls<Any>(size)
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result
            // Growth is 1.5x rounded up: i = 10 gives 31 ushr 1 = 15. If overflow leaves newSize
            // no larger than i, it is capped just below Int.MAX_VALUE.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Integer.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            return result.copyOf(i)
        }
    }
}

internal fun <T> b(collection: Collection<*>, a: Array<T>): Array<T> {
    val size = collection.size
    if (size == 0) {
        if (!a.isEmpty()) a.set(0, null as T)
        return a
    }
    val it = collection.iterator()
    if (!it.hasNext()) {
        if (!a.isEmpty()) a.set(0, null as T)
        return a
    }
    var i = 0
    var result = if (size <= a.size) a else java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<T>
    while (true) {
        result[i++] = it.next() as T
        if (i >= result.size) {
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= Integer.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Integer.MAX_VALUE - 2
            }
            result = java.util.Arrays.copyOf<T>(result, newSize)
        } else if (!it.hasNext()) {
            // When the caller's array held every element with room to spare, a null after the last
            // element marks where the contents end.
            if (result === a) {
                a[i] = null as T
                return a
            } else {
                return java.util.Arrays.copyOf<T>(result, i)
            }
        }
    }
}
