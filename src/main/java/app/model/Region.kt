/*
 * Groups the selectable locations (RegionLabel) by region and names each region's default entry.
 * The three multi-country regions list ALL_LOCATION first and use it as their default.
 * SOUTH_AMERICA and JAPAN each hold a single country that is also their default. NONE has an empty
 * list and a null default, so any reader of defaultCountry must handle null.
 */
package app.model

/**
 * Lists keep their written order; after ALL_LOCATION the countries run alphabetically by constant
 * name, e.g. EUROPE goes AUSTRIA, BELGIUM, CROATIA through UNITED_KINGDOM, so a country added out
 * of place breaks that ordering.
 */
enum class Region(
    /**
     * 対象国
     */
    val countries: List<RegionLabel>,
    /**
     * デフォルト地域
     */
    val defaultCountry: RegionLabel?
) {
    /**
     * 対象外
     */
    NONE(emptyList(), null),

    /**
     * 北米
     */
    NORTH_AMERICA(listOf(RegionLabel.ALL_LOCATION, RegionLabel.CANADA, RegionLabel.USA), RegionLabel.ALL_LOCATION),

    /**
     * アジア、オセアニア
     */
    ASIA_OCEANIA(
        listOf(
            RegionLabel.ALL_LOCATION,
            RegionLabel.AUSTRALIA,
            RegionLabel.INDONESIA,
            RegionLabel.MALAYSIA,
            RegionLabel.NEW_ZEALAND,
            RegionLabel.PHILIPPINES),
        RegionLabel.ALL_LOCATION
    ),

    /**
     * ヨーロッパ
     */
    EUROPE(
        listOf(
            RegionLabel.ALL_LOCATION,
            RegionLabel.AUSTRIA,
            RegionLabel.BELGIUM,
            RegionLabel.CROATIA,
            RegionLabel.CZECH_REPUBLIC,
            RegionLabel.FRANCE,
            RegionLabel.GERMANY,
            RegionLabel.HUNGARY,
            RegionLabel.ITALY,
            RegionLabel.NETHERLANDS,
            RegionLabel.POLAND,
            RegionLabel.PORTUGAL,
            RegionLabel.SLOVAKIA,
            RegionLabel.SPAIN,
            RegionLabel.SWEDEN,
            RegionLabel.UNITED_KINGDOM),
        RegionLabel.ALL_LOCATION
    ),

    /**
     * 南米
     */
    SOUTH_AMERICA(listOf(RegionLabel.BRAZIL), RegionLabel.BRAZIL),

    /**
     * 日本
     */
    JAPAN(listOf(RegionLabel.JAPAN), RegionLabel.JAPAN),
}
