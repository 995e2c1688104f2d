package com.ibalife.ibaboss.utils.date;

/**
 * 星期
 */
public enum Week {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
