// Stand-in for MagicIndicator (obfuscated abs.IPagerTitleView): the same title type under its obfuscated name.
package j.a.a.a.e.c.a;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
