package com.zalravio.android.avia.common.tools

import com.zalravio.android.avia.common.util.AviaTime

/**
 * A utility object for benchmarking the execution time of code blocks.
 */
@Suppress("unused")
internal object Bench {
    /**
     * Benchmark the execution time of a code block.
     *
     * @param work The code block to be benchmarked.
     * @param report A lambda function to consume the total execution time.
     * @param iterations The number of times the code block should be executed.
     */
    fun mark(
        work: () -> Unit,
        report: (LongMs) -> Unit,
        iterations: Long = 100
    ) {
        // The total time covers every iteration and is not a per-call average. Zero or negative
        // iterations run nothing and report about zero.
        val start = AviaTime.now()

        var i = 0L
        while (i < iterations) {
            work.invoke()
            i++
        }

        val d = AviaTime.now() - start
        report.invoke(d)
    }
}
