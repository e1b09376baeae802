/*
 * Carries a chosen brand and, optionally, a model type to EventBus subscribers; the constructor
 * stores both as given, so mBrandTypeInfo may be null.
 */
package com.dravevio.jfcarport.model;

import com.dravevio.jfcarport.model.info.BrandInfo;
import com.dravevio.jfcarport.model.info.BrandTypeInfo;

/**
 * EventBus 事件：选中的品牌与车型（车型可为空）
 */
public class AddBrandEvent {
    public BrandInfo mBrandInfo;
    public BrandTypeInfo mBrandTypeInfo;

    public AddBrandEvent(BrandInfo brandInfo, BrandTypeInfo brandTypeInfo) {
        this.mBrandInfo = brandInfo;
        this.mBrandTypeInfo = brandTypeInfo;
    }
}
