// Stand-in for the China Telecom gateway SDK (cn.com.chinatelecom.gateway.lib): the pre-code listener type CtccAuth holds.
package cn.com.chinatelecom.gateway.lib;

public interface PreCodeListener {
}
