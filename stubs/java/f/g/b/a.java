// Stand-in for WheelView (obfuscated interfaces.IPickerViewData): the same type as com.contrarywind.interfaces.IPickerViewData.
package f.g.b;

import com.contrarywind.interfaces.IPickerViewData;

public interface a extends IPickerViewData {
}
