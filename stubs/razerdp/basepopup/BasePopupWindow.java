// Stand-in for BasePopup 2.x's BasePopupWindow (JitPack/JCenter only): the type its callers name.
package razerdp.basepopup;

public abstract class BasePopupWindow {
}
