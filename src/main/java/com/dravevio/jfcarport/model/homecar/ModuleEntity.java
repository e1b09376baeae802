/*
 * Groups a titled, typed section with its list of car entries.
 */
package com.dravevio.jfcarport.model.homecar;

import java.util.List;

public class ModuleEntity {
    public String actTitle;
    public String actType;
    public List<CarEntity> carList;
}
