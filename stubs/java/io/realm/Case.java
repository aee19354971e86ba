// Stand-in for io.realm.Case (Realm Java): whether string conditions compare case-sensitively.
package io.realm;

public enum Case {
    SENSITIVE(true),
    INSENSITIVE(false);

    private final boolean sensitive;

    Case(boolean sensitive) {
        this.sensitive = sensitive;
    }

    public boolean getValue() {
        return sensitive;
    }
}
