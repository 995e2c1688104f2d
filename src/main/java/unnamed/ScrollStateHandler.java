package unnamed;

public interface ScrollStateHandler {
    
    void onToggle(boolean p1, boolean p2);
}
