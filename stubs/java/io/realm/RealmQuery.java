// Stand-in for io.realm.RealmQuery (Realm Java), in memory: conditions are predicates over the stored objects, read
// by reflection. Field paths may go through links ("user.id") and lists (a list matches if any element matches).
// Conditions are ANDed; or() starts an alternative (AND binds tighter), beginGroup()/endGroup() nest. sort and limit
// apply in the order they are called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public class RealmQuery<E> {

    private final Realm realm;
    private final ModelInfo info;
    private final Supplier<List<RealmObject>> source;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<RealmObject>>> descriptors = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.info = ModelInfo.of(clazz);
        realm.store.checkSchema(clazz);
        RealmStore store = realm.store;
        this.source = () -> store.rows(clazz);
        groups.push(new Group());
    }

    // ---------------------------------------------------------------- plan

    /** A frozen query: where the rows come from, the filter and the ordering steps. */
    static final class Plan {
        final Supplier<List<RealmObject>> source;
        final Predicate<RealmObject> filter;
        final List<UnaryOperator<List<RealmObject>>> descriptors;

        Plan(Supplier<List<RealmObject>> source, Predicate<RealmObject> filter, List<UnaryOperator<List<RealmObject>>> descriptors) {
            this.source = source;
            this.filter = filter;
            this.descriptors = descriptors;
        }

        List<RealmObject> evaluate() {
            List<RealmObject> out = new ArrayList<>();
            for (RealmObject o : source.get()) {
                if (!o.realmDeleted && filter.test(o)) out.add(o);
            }
            for (UnaryOperator<List<RealmObject>> d : descriptors) out = d.apply(out);
            return out;
        }

        Plan then(UnaryOperator<List<RealmObject>> descriptor) {
            List<UnaryOperator<List<RealmObject>>> all = new ArrayList<>(descriptors);
            all.add(descriptor);
            return new Plan(source, filter, all);
        }
    }

    private Plan plan() {
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing right parenthesis, 'endGroup()' is missing");
        }
        Group root = groups.peek();
        Group frozen = root.copy();
        return new Plan(source, frozen::test, new ArrayList<>(descriptors));
    }

    // ---------------------------------------------------------------- grouping

    private static final class Group {
        final List<List<Predicate<RealmObject>>> alternatives = new ArrayList<>();

        Group() {
            alternatives.add(new ArrayList<>());
        }

        Group copy() {
            Group g = new Group();
            g.alternatives.clear();
            for (List<Predicate<RealmObject>> all : alternatives) g.alternatives.add(new ArrayList<>(all));
            return g;
        }

        boolean test(RealmObject o) {
            for (List<Predicate<RealmObject>> all : alternatives) {
                boolean ok = true;
                for (Predicate<RealmObject> p : all) {
                    if (!p.test(o)) {
                        ok = false;
                        break;
                    }
                }
                if (ok) return true;
            }
            return false;
        }
    }

    private RealmQuery<E> condition(Predicate<RealmObject> p) {
        Group g = groups.peek();
        g.alternatives.get(g.alternatives.size() - 1).add(p);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Unbalanced parenthesis: endGroup() without beginGroup()");
        }
        Group g = groups.pop();
        return condition(g::test);
    }

    public RealmQuery<E> or() {
        groups.peek().alternatives.add(new ArrayList<>());
        return this;
    }

    // ---------------------------------------------------------------- field values

    /** The values a path reaches from an object: null links give null, lists give each element's value. */
    private static void collect(Object obj, String[] path, int i, List<Object> out, boolean expandLast) {
        if (obj == null) {
            out.add(null);
            return;
        }
        Field f = ModelInfo.of(obj.getClass()).field(path[i]);
        Object v = ModelInfo.get(f, obj);
        boolean last = i == path.length - 1;
        if (v instanceof List && (!last || expandLast)) {
            for (Object e : ModelInfo.elements((List<?>) v)) {
                if (last) out.add(e);
                else if (e != null) collect(e, path, i + 1, out, expandLast);
            }
        } else if (last) {
            out.add(v);
        } else {
            collect(v, path, i + 1, out, expandLast);
        }
    }

    static List<Object> values(Object obj, String[] path, boolean expandLast) {
        List<Object> out = new ArrayList<>(1);
        collect(obj, path, 0, out, expandLast);
        return out;
    }

    /** Adds "some value at fieldPath passes test". */
    private RealmQuery<E> any(String fieldPath, Predicate<Object> test) {
        info.checkPath(fieldPath);
        String[] path = fieldPath.split("\\.");
        return condition(o -> {
            for (Object v : values(o, path, true)) {
                if (test.test(v)) return true;
            }
            return false;
        });
    }

    static boolean same(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) return a == b;
        if (a instanceof String && b instanceof String) {
            return caseSensitive ? a.equals(b) : ((String) a).equalsIgnoreCase((String) b);
        }
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        if (a instanceof Date && b instanceof Date) return ((Date) a).getTime() == ((Date) b).getTime();
        if (a instanceof byte[] && b instanceof byte[]) return Arrays.equals((byte[]) a, (byte[]) b);
        if (a instanceof RealmObject || b instanceof RealmObject) return a == b;
        return a.equals(b);
    }

    private static boolean floating(Object n) {
        return n instanceof Double || n instanceof Float;
    }

    /** Orders two non-null values of one kind: numbers by value, dates by time, strings ignoring case first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (floating(a) || floating(b)) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        if (a instanceof Date && b instanceof Date) return Long.compare(((Date) a).getTime(), ((Date) b).getTime());
        if (a instanceof String && b instanceof String) {
            int c = String.CASE_INSENSITIVE_ORDER.compare((String) a, (String) b);
            return c != 0 ? c : ((String) a).compareTo((String) b);
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        throw new IllegalArgumentException("Cannot compare " + a.getClass().getSimpleName() + " with " + b.getClass().getSimpleName());
    }

    // ---------------------------------------------------------------- conditions

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing.getValue()));
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return any(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return any(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, true));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !same(v, value, true));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> !same(v, value, casing.getValue()));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, v -> !same(v, value, true));
    }

    /** Matches any of the values; null or empty values never match. */
    private RealmQuery<E> anyOf(String fieldName, Object[] values, boolean caseSensitive) {
        Object[] copy = values == null ? new Object[0] : values.clone();
        return any(fieldName, v -> {
            for (Object c : copy) {
                if (same(v, c, caseSensitive)) return true;
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values, true);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return anyOf(fieldName, values, true);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        return any(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return any(fieldName, v -> v instanceof String && value != null && ((String) v).contains(value));
    }

    // ---------------------------------------------------------------- ordering

    private static Object sortValue(RealmObject o, String[] path) {
        List<Object> vs = values(o, path, false);
        return vs.isEmpty() ? null : vs.get(0);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        descriptors.add(sorter(info, fieldNames, sortOrders));
        return this;
    }

    /** A stable sort; null sorts before every value in ascending order. */
    static UnaryOperator<List<RealmObject>> sorter(ModelInfo info, String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<RealmObject> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            info.checkPath(fieldNames[i]);
            String[] path = fieldNames[i].split("\\.");
            boolean ascending = sortOrders[i].getValue();
            Comparator<RealmObject> c = (a, b) -> {
                Object va = sortValue(a, path);
                Object vb = sortValue(b, path);
                int r = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : compare(va, vb);
                return ascending ? r : -r;
            };
            comparator = comparator == null ? c : comparator.thenComparing(c);
        }
        Comparator<RealmObject> order = comparator;
        return rows -> {
            List<RealmObject> sorted = new ArrayList<>(rows);
            sorted.sort(order);
            return sorted;
        };
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        descriptors.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    // ---------------------------------------------------------------- running

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, plan(), true);
    }

    /**
     * On a Looper thread the results stay unloaded (empty, isLoaded() false) until the Looper delivers them, then
     * their listeners get the first (INITIAL) call. On a thread without a Looper they are loaded at once.
     */
    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        // On a thread without a Looper the results are loaded at once in this stub, unlike Realm
        // Java, which throws an IllegalStateException there because async queries need a Looper to
        // deliver their results.
        RealmResults<E> results = new RealmResults<>(realm, plan(), realm.handler == null);
        if (!results.isLoaded()) results.loadLater();
        return results;
    }

    @SuppressWarnings("unchecked")
    public E findFirst() {
        realm.checkOpen();
        List<RealmObject> rows = plan().then(r -> r.size() <= 1 ? r : new ArrayList<>(r.subList(0, 1))).evaluate();
        if (rows.isEmpty()) return null;
        RealmObject o = rows.get(0);
        o.realmRef = realm;
        return (E) o;
    }

    /** The highest value of a numeric field among the matching objects, or null if none has one. */
    public Number max(String fieldName) {
        realm.checkOpen();
        info.checkPath(fieldName);
        String[] path = fieldName.split("\\.");
        Number max = null;
        for (RealmObject o : plan().evaluate()) {
            Object v = sortValue(o, path);
            // Values that are not numbers are skipped, so a non-numeric field gives null in this
            // stub, unlike Realm Java, which throws an IllegalArgumentException for a field that
            // is not a number type.
            if (v instanceof Number && (max == null || compare(v, max) > 0)) max = (Number) v;
        }
        return max;
    }

    public long count() {
        realm.checkOpen();
        return plan().evaluate().size();
    }
}
