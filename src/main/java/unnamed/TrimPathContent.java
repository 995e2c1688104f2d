/*
 * Holds the start, end and offset keyframe animations of a trim, together with the trim's type,
 * and relays any change in the three to its own listeners. The constructor subscribes the object
 * to all three animations, so a change in any of them calls onValueChanged, which then notifies
 * every listener added through addListener. It draws nothing itself; other content reads the
 * animations through the getters.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

// Trims the paths of the contents it applies to between its start and end (plus offset)
public class TrimPathContent implements Content, AbstractKeyframeAnimation.AnimationListener {
    private final String name;
    private final boolean hidden;
    /**
     * Filled only through addListener and never emptied, so listeners live as long as this object.
     */
    private final List<AbstractKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
    private final ShapeTrimPath.Type type;
    private final AbstractKeyframeAnimation<?, Float> startAnimation;
    private final AbstractKeyframeAnimation<?, Float> endAnimation;
    private final AbstractKeyframeAnimation<?, Float> offsetAnimation;

    public TrimPathContent(String name, boolean hidden, ShapeTrimPath.Type type, AbstractKeyframeAnimation<?, Float> startAnimation,
                           AbstractKeyframeAnimation<?, Float> endAnimation, AbstractKeyframeAnimation<?, Float> offsetAnimation) {
        this.name = name;
        this.hidden = hidden;
        this.type = type;
        this.startAnimation = startAnimation;
        this.endAnimation = endAnimation;
        this.offsetAnimation = offsetAnimation;
        startAnimation.addUpdateListener(this);
        endAnimation.addUpdateListener(this);
        offsetAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        // Notifies the listeners in the order they were added.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    }

    @Override
    public String getName() {
        return name;
    }

    void addListener(AbstractKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public AbstractKeyframeAnimation<?, Float> getStart() {
        return startAnimation;
    }

    public AbstractKeyframeAnimation<?, Float> getEnd() {
        return endAnimation;
    }

    public AbstractKeyframeAnimation<?, Float> getOffset() {
        return offsetAnimation;
    }

    public boolean isHidden() {
        return hidden;
    }
}
