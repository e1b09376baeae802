// Stand-in for MagicIndicator (obfuscated abs.IPagerIndicator): the same indicator type under its obfuscated name.
package j.a.a.a.e.c.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
