// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm Java): an insert that repeats a primary key.
package io.realm.exceptions;

public final class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
