package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

// Trims the paths of the contents it applies to between its start and end (plus offset)
public class TrimPathContent implements Content, Animator2.AnimationListener {
    private final String name;
    private final boolean hidden;
    private final List<Animator2.AnimationListener> listeners = new ArrayList<>();
    private final ShapeTrimPath.Type type;
    private final Animator2<?, Float> startAnimation;
    private final Animator2<?, Float> endAnimation;
    private final Animator2<?, Float> offsetAnimation;

    public TrimPathContent(String name, boolean hidden, ShapeTrimPath.Type type, Animator2<?, Float> startAnimation,
                           Animator2<?, Float> endAnimation, Animator2<?, Float> offsetAnimation) {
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

    void addListener(Animator2.AnimationListener listener) {
        listeners.add(listener);
    }

    ShapeTrimPath.Type getType() {
        return type;
    }

    public Animator2<?, Float> getStart() {
        return startAnimation;
    }

    public Animator2<?, Float> getEnd() {
        return endAnimation;
    }

    public Animator2<?, Float> getOffset() {
        return offsetAnimation;
    }

    public boolean isHidden() {
        return hidden;
    }
}
