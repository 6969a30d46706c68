/*
 * Lists supported regions, each pairing a language_COUNTRY tag in the underscore form of
 * Locale.toString with a second code. That second code is a plain constructor parameter, so only
 * languageTag is kept as a property.
 */
package app.analytics

enum class LocaleRegion(val languageTag: String, iso3: String) {
    UK("en_GB", "eng"),
    US("en_US", "eng"),
    FRENCH("fr_FR", "fre"),
    BELGIUM_FRENCH("fr_BE", "be"),
    CZECH("cs_CZ", "cze"),
    DENMARK("da_DK", "dan"),
    GERMANY("de_DE", "ger"),
    GERMAN_AUSTRIA("de_AT", "AUT"),
    HUNGARY("hu_HU", "hun"),
    SPAIN("es_ES", "esp"),
    ITALY("it_IT", "ita"),
    NORWAY("nb_NO", "nor"),
    POLAND("pl_PL", "pol"),
    SWEDEN("sv_SE", "swe"),
    SLOVAKIA("sk_SK", "svk"),
    NETHERLANDS_DUTCH("nl_NL", "dut"),
    VIETNAM("vi_VN", "VNM"),
    THAILAND("th_TH", "tha"),
    INDONESIAN("id_ID", "")
}
