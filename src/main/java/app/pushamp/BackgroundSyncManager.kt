/*
 * Runs the background sync job and keeps it scheduled. onJobStarted hands work to the shared
 * executor, which asks each registered SDK instance's controller to show messages and waits on a
 * latch until every instance's task has finished. It then schedules the next job and reports
 * completion to the job service. scheduleBackgroundSync is also called from the app-background
 * path, and it serializes scheduling under a lock.
 */
package app.pushamp

import android.Manifest
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.moengage.pushamp.internal.PushAmpSyncJob
import core.SdkInstanceRegistry
import executor.SdkTask
import java.util.concurrent.CountDownLatch
import logging.Logger
import model.JobParams
import model.JobResult
import state.SdkState
import state.SdkStateProvider
import utils.currentTimeMillis
import utils.isPermissionGranted

internal object BackgroundSyncManager
{
    // Guards scheduleBackgroundSync so the check-and-schedule sequence from the job path and the
    // app-background path does not interleave.
    private val lock = Any()

    fun onJobStarted(context: Context, jobParameters: JobParams)
    {
        val runnable = Runnable()
        {
            syncAllInstances(context)
            // Each job is a one-off with a minimum latency, so every run schedules its successor.
            scheduleBackgroundSync(context)
            jobParameters.service.jobComplete(JobResult(jobParameters.jobId, false))
        }
        SdkStateProvider.getExecutor().submit(runnable)
    }
    
    @SuppressLint("MissingPermission")
    private fun scheduleSyncJob(context: Context, minimumLatency: Long)
    {
        Logger.print { "$tag scheduleSyncJob() : " }
        val scheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val component = ComponentName(context, PushAmpSyncJob::class.java)
        
        // 20002 is the id of the push amp sync job
        val builder = JobInfo.Builder(20002, component)
            //set latency, with a deadline one hour after it
            .setOverrideDeadline(currentTimeMillis() + minimumLatency + 3600000)
            .setMinimumLatency(minimumLatency)
            //set the required internet type
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        // The system accepts a persisted job only when the app holds the boot-completed
        // permission, so persistence is requested just then.
        if (isPermissionGranted(context, Manifest.permission.RECEIVE_BOOT_COMPLETED))
        {
            builder.setPersisted(true)
        }
        
        // Scheduling under the same fixed id replaces any pending job, so repeated calls leave a
        // single job queued.
        val result = scheduler.schedule(builder.build())
        Logger.print { "$tag scheduleSyncJob() : Schedule Result $result" }
    }
    
    private fun syncAllInstances(context: Context)
    {
        val sdkInstances = SdkInstanceRegistry.getSdkInstances()
        // One count per instance; with no instances the count is zero and await returns at once.
        val latch = CountDownLatch(sdkInstances.size)
        for (sdkInstance in sdkInstances.values)
        {
            val task = SdkTask("PUSH_AMP_BACKGROUND_DATA_SYNC", true,
                {
                    try
                    {
                        if (!SdkState.isDisabled())
                        {
                            PushAmpRegistry.getController(sdkInstance).showMessages(context)
                        }
                    }
                    finally
                    {
                        // Counting down in finally keeps await from hanging when the controller
                        // call throws.
                        latch.countDown()
                    }
                })
            sdkInstance.taskHandler.executeAsync(task)
        }
        
        latch.await()
    }
    
    private val tag = "PushAmp_4.4.0_BackgroundSyncManager"
    
    fun scheduleBackgroundSync(context: Context)
    {
        synchronized(lock)
        {
            try
            {
                val sdkInstances = SdkInstanceRegistry.getSdkInstances()
                if (!shouldScheduleSync(context, sdkInstances))
                {
                    return
                }
                
                scheduleSyncJob(context, getMaxSyncInterval(sdkInstances))
            }
            catch (e: Exception)
            {
                Logger.print(1, e) { "$tag scheduleBackgroundSync() : " }
            }
        }
    }
}
