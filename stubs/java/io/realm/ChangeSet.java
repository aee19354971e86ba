// Part of the in-memory stand-in for Realm Java (io.realm): the OrderedCollectionChangeSet the stand-in delivers,
// computed by comparing the list last delivered with the current one (objects matched by identity, in order;
// a moved object counts as a deletion plus an insertion; a kept object whose signature differs counts as a change).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Builds the change set from two snapshots: rows equal by identity at the start and end are kept,
 * the rows between them are aligned by a longest-common-subsequence table, and any old row left
 * unaligned is a deletion, any new row with no old match an insertion. For example, old [A,B,C]
 * against new [A,C,B] keeps A, aligns C, and gives deletions [1] and insertions [2]. The index
 * arrays are grouped into runs of consecutive indices for the range getters.
 */
final class ChangeSet implements OrderedCollectionChangeSet {

    /** Above this many cells the middle part is not aligned and is reported as removed and re-inserted. */
    private static final long MAX_CELLS = 4_000_000L;

    static final ChangeSet INITIAL = new ChangeSet(State.INITIAL, new int[0], new int[0], new int[0]);

    private final State state;
    private final int[] deletions;
    private final int[] insertions;
    private final int[] changes;

    private ChangeSet(State state, int[] deletions, int[] insertions, int[] changes) {
        this.state = state;
        this.deletions = deletions;
        this.insertions = insertions;
        this.changes = changes;
    }

    static ChangeSet diff(List<?> oldRows, List<Object> oldSigs, List<?> newRows, List<Object> newSigs) {
        int n = oldRows.size();
        int m = newRows.size();
        int[] newToOld = new int[m];
        Arrays.fill(newToOld, -1);
        boolean[] oldKept = new boolean[n];
        int pre = 0;
        while (pre < n && pre < m && oldRows.get(pre) == newRows.get(pre)) {
            oldKept[pre] = true;
            newToOld[pre] = pre;
            pre++;
        }
        int suf = 0;
        while (suf < n - pre && suf < m - pre && oldRows.get(n - 1 - suf) == newRows.get(m - 1 - suf)) {
            oldKept[n - 1 - suf] = true;
            newToOld[m - 1 - suf] = n - 1 - suf;
            suf++;
        }
        int a = n - pre - suf;
        int b = m - pre - suf;
        if (a > 0 && b > 0 && (long) (a + 1) * (b + 1) <= MAX_CELLS) {
            // longest common subsequence of the middle parts, by identity
            int[][] len = new int[a + 1][b + 1];
            for (int i = a - 1; i >= 0; i--) {
                for (int j = b - 1; j >= 0; j--) {
                    len[i][j] = oldRows.get(pre + i) == newRows.get(pre + j)
                            ? len[i + 1][j + 1] + 1
                            : Math.max(len[i + 1][j], len[i][j + 1]);
                }
            }
            int i = 0;
            int j = 0;
            while (i < a && j < b) {
                if (oldRows.get(pre + i) == newRows.get(pre + j)) {
                    oldKept[pre + i] = true;
                    newToOld[pre + j] = pre + i;
                    i++;
                    j++;
                } else if (len[i + 1][j] >= len[i][j + 1]) {
                    i++;
                } else {
                    j++;
                }
            }
        }
        List<Integer> del = new ArrayList<>();
        List<Integer> ins = new ArrayList<>();
        List<Integer> chg = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            if (!oldKept[i]) del.add(i);
        }
        for (int j = 0; j < m; j++) {
            if (newToOld[j] < 0) ins.add(j);
            else if (!Objects.equals(oldSigs.get(newToOld[j]), newSigs.get(j))) chg.add(j);
        }
        return new ChangeSet(State.UPDATE, toArray(del), toArray(ins), toArray(chg));
    }

    private static int[] toArray(List<Integer> list) {
        int[] out = new int[list.size()];
        for (int i = 0; i < out.length; i++) out[i] = list.get(i);
        return out;
    }

    private static Range[] ranges(int[] indices) {
        List<Range> out = new ArrayList<>();
        int i = 0;
        while (i < indices.length) {
            int start = indices[i];
            int len = 1;
            while (i + len < indices.length && indices[i + len] == start + len) len++;
            out.add(new Range(start, len));
            i += len;
        }
        return out.toArray(new Range[0]);
    }

    boolean isEmpty() {
        return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public int[] getDeletions() {
        return deletions.clone();
    }

    @Override
    public int[] getInsertions() {
        return insertions.clone();
    }

    @Override
    public int[] getChanges() {
        return changes.clone();
    }

    @Override
    public Range[] getDeletionRanges() {
        return ranges(deletions);
    }

    @Override
    public Range[] getInsertionRanges() {
        return ranges(insertions);
    }

    @Override
    public Range[] getChangeRanges() {
        return ranges(changes);
    }

    @Override
    public String toString() {
        return "ChangeSet{" + state + ", deletions=" + Arrays.toString(deletions) + ", insertions=" + Arrays.toString(insertions)
                + ", changes=" + Arrays.toString(changes) + '}';
    }
}
