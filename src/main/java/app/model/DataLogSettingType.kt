package app.model

import jp.co.honda.logr2.R

/**
 * The preset lap courses, one for each country a region offers, with their start and finish lines
 * at the course's public coordinates (approximate).
 */
enum class DataLogSettingType(
    val region: RegionLabel,
    /** The course's location id, as the logs name it. */
    val locationId: String,
    /** The course's name. */
    val nameResId: Int,
    /** The start line's two ends and the finish line's two ends (the same as the start line's on a circuit). */
    @JvmField val startLatitude1: Double, @JvmField val startLongitude1: Double,
    @JvmField val startLatitude2: Double, @JvmField val startLongitude2: Double,
    @JvmField val endLatitude1: Double = startLatitude1, @JvmField val endLongitude1: Double = startLongitude1,
    @JvmField val endLatitude2: Double = startLatitude2, @JvmField val endLongitude2: Double = startLongitude2
) {
    PHILLIP_ISLAND(RegionLabel.AUSTRALIA, "phillip_island", R.string.presetLocation_phillip_island, -38.5003, 145.2318, -38.5005, 145.2321),
    SEPANG(RegionLabel.MALAYSIA, "sepang", R.string.presetLocation_sepang, 2.7610, 101.7376, 2.7608, 101.7379),
    RED_BULL_RING(RegionLabel.AUSTRIA, "red_bull_ring", R.string.presetLocation_red_bull_ring, 47.2199, 14.7645, 47.2198, 14.7648),
    SPA_FRANCORCHAMPS(RegionLabel.BELGIUM, "spa_francorchamps", R.string.presetLocation_spa_francorchamps, 50.4437, 5.9664, 50.4436, 5.9667),
    GROBNIK(RegionLabel.CROATIA, "grobnik", R.string.presetLocation_grobnik, 45.3823, 14.5075, 45.3821, 14.5077),
    BRNO(RegionLabel.CZECH_REPUBLIC, "brno", R.string.presetLocation_brno, 49.2031, 16.4441, 49.2029, 16.4443),
    PAUL_RICARD(RegionLabel.FRANCE, "paul_ricard", R.string.presetLocation_paul_ricard, 43.2508, 5.7914, 43.2506, 5.7916),
    HOCKENHEIM(RegionLabel.GERMANY, "hockenheim", R.string.presetLocation_hockenheim, 49.3279, 8.5655, 49.3277, 8.5657),
    HUNGARORING(RegionLabel.HUNGARY, "hungaroring", R.string.presetLocation_hungaroring, 47.5830, 19.2510, 47.5829, 19.2513),
    MONZA(RegionLabel.ITALY, "monza", R.string.presetLocation_monza, 45.6189, 9.2810, 45.6189, 9.2813),
    ZANDVOORT(RegionLabel.NETHERLANDS, "zandvoort", R.string.presetLocation_zandvoort, 52.3888, 4.5406, 52.3886, 4.5408),
    PORTIMAO(RegionLabel.PORTUGAL, "portimao", R.string.presetLocation_portimao, 37.2272, -8.6270, 37.2270, -8.6268),
    CATALUNYA(RegionLabel.SPAIN, "catalunya", R.string.presetLocation_catalunya, 41.5702, 2.2608, 41.5700, 2.2610),
    ANDERSTORP(RegionLabel.SWEDEN, "anderstorp", R.string.presetLocation_anderstorp, 57.2643, 13.6008, 57.2641, 13.6010),
    SILVERSTONE(RegionLabel.UNITED_KINGDOM, "silverstone", R.string.presetLocation_silverstone, 52.0696, -1.0221, 52.0694, -1.0219),
    INTERLAGOS(RegionLabel.BRAZIL, "interlagos", R.string.presetLocation_interlagos, -23.7036, -46.6999, -23.7038, -46.6997),
    SUZUKA(RegionLabel.JAPAN, "suzuka", R.string.presetLocation_suzuka, 34.8431, 136.5405, 34.8429, 136.5407),
    CIRCUIT_OF_THE_AMERICAS(RegionLabel.USA, "circuit_of_the_americas", R.string.presetLocation_circuit_of_the_americas, 30.1346, -97.6357, 30.1344, -97.6359),
    POZNAN(RegionLabel.POLAND, "poznan", R.string.presetLocation_poznan, 52.4189, 16.8133, 52.4187, 16.8135),
    SLOVAKIA_RING(RegionLabel.SLOVAKIA, "slovakia_ring", R.string.presetLocation_slovakia_ring, 48.0527, 17.5712, 48.0525, 17.5714),
    HAMPTON_DOWNS(RegionLabel.NEW_ZEALAND, "hampton_downs", R.string.presetLocation_hampton_downs, -37.3561, 175.0761, -37.3563, 175.0763),
    GILLES_VILLENEUVE(RegionLabel.CANADA, "gilles_villeneuve", R.string.presetLocation_gilles_villeneuve, 45.5048, -73.5266, 45.5046, -73.5268),
    SENTUL(RegionLabel.INDONESIA, "sentul", R.string.presetLocation_sentul, -6.5357, 106.8559, -6.5359, 106.8561),
    CLARK(RegionLabel.PHILIPPINES, "clark", R.string.presetLocation_clark, 15.1801, 120.5299, 15.1803, 120.5301);

    companion object {
        /** The preset course with this location id, or null for a location of the user's own. */
        fun fromLocationId(locationId: String?): DataLogSettingType? = values().find { it.locationId == locationId }

        /** The preset courses of a region, in declaration order. */
        fun forRegion(region: RegionLabel): List<DataLogSettingType> = values().filter { it.region == region }
    }
}
