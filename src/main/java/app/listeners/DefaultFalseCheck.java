/*
 * A Checker whose isEnabled always returns false; the Scope passed in is ignored.
 */
package app.listeners;

import e1.StateChecks.Checker;
import w8.Scope;

public final class DefaultFalseCheck
implements Checker {
    public DefaultFalseCheck(Scope scope) {}

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
