package com.dalbetec.hondalogr_ext.viewmodel

/** The value of AreaSettingViewModel.relativeLocationLiveData, which nothing posts or reads yet. */
class RelativeLocationData
