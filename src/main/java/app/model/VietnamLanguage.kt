/*
 * Offers English and Vietnamese, each with a display name, terms-of-use document and LocaleRegion;
 * English uses the UK region.
 */
package app.model

import app.analytics.LocaleRegion

enum class VietnamLanguage(
    val languageName: String, // 表示する言語名
    val terms: TermsUrl, // 利用規約
    val region: LocaleRegion
) {
    /**
     * 英語
     */
    English("English", TermsUrl.VIETNAM_EN, LocaleRegion.UK),

    /**
     * ベトナム語
     */
    Vietnamese("Vietnamese", TermsUrl.VIETNAM, LocaleRegion.VIETNAM);

    companion object {}
}
