/*
 * A fixed table: each constant bundles a label resource, a TermsUrl, a UnitVariation and an
 * optional PrivacyNotice, and holds nothing else. These values are not unique keys back to a
 * country. Many entries point at TermsUrl.ENGLISH, and whole groups share one UnitVariation, so
 * only the constant or its label tells them apart. values() and ordinals follow declaration order,
 * so moving an entry changes both.
 */
package app.model

import jp.co.honda.logr2.R

/**
 * The countries and regions offered on the country screen, in the order the picker lists them.
 * Each names its label, the terms page it opens, the variation (region, server and units) it
 * selects and, for the regions that have one, the privacy notice shown after the terms.
 */
enum class Country(
    val strId: Int,
    val termsType: TermsUrl,
    val variation: UnitVariation,
    val privacyNotice: PrivacyNotice? = null
) {
    /**
     * JAPAN is the only entry on VARIATION_05.
     */
    JAPAN(R.string.country_japan, TermsUrl.JAPAN, UnitVariation.VARIATION_05),
    /**
     * USA is the only entry on VARIATION_07.
     */
    USA(R.string.country_usa, TermsUrl.USA, UnitVariation.VARIATION_07),
    CANADA(R.string.country_canada, TermsUrl.CANADA, UnitVariation.VARIATION_06),
    /**
     * With no fourth argument, privacyNotice takes its default, null.
     */
    AUSTRALIA(R.string.country_australia, TermsUrl.AUSTRALIA, UnitVariation.VARIATION_01),
    NEW_ZEALAND(R.string.country_new_zealand, TermsUrl.NEW_ZEALAND, UnitVariation.VARIATION_01),
    PHILIPPINES(R.string.country_philippines, TermsUrl.PHILIPPINES, UnitVariation.VARIATION_01),
    THAILAND(R.string.country_thailand, TermsUrl.THAILAND, UnitVariation.VARIATION_01),
    VIETNAM(R.string.country_vietnam, TermsUrl.VIETNAM, UnitVariation.VARIATION_01),
    INDONESIA(R.string.country_indonesia, TermsUrl.INDONESIA, UnitVariation.VARIATION_01),
    /**
     * Of the VARIATION_01 entries, only MALAYSIA has a privacy notice.
     */
    MALAYSIA(R.string.country_malaysia, TermsUrl.MALAYSIA, UnitVariation.VARIATION_01, PrivacyNotice.MALAYSIA),
    /**
     * BRAZIL is the only entry on VARIATION_04.
     */
    BRAZIL(R.string.country_brazil, TermsUrl.BRAZIL, UnitVariation.VARIATION_04),
    /**
     * From AUSTRIA through UNITED_KINGDOM, every entry uses VARIATION_03 and has a privacy notice
     * named like its terms page. Those that fall back to ENGLISH terms, such as CROATIA, take the
     * ENGLISH notice too.
     */
    AUSTRIA(R.string.country_austria, TermsUrl.GERMAN_AUSTRIA, UnitVariation.VARIATION_03, PrivacyNotice.GERMAN_AUSTRIA),
    BELGIUM(R.string.country_belgium, TermsUrl.DUTCH_BELGIUM, UnitVariation.VARIATION_03, PrivacyNotice.DUTCH_BELGIUM),
    CROATIA(R.string.country_croatia, TermsUrl.ENGLISH, UnitVariation.VARIATION_03, PrivacyNotice.ENGLISH),
    CZECH_REPUBLIC(R.string.country_czech_republic, TermsUrl.CZECH, UnitVariation.VARIATION_03, PrivacyNotice.CZECH),
    DENMARK(R.string.country_denmark, TermsUrl.DANISH, UnitVariation.VARIATION_03, PrivacyNotice.DANISH),
    FINLAND(R.string.country_finland, TermsUrl.ENGLISH, UnitVariation.VARIATION_03, PrivacyNotice.ENGLISH),
    FRANCE(R.string.country_france, TermsUrl.FRENCH, UnitVariation.VARIATION_03, PrivacyNotice.FRENCH),
    GERMANY(R.string.country_germany, TermsUrl.GERMAN, UnitVariation.VARIATION_03, PrivacyNotice.GERMAN),
    HUNGARY(R.string.country_hungary, TermsUrl.HUNGARIAN, UnitVariation.VARIATION_03, PrivacyNotice.HUNGARIAN),
    IRELAND(R.string.country_ireland, TermsUrl.ENGLISH, UnitVariation.VARIATION_03, PrivacyNotice.ENGLISH),
    ITALY(R.string.country_italy, TermsUrl.ITALIAN, UnitVariation.VARIATION_03, PrivacyNotice.ITALIAN),
    NETHERLANDS(R.string.country_netherlands, TermsUrl.DUTCH, UnitVariation.VARIATION_03, PrivacyNotice.DUTCH),
    NORWAY(R.string.country_norway, TermsUrl.NORWEGIAN, UnitVariation.VARIATION_03, PrivacyNotice.NORWEGIAN),
    POLAND(R.string.country_poland, TermsUrl.POLISH, UnitVariation.VARIATION_03, PrivacyNotice.POLISH),
    PORTUGAL(R.string.country_portugal, TermsUrl.ENGLISH, UnitVariation.VARIATION_03, PrivacyNotice.ENGLISH),
    SLOVAKIA(R.string.country_slovakia, TermsUrl.SLOVAK, UnitVariation.VARIATION_03, PrivacyNotice.SLOVAK),
    SPAIN(R.string.country_spain, TermsUrl.SPANISH, UnitVariation.VARIATION_03, PrivacyNotice.SPANISH),
    SWEDEN(R.string.country_sweden, TermsUrl.SWEDISH, UnitVariation.VARIATION_03, PrivacyNotice.SWEDISH),
    SWITZERLAND(R.string.country_switzerland, TermsUrl.ENGLISH, UnitVariation.VARIATION_03, PrivacyNotice.ENGLISH),
    UNITED_KINGDOM(R.string.country_united_kingdom, TermsUrl.ENGLISH, UnitVariation.VARIATION_03, PrivacyNotice.ENGLISH),
    /**
     * BAHRAIN through UAE each have a terms page of their own ending in _EN, and no privacy
     * notice.
     */
    BAHRAIN(R.string.country_bahrain, TermsUrl.BAHRAIN_EN, UnitVariation.VARIATION_02),
    KUWAIT(R.string.country_kuwait, TermsUrl.KUWAIT_EN, UnitVariation.VARIATION_02),
    LEBANON(R.string.country_lebanon, TermsUrl.LEBANON_EN, UnitVariation.VARIATION_02),
    QATAR(R.string.country_qatar, TermsUrl.QATAR_EN, UnitVariation.VARIATION_02),
    TUNISIA(R.string.country_tunisia, TermsUrl.TUNISIA_EN, UnitVariation.VARIATION_02),
    UAE(R.string.country_uae, TermsUrl.UAE_EN, UnitVariation.VARIATION_02),
    /**
     * TURKEY is the only VARIATION_02 entry with a privacy notice.
     */
    TURKEY(R.string.country_turkey, TermsUrl.TURKEY, UnitVariation.VARIATION_02, PrivacyNotice.TURKEY),
    /**
     * SINGAPORE is the only VARIATION_01 entry without a terms page of its own.
     */
    SINGAPORE(R.string.country_singapore, TermsUrl.ENGLISH, UnitVariation.VARIATION_01),
    INDIA(R.string.country_india, TermsUrl.ENGLISH, UnitVariation.VARIATION_02),
    SOUTH_AFRICA(R.string.country_south_africa, TermsUrl.ENGLISH, UnitVariation.VARIATION_02),
    /**
     * MEXICO shares the USA terms page but uses CANADA's VARIATION_06.
     */
    MEXICO(R.string.country_mexico, TermsUrl.USA, UnitVariation.VARIATION_06),
    ARGENTINA(R.string.country_argentina, TermsUrl.ENGLISH, UnitVariation.VARIATION_02),
    /**
     * OTHER has the same terms, variation and missing notice as INDIA, SOUTH_AFRICA and ARGENTINA;
     * among these, only strId differs.
     */
    OTHER(R.string.country_other, TermsUrl.ENGLISH, UnitVariation.VARIATION_02)
}
