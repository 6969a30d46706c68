/*
 * Supplies a terms screen with region checks, stored terms and privacy types, and language lists
 * in sorted order. Region checks combine HelpUrls.getVariation().region with
 * HelpUrls.currentRegion, and the terms and privacy types are read from the StartupRepository's
 * prefs on every access. Each sorted list is rebuilt from its enum's values() on every read and
 * ordered by one of the nested comparators, each of which compares a single name field with
 * compareValues. progressState carries the current progress as a StateFlow for collectors.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.analytics.HelpUrls
import app.datalog.repository.StartupRepository
import app.model.Country
import app.model.CountryLocale
import app.model.EuropeLanguage
import app.model.IndonesiaLanguage
import app.model.LanguageOption
import app.model.PreferenceKey
import app.model.Region
import app.model.VietnamLanguage
import kotlinx.coroutines.flow.MutableStateFlow

class TermsViewModel() : ViewModel(), LifecycleObserver {
    val eventHolder = StartupRepository()

    val progressState: MutableStateFlow<Int> = MutableStateFlow(0)
    var accepted = false

    /**
     * Setting the value it already holds emits nothing, because MutableStateFlow drops equal
     * values.
     */
    fun setProgress(progress: Int) {
        progressState.value = progress
    }

    fun getRegion(): Region {
        return HelpUrls.getVariation().region
    }

    val privacyType: String get() {
        return eventHolder.prefs.getString(PreferenceKey.PRIVACY_TYPE)
    }

    /**
     * A new list is built on each read; sortedWith is stable, so entries with equal languageName
     * keep their declaration order.
     */
    val sortedCategories: List<EuropeLanguage> get() {
        return EuropeLanguage
                .values()
                .sortedWith(CategoryComparator())
    }

    val sortedLanguages: List<IndonesiaLanguage> get() {
        return IndonesiaLanguage
                .values()
                .sortedWith(LanguageComparator())
    }

    /**
     * Keeps only locales whose country equals HelpUrls.currentRegion, ordered by language; the
     * list is empty if none match.
     */
    val countriesInCurrentRegion: List<CountryLocale> get() {
        return CountryLocale
                .values()
                .filter { it.country == HelpUrls.currentRegion }
                .sortedWith(CountryComparator())
    }

    val sortedRegions: List<LanguageOption> get() {
        return LanguageOption
                .values()
                .sortedWith(RegionComparator())
    }

    val termsType: String get() {
        return eventHolder.prefs.getString(PreferenceKey.TERMS_TYPE)
    }

    val sortedItems: List<VietnamLanguage> get() {
        return VietnamLanguage
                .values()
                .sortedWith(ItemOrderComparator())
    }

    val isEurope: Boolean get() {
        return getRegion() == Region.EUROPE
    }

    /**
     * Each country check needs both the ASIA_OCEANIA region and the matching currentRegion; for
     * example, INDONESIA under any other region gives false.
     */
    val isIndonesia: Boolean get() {
        return getRegion() == Region.ASIA_OCEANIA
                && HelpUrls.currentRegion == Country.INDONESIA
    }

    val isMalaysia: Boolean get() {
        return getRegion() == Region.ASIA_OCEANIA
                && HelpUrls.currentRegion == Country.MALAYSIA
    }

    /**
     * Unlike the other is-checks, this reads a stored flag rather than HelpUrls.
     */
    val isMiddleEastRegion: Boolean get() {
        return eventHolder.prefs.getBoolean(PreferenceKey.IS_MIDDLE_EAST_REGION)
    }

    val isThailand: Boolean get() {
        return getRegion() == Region.ASIA_OCEANIA
                && HelpUrls.currentRegion == Country.THAILAND
    }

    val isVietnam: Boolean get() {
        return getRegion() == Region.ASIA_OCEANIA
                && HelpUrls.currentRegion == Country.VIETNAM
    }

    class CategoryComparator : Comparator<EuropeLanguage> {
        override fun compare(o1: EuropeLanguage, o2: EuropeLanguage): Int {
            // Natural order of languageName through compareValues, which puts a null, where the
            // type allows one, before any value.
            return compareValues(o1.languageName, o2.languageName)
        }
    }

    class ItemOrderComparator : Comparator<VietnamLanguage> {
        override fun compare(o1: VietnamLanguage, o2: VietnamLanguage): Int {
            return compareValues(o1.languageName, o2.languageName)
        }
    }

    class RegionComparator : Comparator<LanguageOption> {
        override fun compare(o1: LanguageOption, o2: LanguageOption): Int {
            return compareValues(o1.languageName, o2.languageName)
        }
    }

    class LanguageComparator : Comparator<IndonesiaLanguage> {
        override fun compare(o1: IndonesiaLanguage, o2: IndonesiaLanguage): Int {
            return compareValues(o1.languageName, o2.languageName)
        }
    }

    class CountryComparator : Comparator<CountryLocale> {
        override fun compare(o1: CountryLocale, o2: CountryLocale): Int {
            // Orders by language, not by country, because countriesInCurrentRegion passes in only
            // locales that share one country.
            return compareValues(o1.language, o2.language)
        }
    }
}
