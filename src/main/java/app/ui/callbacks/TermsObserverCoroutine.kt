/*
 * Suspends while collecting the view model's progress state, and on each emission loads a page
 * into the terms WebView. A fragment argument flag chooses between the privacy notice and the
 * terms of use. Within each branch, region checks on the view model are tried in order, and the
 * first true check picks the URL, usually from a region-specific list indexed by the current
 * progress state. If any exception occurs while choosing, the stack trace is logged and the view
 * model's generic privacy or terms value is used instead.
 */
package app.ui.callbacks

import app.model.CountryLocale
import app.model.EuropeLanguage
import app.model.IndonesiaLanguage
import app.model.LanguageOption
import app.model.PreferenceKey
import app.model.VietnamLanguage
import com.dalbetec.hondalogr_ext.fragment.TermsFragment
import app.logging.Logger

/**
 * 表示状態を監視し、WebView に利用規約またはプライバシーポリシーを読み込む。
 */
internal suspend fun TermsObserverCoroutine(fragment: TermsFragment) {

    // Each emission reloads the WebView, so a new index value switches the page that is shown.
    fragment.viewModel.progressState.collect {

        // Only an explicit true argument selects the privacy notice; a missing bundle or a missing
        // key loads the terms instead.
        if (fragment.arguments?.getBoolean("is_move_from_terms") == true) {

            with(fragment.binding.termsWebView) {

                // プライバシーポリシー
                loadUrl(
                    try {
                        when {
                            // Europe is checked first, so it wins even when the Turkey preference
                            // is also set. For example, index 2 loads the privacy page of the
                            // third sorted entry.
                            fragment.viewModel.isEurope -> {
                                (fragment.viewModel.sortedCategories[fragment.viewModel.progressState.value] as EuropeLanguage).termsPage.url
                            }
                            // Turkey and Malaysia use fixed bundled asset pages instead of a list
                            // lookup.
                            fragment.viewModel.eventHolder.prefs.getBoolean(PreferenceKey.IS_TURKEY_REGION) -> {
                                /* トルコの場合 */
                                "file:///android_asset/privacy/PrivacyNotice_tr.html"
                            }
                            fragment.viewModel.isMalaysia -> {
                                "file:///android_asset/privacy/PrivacyNotice_ms_en.html"
                            }
                            else -> {
                                // その他の地域
                                fragment.viewModel.privacyType
                            }
                        }
                    } catch (e: Exception) {
                        // An out-of-range index or a failed cast ends up here, and the default
                        // privacy value is used.
                        Logger.error(e.stackTraceToString())
                        fragment.viewModel.privacyType
                    }
                )
            }
        } else {
            with(fragment.binding.termsWebView) {
                // 規約
                loadUrl(
                    try {
                        // For terms the order is Europe, Vietnam, Thailand, Indonesia, then the
                        // Middle East region. Each reads its own sorted list at the same index,
                        // and the first true flag wins.
                        when {
                            fragment.viewModel.isEurope -> {
                                (fragment.viewModel.sortedCategories[fragment.viewModel.progressState.value] as EuropeLanguage).terms.url
                            }
                            fragment.viewModel.isVietnam -> {
                                (fragment.viewModel.sortedItems[fragment.viewModel.progressState.value] as VietnamLanguage).terms.url
                            }
                            fragment.viewModel.isThailand -> {
                                (fragment.viewModel.sortedRegions[fragment.viewModel.progressState.value] as LanguageOption).terms.url
                            }
                            fragment.viewModel.isIndonesia -> {
                                (fragment.viewModel.sortedLanguages[fragment.viewModel.progressState.value] as IndonesiaLanguage).terms.url
                            }

                            // Here the URL comes from the country's languageCode property rather
                            // than from a terms page.
                            fragment.viewModel.isMiddleEastRegion -> {
                                (fragment.viewModel.countriesInCurrentRegion[fragment.viewModel.progressState.value] as CountryLocale).languageCode.url
                            }
                            else -> {
                                // その他の地域
                                fragment.viewModel.termsType
                            }
                        }
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // Both catch arms log the stack trace and return termsType, so the result
                        // is the same whichever exception occurred.
                        Logger.error(e.stackTraceToString())
                        fragment.viewModel.termsType
                    } catch (e: Exception) {
                        Logger.error(e.stackTraceToString())
                        fragment.viewModel.termsType
                    }
                )
            }
        }
    }
}
