// Stand-in for CityPicker's HotCity model: a city listed in the CityPicker dialog.
package com.zaaach.citypicker.model;

/**
 * A city given to CityPicker.setHotCities.
 */
public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
