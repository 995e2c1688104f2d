/*
 * A BaseEvent subclass that defines three integer action codes; its constructors pass an optional
 * action and payload object straight to the superclass.
 */
package unnamed;

import com.telmeno.core.base.common.BaseEvent;

public class ActionType extends BaseEvent {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public ActionType(){
        super();
    }

    public ActionType(int action){
        super(action);
    }

    public ActionType(int action, Object obj){
        super(action, obj);
    }
}
