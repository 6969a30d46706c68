/*
 * Lists the supported country and language pairs, each with its language name, a TermsUrl entry
 * and its Country. Each country appears twice, once for English and once for Arabic, so a lookup
 * by Country alone finds two entries.
 */
package app.model

enum class CountryLocale(
    val language: String,
    val languageCode: TermsUrl,
    val country: Country
) {
    BahrainEnglish("English",   TermsUrl.BAHRAIN_EN, Country.BAHRAIN),
    Bahrain("Arabic",           TermsUrl.BAHRAIN, Country.BAHRAIN),
    KuwaitEnglish("English",    TermsUrl.KUWAIT_EN, Country.KUWAIT),
    Kuwait("Arabic",            TermsUrl.KUWAIT, Country.KUWAIT),
    LebanonEnglish("English",   TermsUrl.LEBANON_EN, Country.LEBANON),
    Lebanon("Arabic",           TermsUrl.LEBANON, Country.LEBANON),
    QatarEnglish("English",     TermsUrl.QATAR_EN, Country.QATAR),
    Qatar("Arabic",             TermsUrl.QATAR, Country.QATAR),
    TunisiaEnglish("English",   TermsUrl.TUNISIA_EN, Country.TUNISIA),
    Tunisia("Arabic",           TermsUrl.TUNISIA, Country.TUNISIA),
    UAEEnglish("English",       TermsUrl.UAE_EN, Country.UAE),
    UAE("Arabic",               TermsUrl.UAE, Country.UAE);

    /**
     * The empty companion object lets extension functions be declared on CountryLocale.Companion
     * and called as CountryLocale.name().
     */
    companion object
}
