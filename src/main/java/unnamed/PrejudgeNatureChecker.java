/*
 * Contract for checking a nature bean; the result arrives through the callback as a boolean rather
 * than as a return value.
 */
package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeNatureChecker {
    
    public static interface CheckCallback {
        
        void onChecked(boolean isExist);
    }
    
    void check(PrejudgeNatureBean nature, CheckCallback callback);
}
