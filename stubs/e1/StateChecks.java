// Stand-in for the state-check types that DefaultFalseCheck implements (no served package has
// them): Checker says whether a state is enabled.
package e1;

public final class StateChecks {
    public interface Checker {
        boolean isEnabled();
    }
}
