/*
 * View over a range of a parent ImmutableObjectList that shares the parent's backing array. offset
 * and length are relative to the parent, and get shifts each index by offset. isPartial is true,
 * so copyOf copies a view instead of reusing it.
 */
package location;

final class SubImmutableList extends ImmutableObjectList {
    final ImmutableObjectList parent;
    final transient int offset;
    final transient int length;

    SubImmutableList(ImmutableObjectList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    final int endOffset() {
        // Positions are in backing-array terms; a parent starting at 2 with offset 3 and length 4
        // gives an end of 9.
        return this.parent.startOffset() + this.offset + this.length;
    }

    @Override
    final int startOffset() {
        return this.parent.startOffset() + this.offset;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, not the parent's, so it cannot reach
        // elements outside the range.
        IndexChecks.checkElementIndex(index, this.length, "index");
        return this.parent.get(index + this.offset);
    }

    @Override
    final boolean isPartial() {
        return true;
    }

    @Override
    final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final ImmutableObjectList subList(int fromIndex, int toIndex) {
        // Maps the range onto the parent, so views do not nest; with offset 2, subList(1, 3)
        // becomes parent.subList(3, 5), which may give the parent itself or the empty list under
        // the base rules.
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        ImmutableObjectList parentList = this.parent;
        int i = this.offset;
        return parentList.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
