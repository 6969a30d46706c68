/*
 * Names each selectable location and points it to an Android string resource for its label, with
 * ALL_LOCATION standing for every location. Every constant appears in at least one Region country
 * list, and ALL_LOCATION appears in three. labelResId is an int R.string ID, so the text has to be
 * looked up through a Context or Resources before display. Declaration order does not follow the
 * resource numbering: NEW_ZEALAND uses _021 yet sits after POLAND (_022) and SLOVAKIA (_023).
 * Ordinal and resource suffix must therefore not be used to compute each other.
 */
package app.model

import jp.co.honda.logr2.R

/**
 * 地域・国・州 一覧
 */
enum class RegionLabel(val labelResId: Int) {
    /**
     * すべて
     */
    ALL_LOCATION(R.string.settingRegion_001_002_2),
    /**
     * オーストラリア
     */
    AUSTRALIA(R.string.settingRegion_001_002),
    /**
     * マレーシア
     */
    MALAYSIA(R.string.settingRegion_001_003),
    /**
     * オーストリア
     */
    AUSTRIA(R.string.settingRegion_001_004),
    /**
     * ベルギー
     */
    BELGIUM(R.string.settingRegion_001_005),
    /**
     * クロアチア
     */
    CROATIA(R.string.settingRegion_001_006),
    /**
     * チェコ
     */
    CZECH_REPUBLIC(R.string.settingRegion_001_007),
    /**
     * フランス
     */
    FRANCE(R.string.settingRegion_001_008),
    /**
     * ドイツ
     */
    GERMANY(R.string.settingRegion_001_009),
    /**
     * ハンガリー
     */
    HUNGARY(R.string.settingRegion_001_010),
    /**
     * イタリア
     */
    ITALY(R.string.settingRegion_001_011),
    /**
     * オランダ
     */
    NETHERLANDS(R.string.settingRegion_001_012),
    /**
     * ポルトガル
     */
    PORTUGAL(R.string.settingRegion_001_013),
    /**
     * スペイン
     */
    SPAIN(R.string.settingRegion_001_014),
    /**
     * スウェーデン
     */
    SWEDEN(R.string.settingRegion_001_015),
    /**
     * 英連邦（イギリス）
     */
    UNITED_KINGDOM(R.string.settingRegion_001_017),
    /**
     * ブラジル
     */
    BRAZIL(R.string.settingRegion_001_018),
    /**
     * 日本
     */
    JAPAN(R.string.settingRegion_001_019),
    /**
     * アメリカ
     */
    USA(R.string.settingRegion_001_020),
    /**
     * ポーランド
     */
    POLAND(R.string.settingRegion_001_022),
    /**
     * スロバキア
     */
    SLOVAKIA(R.string.settingRegion_001_023),
    /**
     * ニュージーランド
     */
    NEW_ZEALAND(R.string.settingRegion_001_021),
    /**
     * カナダ
     */
    CANADA(R.string.settingRegion_001_024),
    /**
     * インドネシア
     */
    INDONESIA(R.string.settingRegion_001_025),
    /**
     * フィリピン
     */
    PHILIPPINES(R.string.settingRegion_001_026);

    /**
     * The empty companion lets extension members be declared on RegionLabel.Companion.
     */
    companion object {}
}
