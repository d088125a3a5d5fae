package app.util.file

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 后台任务线程池
 */
class TaskExecutor(corePoolSize: Int = 1, maximumPoolSize: Int = 5) :
    ThreadPoolExecutor(corePoolSize, maximumPoolSize, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
