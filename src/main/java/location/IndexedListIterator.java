/*
 * Bidirectional list iterator over positions 0 to size that reads elements through the subclass's
 * getElement. position is the cursor between elements: next reads at it and then advances, while
 * previous steps back and then reads, so alternating next and previous returns the same element.
 */
package location;

import java.util.NoSuchElementException;

abstract class IndexedListIterator extends ListIteratorBase {

    private final int size;
    private int position;

    protected IndexedListIterator(int size, int position) {
        // The starting position must lie in 0 to size inclusive.
        IndexChecks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return getElement(this.position++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            return getElement(--this.position);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // At position 0 this yields -1, as ListIterator requires.
        return this.position - 1;
    }

    protected abstract Object getElement(int i);

}
