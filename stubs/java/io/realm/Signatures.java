// Part of the in-memory stand-in for Realm Java (io.realm): comparable snapshots of stored objects, so that a later
// look can tell whether an object (or an object it links to, a few levels deep) changed since the last notification.
package io.realm;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Signatures {

    /** How many links deep a change still counts as a change of the object. */
    static final int DEPTH = 3;

    private Signatures() {
    }

    /** Equal only to a reference to the same object. */
    static final class Ref {
        final Object target;

        Ref(Object target) {
            this.target = target;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Ref && ((Ref) o).target == target;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(target);
        }
    }

    static List<Object> of(List<? extends RealmObject> rows) {
        List<Object> out = new ArrayList<>(rows.size());
        for (RealmObject o : rows) out.add(of(o, DEPTH));
        return out;
    }

    static Object of(Object o, int depth) {
        if (!(o instanceof RealmObject)) return value(o);
        List<Object> out = new ArrayList<>();
        out.add(new Ref(o));
        if (depth > 0) {
            for (Field f : ModelInfo.of(o.getClass()).fields) {
                Object v = ModelInfo.get(f, o);
                if (v instanceof List) {
                    List<Object> elements = new ArrayList<>();
                    for (Object e : ModelInfo.elements((List<?>) v)) elements.add(of(e, depth - 1));
                    out.add(elements);
                } else {
                    out.add(of(v, depth - 1));
                }
            }
        }
        return out;
    }

    /** A value that compares by content and does not change with the object it came from. */
    static Object value(Object v) {
        if (v instanceof Date) return ((Date) v).getTime();
        if (v instanceof byte[]) return ByteBuffer.wrap(((byte[]) v).clone());
        if (v instanceof Float || v instanceof Double) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof RealmObject) return new Ref(v);
        return v;
    }
}
