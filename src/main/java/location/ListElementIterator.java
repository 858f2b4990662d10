/*
 * Index-based iterator over an ImmutableObjectList; it fixes the list size at construction and
 * reads each element with list.get.
 */
package location;

final class ListElementIterator extends IndexedListIterator {

    private final ImmutableObjectList list;

    ListElementIterator(ImmutableObjectList list, int position) {
        super(list.size(), position);
        this.list = list;
    }

    @Override
    protected final Object getElement(int index) {
        return this.list.get(index);
    }

}
