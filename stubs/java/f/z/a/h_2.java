// Stand-in for the times-square fork (obfuscated RangeState): where a cell lies in a selected range.
package f.z.a;

public enum h_2 {
    NONE, FIRST, MIDDLE, LAST
}
