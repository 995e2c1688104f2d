// Stand-in for the maker's SDK (com.telmeno.core): ServiceLocator under its shortened name.
package com.telmeno.core.base.services;

public class a extends ServiceLocator {
    public static <T> T a(Class<T> clazz) {
        return get(clazz);
    }
}
