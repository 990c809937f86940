/*
 * Picks a uniform random int between two inclusive bounds, in either order.
 */
package com.meltavik.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random r_ramdom  = new Random();
    public static int getRamdomMaxMin(int min, int max) {
    	if (min>max){
    		int mu	= max;
    		max		= min;
    		min		= mu;
    	}
        int range = max - min;       
        // Adding one makes max reachable, so bounds 2 and 5 give 2 to 5.
        int x = r_ramdom.nextInt(range + 1);        
        return x + min;
    }
}
