package app.viewmodel.jobs

// true when the entry's third value is at least 10000 older than baseTime
fun removeUnnecessaryDataFunction(baseTime: Long): (Triple<*, *, Long>) -> Boolean =
    { data: Triple<*, *, Long> -> baseTime - data.third >= 10000L }
