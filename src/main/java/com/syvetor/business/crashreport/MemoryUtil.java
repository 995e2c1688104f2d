/*
 * Gathers memory figures for a crash report and clears an input-method reference held for an
 * activity. The constructor keeps the ActivityManager, an array holding only this process's id,
 * and a method found by reflection that takes an int[]. getMemoryDescription calls that method
 * through getMemoryInfo. When it gets a Debug.MemoryInfo, it writes the counters, then the Java
 * heap sizes and the native heap sizes. If the lookup or the call fails, it returns null.
 * fixInputMethodLeak is static and needs no instance.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A set of methods for (more extensively) analyzing the system memory heap.
 */
public class MemoryUtil {

    /**
     * Stays null when the reflective lookup fails, which makes getMemoryInfo return null.
     */
    private Method memoryInfoMethod = null; 
    
    private ActivityManager activityManager = null;
    
    /**
     * Passed as the only argument to memoryInfoMethod; only element 0 of the returned array is
     * used.
     */
    private int[] pids = null;
    
    public MemoryUtil(Context context){
        // An exception here leaves the fields not yet assigned as null, and no error reaches the
        // caller.
        try {
            activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            pids = new int[]{android.os.Process.myPid()};
            
            memoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).
                    getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class}); 
        } catch (Exception e) { } 
    }
    
    
    /**
     * Get the {@link Debug.MemoryInfo}.
     * @return {@link Debug.MemoryInfo}
     */
    private Debug.MemoryInfo getMemoryInfo() { 
        Debug.MemoryInfo memoryInfo = null; 

        if(memoryInfoMethod != null){
            try {
            	// A failing call, an empty result array or a result of another type throws, is
            	// caught here, and leaves memoryInfo null.
            	memoryInfo = ((Debug.MemoryInfo[]) memoryInfoMethod.invoke(activityManager, new Object[]{pids}))[0];
            } catch (Exception e) { } 
        }

        return memoryInfo; 
    }
     
    /** 
     * Method for fixing a memory leak with the Input Method Manager.
     * @param context The activity to use.
     */
    public static void fixInputMethodLeak(Activity context) {
    	if (context == null) {
    		return;
    	}
    	
    	// Makes up to four attempts. An exception in one attempt is swallowed and the next attempt
    	// starts again from the top. The loop stops as soon as the field has been cleared.
    	for (int i = 0; i < 4; ++i) {
    		// Empty the Vector on the InputMethodManager
    		try {
        		InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        		if (imm != null) {
        			Method windowTokenMethod = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
        			if (windowTokenMethod != null) {
        				// Calls the looked-up method with the window token of this activity's
        				// decor view.
        				windowTokenMethod.invoke(imm, context.getWindow().getDecorView().getWindowToken());
        			}
        			
        			Field leakingField = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        			if (leakingField != null) {
        				leakingField.setAccessible(true);
        				// setAccessible is needed because the field is found as a declared field,
        				// which may not be public. Nulling it on this manager drops the reference
        				// it held.
        				leakingField.set(imm, null);
        				break;
        			}
        		}
    		} catch (Exception e) {
    		}
    	}
    }

    /**
     * Describe the current memory usage, or null if the memory info is not available.
     */
    public String getMemoryDescription(){ 
        final StringBuilder result = new StringBuilder(); 
        Debug.MemoryInfo memoryInfo = getMemoryInfo(); 
        
        // Without memory info nothing is appended and the method returns null, not an empty
        // string.
        if(memoryInfo != null) { 
	        result.append(StringDecoder.decode(new byte[]{}, new byte[]{})); 
	        // Appends nine counters in the order Dalvik, native, other, each as Pss, shared dirty
	        // and private dirty, each followed by its own string from StringDecoder.
	        result.append(memoryInfo.dalvikPss).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.dalvikSharedDirty).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.dalvikPrivateDirty).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.nativePss).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.nativeSharedDirty).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.nativePrivateDirty).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.otherPss).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.otherSharedDirty).append(StringDecoder.decode(new byte[]{}, new byte[]{})).
	                append(memoryInfo.otherPrivateDirty).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	        result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	        
	        // Get the Heap size.
	        final long totalMemory = Runtime.getRuntime().totalMemory();
	        final long freeMemory = Runtime.getRuntime().freeMemory();
	        
	        // Fill the result.
	        result.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((float)totalMemory / 1024f) / 1024f).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	        // Java heap values are bytes. Total and used are divided by 1024 twice, and free only
	        // once. For example, 8388608 total and 2097152 free print 8.0, 6.0 and 2048.0.
	        result.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((float)(totalMemory - freeMemory) / 1024f) / 1024f).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	        result.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(((float)freeMemory / 1024f)).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	        
	        // Get the native heap size.
	        final long nativeMaxMem = Debug.getNativeHeapSize() >> 10;
	        // Each native figure is shifted right by 10, which divides by 1024 and drops the
	        // remainder. For example, 3145728 bytes gives 3072.
	        final long nativeAllocMem = Debug.getNativeHeapAllocatedSize() >> 10;
	        final long nativeFreeMem = Debug.getNativeHeapFreeSize() >> 10;
	        
	        // Fill the result.
	        result.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
	        	.append(nativeMaxMem).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
	        	.append(nativeAllocMem).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
	        	.append(nativeFreeMem).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
	        
	        return result.toString();
        } 
        
        return null;
    }
}
