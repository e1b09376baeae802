// Stand-in for the times-square fork (RangeState): where a cell lies in a selected range.
package com.squareup.timessquare;

public enum RangeState {
    NONE, FIRST, MIDDLE, LAST
}
