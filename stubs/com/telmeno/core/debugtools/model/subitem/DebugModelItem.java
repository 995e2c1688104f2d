// Stand-in for the maker's SDK (com.telmeno.core): an item of its debug panel.
package com.telmeno.core.debugtools.model.subitem;

public class DebugModelItem {
}
