package app.util.file

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** 后台任务线程池，空闲线程 60 秒后回收 */
class TaskExecutor(corePoolSize: Int = 1, maxPoolSize: Int = 5) {

    private val executor = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, 60L, TimeUnit.SECONDS, LinkedBlockingQueue()
    ).apply { allowCoreThreadTimeOut(corePoolSize > 0) }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
