/*
 * Ties each selectable European language to a display name, a terms-of-use document, a privacy
 * notice entry and a LocaleRegion, so picking one constant fixes all four at once. Declaration
 * order sets each constant's ordinal and its place in entries(), so inserting a constant mid-list
 * shifts the ordinal of every later one. Each language has its own TermsUrl and PrivacyNotice
 * constant, named after it, and English maps to the UK region.
 */
package app.model

import app.analytics.LocaleRegion

/**
 * languageName is a fixed English string, not a string resource, so it reads the same whatever
 * language the app runs in; terms resolves to a bundled asset URL through TermsUrl.url.
 */
enum class EuropeLanguage(
    val languageName: String,
    val terms: TermsUrl,
    val termsPage: PrivacyNotice,
    val region: LocaleRegion
) {
    /**
     * ドイツ語（オーストリア）
     */
    GermanAustria("German (Austria)",
        TermsUrl.GERMAN_AUSTRIA,
        PrivacyNotice.GERMAN_AUSTRIA,
        LocaleRegion.GERMAN_AUSTRIA
    ),

    /**
     * チェコ語
     */
    Czech("Czech",
        TermsUrl.CZECH,
        PrivacyNotice.CZECH,
        LocaleRegion.CZECH
    ),

    /**
     * デンマーク語
     */
    Danish("Danish",
        TermsUrl.DANISH,
        PrivacyNotice.DANISH,
        LocaleRegion.DENMARK
    ),

    /**
     * ドイツ語
     */
    German("German",
        TermsUrl.GERMAN,
        PrivacyNotice.GERMAN,
        LocaleRegion.GERMANY
    ),

    /**
     * 英語
     */
    English("English",
        TermsUrl.ENGLISH,
        PrivacyNotice.ENGLISH,
        LocaleRegion.UK
    ),

    /**
     * スペイン語
     */
    Spanish("Spanish",
        TermsUrl.SPANISH,
        PrivacyNotice.SPANISH,
        LocaleRegion.SPAIN
    ),

    /**
     * フランス語
     */
    French("French",
        TermsUrl.FRENCH,
        PrivacyNotice.FRENCH,
        LocaleRegion.FRENCH
    ),

    /**
     * ハンガリー語
     */
    Hungarian("Hungarian",
        TermsUrl.HUNGARIAN,
        PrivacyNotice.HUNGARIAN,
        LocaleRegion.HUNGARY
    ),

    /**
     * イタリア語
     */
    Italian("Italian",
        TermsUrl.ITALIAN,
        PrivacyNotice.ITALIAN,
        LocaleRegion.ITALY
    ),

    /**
     * オランダ語
     */
    Dutch("Dutch",
        TermsUrl.DUTCH,
        PrivacyNotice.DUTCH,
        LocaleRegion.NETHERLANDS_DUTCH
    ),

    /**
     * オランダ語（ベルギー）
     */
    DutchBelgium("Dutch (Belgium)",
        TermsUrl.DUTCH_BELGIUM,
        PrivacyNotice.DUTCH_BELGIUM,
        LocaleRegion.BELGIUM_FRENCH
    ),

    /**
     * ノルウェー語
     */
    Norwegian("Norwegian",
        TermsUrl.NORWEGIAN,
        PrivacyNotice.NORWEGIAN,
        LocaleRegion.NORWAY
    ),

    /**
     * ポーランド語
     */
    Polish("Polish",
        TermsUrl.POLISH,
        PrivacyNotice.POLISH,
        LocaleRegion.POLAND
    ),

    /**
     * スウェーデン語
     */
    Swedish("Swedish",
        TermsUrl.SWEDISH,
        PrivacyNotice.SWEDISH,
        LocaleRegion.SWEDEN
    ),

    /**
     * スロバキア語
     */
    Slovak("Slovak",
        TermsUrl.SLOVAK,
        PrivacyNotice.SLOVAK,
        LocaleRegion.SLOVAKIA
    );

    /**
     * The empty companion still lets extension members be declared on EuropeLanguage.Companion and
     * called as EuropeLanguage.someName.
     */
    companion object {
    }
}
