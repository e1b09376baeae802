// Stand-in for SmartRefreshLayout v1 (obfuscated api.RefreshLayout): the layout type handed to the obfuscated listeners.
package f.y.a.a.a;

public interface j_2 {
}
