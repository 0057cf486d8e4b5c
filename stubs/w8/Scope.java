// Stand-in for the scope type that DefaultFalseCheck takes (no served package has it).
package w8;

public interface Scope {
}
