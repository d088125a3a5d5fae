/*
 * Thread pool whose core and maximum sizes are both the larger argument and which uses an
 * unbounded queue; the defaults give five threads.
 */
package app.util.file

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 后台任务线程池：队列不设上限时只会启动核心线程，故核心线程数取最大线程数，空闲 60 秒后回收
 */
class TaskExecutor(corePoolSize: Int = 1, maximumPoolSize: Int = 5) :
    ThreadPoolExecutor(maxOf(corePoolSize, maximumPoolSize), maxOf(corePoolSize, maximumPoolSize), 60L, TimeUnit.SECONDS, LinkedBlockingQueue()) {
    init {
        allowCoreThreadTimeOut(true)
    }
}
