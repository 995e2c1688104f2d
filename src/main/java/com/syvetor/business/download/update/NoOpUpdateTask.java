/*
 * Fills both FileTask hooks with no work: process returns false and cleanup does nothing.
 */
package com.syvetor.business.download.update;

import unnamed.FileTask;

public class NoOpUpdateTask extends FileTask {
    @Override
    protected boolean process() throws Exception {
        return false;
    }

    @Override
    protected void cleanup() throws Exception {

    }
}
