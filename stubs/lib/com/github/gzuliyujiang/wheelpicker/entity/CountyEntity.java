package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * Stand-in for WheelPicker's CountyEntity (com.github.gzuliyujiang:WheelPicker, not served).
 */
public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
