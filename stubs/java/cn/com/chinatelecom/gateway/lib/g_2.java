// Stand-in for the China Telecom gateway SDK (cn.com.chinatelecom.gateway.lib): the SDK handle type CtccAuth holds (obfuscated name kept as called).
package cn.com.chinatelecom.gateway.lib;

public class g_2 {
}
