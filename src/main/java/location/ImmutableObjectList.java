/*
 * Base for immutable, random-access lists. Subclasses supply size and get, and iteration walks
 * those through ListElementIterator. The index-based mutators shown here throw
 * UnsupportedOperationException. The factories reject null elements and return the shared
 * EmptyImmutableList.EMPTY for length zero. An existing immutable list is reused unless it is
 * partial, which is a view into a larger list. subList returns views that share the parent's
 * storage, and equals and hashCode follow the java.util.List contract.
 */
package location;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableObjectList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * One iterator is shared by every empty list; with size 0 it can move neither forward nor
     * back, so its position never changes.
     */
    private static final ListIteratorBase EMPTY_ITERATOR = new ListElementIterator(EmptyImmutableList.EMPTY, 0);

    ImmutableObjectList() {
    }

    static ImmutableObjectList fromArray(Object[] contents, int length) {
        // Length 0 gives the shared empty instance; otherwise an EmptyImmutableList is built over
        // contents with the given length.
        return length == 0 ? EmptyImmutableList.EMPTY : new EmptyImmutableList(contents, length);
    }

    public static ImmutableObjectList copyOf(Collection collection) {
        // A plain collection is copied through toArray, and the first null found fails with its
        // index, for example "at index 2".
        if (!(collection instanceof ImmutableCollectionBase)) {
            Object[] array = collection.toArray();
            int length = array.length;
            for (int i = 0; i < length; i++) {
                if (array[i] == null) {
                    throw new NullPointerException("at index " + i);
                }
            }
            return fromArray(array, length);
        }
        ImmutableObjectList list = ((ImmutableCollectionBase) collection).asImmutableList();
        // A full immutable list is returned as is; a partial view is flattened through toArray
        // into a new list holding only its own elements.
        if (!list.isPartial()) {
            return list;
        }
        Object[] array2 = list.toArray();
        return fromArray(array2, array2.length);
    }

    public static ImmutableObjectList of() {
        return EmptyImmutableList.EMPTY;
    }

    @Override
    int copyIntoArray(Object[] dst, int offset) {
        // Writes elements to dst starting at offset and returns the next free slot; for example,
        // size 3 with offset 2 fills slots 2 to 4 and returns 5, so dst must have room.
        int length = size();
        for (int i = 0; i < length; i++) {
            dst[offset + i] = get(i);
        }
        return offset + length;
    }

    @Override
    @Deprecated
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        // Goes through indexOf, so contains(null) is false.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object o) {
        // An identical object and a size check settle most cases cheaply; lists that are not
        // RandomAccess are walked with paired iterators, others are compared by index, and both
        // use the null-tolerant Objects.equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        List list = (List) o;
        int length = size();
        if (length != list.size()) {
            return false;
        }
        if (!(list instanceof RandomAccess)) {
            Iterator it = iterator();
            Iterator it2 = list.iterator();
            while (it.hasNext()) {
                if (!it2.hasNext() || !Objects.equal(it.next(), it2.next())) {
                    return false;
                }
            }
            return !it2.hasNext();
        }
        int i = 0;
        while (i < length) {
            if (!Objects.equal(get(i), list.get(i))) {
                return false;
            }
            i++;
        }
        return true;
    }

    @Override
    @Deprecated
    public final ImmutableObjectList asImmutableList() {
        return this;
    }

    @Override
    public final ImmutableIterator immutableIterator() {
        return listIterator(0);
    }

    @Override
    public final int hashCode() {
        int length = size();
        // Uses the List hash formula without a null check, relying on elements being non-null as
        // copyOf enforces; for example, a one-element list hashes to 31 plus the element's hash.
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            i = (31 * i) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null is never an element, so it is reported as absent without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the last index down, so the highest matching index wins.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableObjectList subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size. The full range returns this and an empty
        // range returns the shared instance; otherwise a view is made, so subList(1, 4) on five
        // elements gives offset 1 and length 3.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return EmptyImmutableList.EMPTY;
        }
        return new SubImmutableList(this, fromIndex, length);
    }

    @Override
    public final ListIteratorBase listIterator(int index) {
        // index may equal size, which places the cursor after the last element; an empty list gets
        // the shared iterator.
        IndexChecks.checkPositionIndex(index, size(), "index");
        return isEmpty() ? EMPTY_ITERATOR : new ListElementIterator(this, index);
    }

    @Override
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
