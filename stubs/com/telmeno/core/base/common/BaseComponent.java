// Stand-in for the maker's SDK (com.telmeno.core): marker type of its components.
package com.telmeno.core.base.common;

public interface BaseComponent {
}
