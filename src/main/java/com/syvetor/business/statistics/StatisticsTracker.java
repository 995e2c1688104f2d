/*
 * Its shared instance reports every state passed to setState as a launch step.
 */
package com.syvetor.business.statistics;

/**
 * 启动流程的状态，每次变化都作为启动步骤上报
 */
public class StatisticsTracker {
    public static final StatisticsTracker instance = new StatisticsTracker();

    public void setState(int state) {
        StepStatistics.launchTracker.report(state);
    }
}
