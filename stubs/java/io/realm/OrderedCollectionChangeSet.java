// Stand-in for io.realm.OrderedCollectionChangeSet (Realm Java): what changed in a RealmResults between two deliveries.
// Deletions are indices in the previous list, insertions and changes indices in the new one.
package io.realm;

public interface OrderedCollectionChangeSet {

    enum State {
        /** The first delivery: the query has run and the data is ready. */
        INITIAL,
        /** Every delivery after the first. */
        UPDATE
    }

    State getState();

    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();

    Range[] getDeletionRanges();

    Range[] getInsertionRanges();

    Range[] getChangeRanges();

    /** A run of consecutive indices. */
    class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }

        @Override
        public String toString() {
            return "startIndex: " + startIndex + ", length: " + length;
        }
    }
}
