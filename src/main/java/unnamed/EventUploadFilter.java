/*
 * Decides whether an upload event matches, returning true for it. It combines a list of event
 * names taken from IModuleSceneAdService with three specially named events, whose numeric fields
 * decide the result. Any event not decided here goes on to the wrapped delegate.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.support.IUploadFilter;

import java.util.List;

import org.json.JSONObject;

/**
 * 日志上报过滤器
   正在包装真正的日志上报的内容
 */
class EventUploadFilter implements IUploadFilter {

    private final IUploadFilter delegate;

    EventUploadFilter(IUploadFilter delegate){
        this.delegate = delegate;
    }
    @Override
    public boolean filter(String eventName, JSONObject args) {
        long startTime = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        List<String> filterUploadEvent = sceneAdService.getFilterUploadEventList();
        //需要过滤的事件列表上报
        boolean isOkNull = args.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0;

        boolean isExtFilterEvent = false;
        boolean map =false;
        // map is set only for listed events, so the third special event also needs list
        // membership; for example, a listed event whose field is 404 sets map to true.
        if (filterUploadEvent != null && filterUploadEvent.size() > 0 && filterUploadEvent.contains(eventName)) {
            isExtFilterEvent = true;
            map= args.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;
        }

        boolean isFilter1 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean isFilter2 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean isFilter3 = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        if (isFilter1 || isFilter2 || isFilter3) {
            // A special event that fails its own condition is not rejected here; it falls through
            // to the delegate below.
            if (isFilter2 && isOkNull || isFilter3 && map || isFilter1 && isExtFilterEvent) {
                long duration = System.currentTimeMillis() -  startTime;
                if(duration > 1698136092183L){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (isExtFilterEvent) {
            long duration = System.currentTimeMillis() -  startTime;
            if(duration > 1698136092183L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean result2 = false;
        // The result is false when the delegate is null.
        if (delegate != null && delegate.filter(eventName, args)) {
            result2 = true;
        }
        long duration = System.currentTimeMillis() -  startTime;
        if(duration > 1698136092183L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }
}
