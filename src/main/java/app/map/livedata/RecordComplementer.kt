/*
 * Resamples a list of time-stamped records onto a regular grid, with one slot every interval
 * milliseconds from the aligned start to the aligned end. Each slot is filled with the record
 * nearest to it in time. createData walks the grid and the records together, moving a record
 * cursor only forward, and returns the slots with their bounds. timeSelector must be set and the
 * list must be non-empty before calling it.
 */
package app.map.livedata

import app.analytics.DateUtils
import app.analytics.TimeFormatter
import timber.log.Timber

class RecordComplementer<TItem>(var start: Long = 0, var end: Long = 0,var timeSelector: ((TItem) -> Long)? = null, var interval: Int = 100) {
    data class ComplementRecord<TItem>(val time: Long, val record: TItem)
    data class ComplementResultData<TItem>(var start: Long = 0, var end: Long = 0, var records: List<ComplementRecord<TItem>> = emptyList()){
        val duration: Long get() = end - start
    }

    /**
     * Returns value minus base, rounded to the nearest multiple of interval, with halves rounding
     * down. With interval 100 and base 0, 1249 gives 1200, 1250 gives 1200 and 1251 gives 1300.
     */
    private fun alignTime(value: Long, base: Long): Long {
        val offset = value - base
        val mod = offset % interval
        if (mod == 0L) return offset
        if (mod > interval / 2) return offset + (interval - mod)
        return offset - mod
    }

    private fun delta(item: TItem, time: Long): Long {
        val t = timeSelector!!.invoke(item)
        return if (t > time) t - time else time - t
    }

    fun createData(record: List<TItem>): ComplementResultData<TItem> {
        val condition = start
        val aligned_start = alignTime(start, 0)
        val aligned_end = alignTime(end, start % interval)

        val result = ComplementResultData<TItem>(aligned_start, aligned_end)
        var prevRec = record.first()
        // index of the next candidate record; advances only when that record is taken
        var recordIndex = 1
        val recordsResult = mutableListOf<ComplementRecord<TItem>>()
        // The range is inclusive, so start 1000, end 1500 and interval 100 give six slots.
        for (index in 0..(result.duration / interval)) {
            val time = result.start + index * interval
            // Skips ahead while the next record is closer to the slot time than the current one.
            // This finds the nearest record as long as the records are ordered by time.
            while (recordIndex < record.size && delta(record[recordIndex], time) < delta(prevRec, time)) {
                prevRec = record[recordIndex]
                recordIndex++
            }
            var curRec = if(recordIndex < record.size) record[recordIndex] else record.last()
            val curTime = timeSelector!!.invoke(curRec)
            val curDelta = if(curTime > time) curTime - time else time - curTime
            val prevTime =timeSelector!!.invoke(prevRec)
            val prevDelta = if(prevTime > time) prevTime - time else time - prevTime
            // On equal distance, the earlier record, prevRec, is kept.
            if(curDelta == prevDelta) {
                recordsResult.add(ComplementRecord(time, prevRec))
            }
            else if(curDelta < prevDelta) {
                recordsResult.add(ComplementRecord(time, curRec))
                recordIndex++
                prevRec = curRec
            }
            else {
                recordsResult.add(ComplementRecord(time, prevRec))
            }
        }
        result.records = recordsResult

        Timber.d("createData condition start = ${DateUtils.formatMillis(condition)}($condition), end = ${DateUtils.formatMillis(end)}($end), record.size = ${record.size}")
        Timber.d("createData result start = ${DateUtils.formatMillis(result.start)}(${result.start}), end = ${DateUtils.formatMillis(result.end)}(${result.end}), time = ${TimeFormatter.formatTime(result.duration, true)}(${result.duration}), records.size = ${result.records.size}")
        return result
    }
}
