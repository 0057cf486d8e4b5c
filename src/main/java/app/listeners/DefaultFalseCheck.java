package app.listeners;

import e1.StateChecks.Checker;
import kotlin.jvm.internal.Intrinsics;
import w8.Scope;

/**
 * Checker that always reports disabled. The scope argument is ignored.
 */
public final class DefaultFalseCheck
implements Checker {
    public DefaultFalseCheck(Scope scope) {}

    @Override
    public final boolean isEnabled() {
        Boolean result = Boolean.FALSE;
        Intrinsics.checkExpressionValueIsNotNull(result,"invoke(...)");
        return result;
    }
}
