/*
 * Runs a wrapped Runnable at most once and catches any Throwable it throws, so a task failure does
 * not propagate to the executing thread. Failures are logged and handed to AdRecordManager for
 * recording.
 */
package app.util3;

import ads.core.AdRecordManager;
import ads.core.Logger;

import com.huawei.hms.app.CoreApplication;

public class TaskWrapper implements Runnable
{
    public Runnable task;

    public TaskWrapper(Runnable task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        // The task is read once into a local, so the null check and the call use the same
        // reference.
        Runnable t = task;
        try
        {
            if (t != null)
            {
                try
                {
                    t.run();
                }
                catch (Throwable error)
                {
                    // Report the failure; problems while reporting are only logged
                    try
                    {
                        Logger.debug("TaskWrapper", "exception in task run");
                        Logger.log(5, error);
                        AdRecordManager recordManager = new AdRecordManager(
                            CoreApplication.getCoreBaseContext());
                        recordManager.record(error);
                    }
                    catch (RuntimeException re)
                    {
                        // The two catches differ only in log text, and either way the reporting
                        // failure is swallowed.
                        Logger.error("TaskWrapper", "run " + re.getClass().getSimpleName());
                    }
                    catch (Throwable ex)
                    {
                        Logger.error("TaskWrapper", "run ex:" + ex.getClass().getSimpleName());
                    }
                }
            }
        }
        finally
        {
            // Clearing the field makes any later run() a no-op and releases the task.
            task = null;
        }
    }
}
