/*
 * Builds a BaseAd from a class name by reflection, and create routes through the swappable
 * instance.
 */
package com.cydetro.mobileads.factories;

import com.cydetro.mobileads.BaseAd;

import java.lang.reflect.Constructor;

public class BaseAdFactory {
    public static BaseAdFactory instance = new BaseAdFactory();

    @Deprecated
    public static void setInstance(BaseAdFactory factory) {
        instance = factory;
    }

    public static BaseAd create(String fullyQualifiedClassName) throws Exception {
        return instance.internalCreate(fullyQualifiedClassName);
    }

    public BaseAd internalCreate(String fullyQualifiedClassName) throws Exception {
        Class<?> baseAd = Class.forName(fullyQualifiedClassName);

        // asSubclass throws ClassCastException for a class outside BaseAd, a missing no-argument
        // constructor raises NoSuchMethodException, and setAccessible lets a private one be used.
        Constructor<?> baseAdConstructor = baseAd.asSubclass(BaseAd.class)
                .getDeclaredConstructor();
        baseAdConstructor.setAccessible(true);
        return (BaseAd) baseAdConstructor.newInstance();
    }
}
