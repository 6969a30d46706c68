/*
 * Pairs each movie type with a single string resource id, kept as noneMessageId.
 */
package com.dalbetec.hondalogr_ext.enum_class

import jp.co.honda.logr2.R

enum class MovieType(val noneMessageId: Int) {
    PHOTOGRAPH(noneMessageId = R.string.movieList_002_001_1),

    MIXED(noneMessageId = R.string.movieList_002_001_2);
}
