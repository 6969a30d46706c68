/*
 * Offers English and Indonesian, each with a display name, terms-of-use document and LocaleRegion;
 * English uses the UK region.
 */
package app.model

import app.analytics.LocaleRegion

enum class IndonesiaLanguage(
    val languageName: String, // 表示する言語名
    val terms: TermsUrl, // 利用規約
    val region: LocaleRegion
) {
    /**
     * 英語
     */
    English("English", TermsUrl.INDONESIA_EN, LocaleRegion.UK),

    /**
     * インドネシア語
     */
    Indonesian("Indonesian", TermsUrl.INDONESIA, LocaleRegion.INDONESIAN);

    companion object {}
}
