/*
 * Offers English and Thai, each with a display name, terms-of-use document and LocaleRegion;
 * English uses the UK region.
 */
package app.model

import app.analytics.LocaleRegion

enum class LanguageOption(
    val languageName: String, // 表示する言語名
    val terms: TermsUrl, // 利用規約
    val region: LocaleRegion
) {
    /**
     * 英語
     */
    English("English", TermsUrl.THAILAND_EN, LocaleRegion.UK),

    /**
     * タイ語
     */
    Thailand("Thai", TermsUrl.THAILAND, LocaleRegion.THAILAND);

    companion object {}
}
