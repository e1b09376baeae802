/*
 * Holds an optional brand and model pair picked in a filter, giving empty text for whichever half
 * is unset.
 */
package app.user.filter;

import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;

public class BrandSelection {
    public BrandInfo brand;
    public BrandTypeInfo type;

    public BrandSelection() {
    }

    public BrandSelection(BrandInfo brand, BrandTypeInfo type) {
        this.brand = brand;
        this.type = type;
    }

    public String getBrandName() {
        return this.brand == null ? "" : this.brand.brand;
    }

    public String getTypeName() {
        return this.type == null ? "" : this.type.model;
    }

    /**
     * True only when both halves are null; a brand without a model is not empty.
     */
    public boolean isEmpty() {
        return this.brand == null && this.type == null;
    }

    /**
     * Gives the model name when a type with a non-empty model is set, otherwise an empty string.
     */
    public String getModelText() {
        return getTypeName().equals("") ? "" : this.type.model;
    }
}
